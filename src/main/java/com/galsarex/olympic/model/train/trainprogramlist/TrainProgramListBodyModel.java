/*
 * Holds the training program list carried as the body of a training program list response, which
 * TrainProgramListReturnModel exposes.
 */
package com.galsarex.olympic.model.train.trainprogramlist;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Description: 训练项目列表返回参数
 */

public class TrainProgramListBodyModel implements Serializable {
    /**
     * Stored by reference with no null check, so it stays null until set.
     */
    private List<TrainProgramListModel> trainProgramList;

    public List<TrainProgramListModel> getTrainProgramList() {
        return trainProgramList;
    }

    public void setTrainProgramList(List<TrainProgramListModel> trainProgramList) {
        this.trainProgramList = trainProgramList;
    }
}
