/*
 * Wraps one train picture path; it shares its simple name with the coachinfo class that holds a
 * coach picture path, so imports decide which one is meant.
 */
package com.galsarex.olympic.model.train.traininfo;

import java.io.Serializable;

/**
 * Describe：训练详情
 */


public class PicMapListModel implements Serializable {

    private String trainPicPath;

    public PicMapListModel(String trainPicPath) {
        this.trainPicPath = trainPicPath;
    }

    public String getTrainPicPath() {
        return trainPicPath;
    }

    public void setTrainPicPath(String trainPicPath) {
        this.trainPicPath = trainPicPath;
    }
}
