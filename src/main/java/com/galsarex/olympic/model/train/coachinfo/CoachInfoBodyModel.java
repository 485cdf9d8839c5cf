/*
 * Holds a coach-detail reply body: a list of coach picture entries and a map of string keys to
 * string values for the coach record. Both start null, and the getters return the stored
 * references.
 */
package com.galsarex.olympic.model.train.coachinfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Describe：教练详情
 */
public class CoachInfoBodyModel implements Serializable {
    private List<PicMapListModel> picMapListModel;
    /**
     * Keys and values are both plain strings, so any numeric entry must be parsed by whoever reads
     * it.
     */
    private Map<String,String> coachEntityModel;

    public List<PicMapListModel> getPicMapListModel() {
        return picMapListModel;
    }

    public void setPicMapListModel(List<PicMapListModel> picMapListModel) {
        this.picMapListModel = picMapListModel;
    }

    public Map<String, String> getCoachEntityModel() {
        return coachEntityModel;
    }

    public void setCoachEntityModel(Map<String, String> coachEntityModel) {
        this.coachEntityModel = coachEntityModel;
    }
}
