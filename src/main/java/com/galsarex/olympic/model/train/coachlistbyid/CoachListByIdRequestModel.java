/*
 * Carries a single train id, fixed by the constructor; the class offers no accessor for it.
 */
package com.galsarex.olympic.model.train.coachlistbyid;

import java.io.Serializable;

/**
 * Describe：训练
 */
public class CoachListByIdRequestModel implements Serializable {

    private String trainId;

    public CoachListByIdRequestModel(String trainId) {
        this.trainId = trainId;
    }
}
