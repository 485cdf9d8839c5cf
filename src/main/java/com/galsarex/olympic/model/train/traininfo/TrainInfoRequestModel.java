/*
 * Carries one train id set by the constructor; no accessor reads it back.
 */
package com.galsarex.olympic.model.train.traininfo;

import java.io.Serializable;

/**
 * Describe：训练详情
 */


public class TrainInfoRequestModel implements Serializable {

    private String trainId;

    public TrainInfoRequestModel(String trainId) {
        this.trainId = trainId;
    }
}
