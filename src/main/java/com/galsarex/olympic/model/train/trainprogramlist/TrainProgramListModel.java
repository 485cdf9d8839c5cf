/*
 * Describes one training program by id, name and picture path. The constructor fills all three at
 * once, and each setter can replace one afterward.
 */
package com.galsarex.olympic.model.train.trainprogramlist;

import java.io.Serializable;

/**
 * <p>
 * Description: 训练项目列表
 */

public class TrainProgramListModel implements Serializable {
    private String trainProgramId;
    private String trainProgramName;
    /**
     * Picture path string, kept exactly as received or passed in.
     */
    private String trainProgramPicPath;

    /**
     * Each argument is stored exactly as given, with no null or format check, so a null id stays
     * null until setTrainProgramId replaces it.
     */
    public TrainProgramListModel(String trainProgramId, String trainProgramName, String trainProgramPicPath) {
        this.trainProgramId = trainProgramId;
        this.trainProgramName = trainProgramName;
        this.trainProgramPicPath = trainProgramPicPath;
    }

    public String getTrainProgramId() {
        return trainProgramId;
    }

    public void setTrainProgramId(String trainProgramId) {
        this.trainProgramId = trainProgramId;
    }

    public String getTrainProgramName() {
        return trainProgramName;
    }

    public void setTrainProgramName(String trainProgramName) {
        this.trainProgramName = trainProgramName;
    }

    public String getTrainProgramPicPath() {
        return trainProgramPicPath;
    }

    public void setTrainProgramPicPath(String trainProgramPicPath) {
        this.trainProgramPicPath = trainProgramPicPath;
    }
}
