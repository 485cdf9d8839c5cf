/*
 * Carries one coach id, set once by the constructor; the class has no getter or setter for it.
 */
package com.galsarex.olympic.model.train.coachinfo;

import java.io.Serializable;

/**
 * Describe：教练详情
 */
public class CoachInfoRequestModel implements Serializable {
    private String coachId;

    public CoachInfoRequestModel(String coachId) {
        this.coachId = coachId;
    }
}
