/*
 * Holds the list of coach entries for a lookup; the list is null until set, and the getter returns
 * that same list object, so edits made through it change this body.
 */
package com.galsarex.olympic.model.train.coachlistbyid;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：训练
 */
public class CoachListByIdBodyModel implements Serializable {
    private List<CoachListModel> coachListModel;

    public List<CoachListModel> getCoachListModel() {
        return coachListModel;
    }

    public void setCoachListModel(List<CoachListModel> coachListModel) {
        this.coachListModel = coachListModel;
    }
}
