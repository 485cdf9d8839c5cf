/*
 * Holds the train entries as a list, which is null until setTrainList runs and is returned without
 * copying.
 */
package com.galsarex.olympic.model.train.trainlist;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：训练列表
 */

public class TrainListBodyModel implements Serializable {
    private List<TrainListModel> trainList;

    public List<TrainListModel> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<TrainListModel> trainList) {
        this.trainList = trainList;
    }
}
