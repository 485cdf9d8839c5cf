/*
 * Carries a train id plus a date and a time, all unparsed text fixed by the constructor; the class
 * exposes no accessors.
 */
package com.galsarex.olympic.model.train.createtrainorder;

import java.io.Serializable;

/**
 * Describe：训练报名
 */
public class CreateTrainOrderRequestModel implements Serializable {
    private String trainId;
    private String date;
    private String time;

    public CreateTrainOrderRequestModel(String trainId, String date, String time) {
        this.trainId = trainId;
        this.date = date;
        this.time = time;
    }
}
