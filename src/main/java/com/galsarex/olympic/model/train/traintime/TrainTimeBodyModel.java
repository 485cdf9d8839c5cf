/*
 * Carries the list of time intervals for a training time response, which TrainTimeReturnModel
 * exposes as its body.
 */
package com.galsarex.olympic.model.train.traintime;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Description: 训练时间段列表返回参数
 */

public class TrainTimeBodyModel implements Serializable {
    /**
     * Despite its singular name, this field holds a List, stored by reference and null until set.
     */
    private List<TimeIntervalListModel> timeIntervalListModel;

    public List<TimeIntervalListModel> getTimeIntervalListModel() {
        return timeIntervalListModel;
    }

    public void setTimeIntervalListModel(List<TimeIntervalListModel> timeIntervalListModel) {
        this.timeIntervalListModel = timeIntervalListModel;
    }
}
