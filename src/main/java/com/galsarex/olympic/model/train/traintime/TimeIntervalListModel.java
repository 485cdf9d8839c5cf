/*
 * Wraps one time slot label as a single string, set by the only constructor and changeable by the
 * setter. The text is never split into start and end times.
 */
package com.galsarex.olympic.model.train.traintime;

import java.io.Serializable;

/**
 * <p>
 * Description: 训练时间段，例如 "8:00-10:00"
 */

public class TimeIntervalListModel implements Serializable {

    private String timeInterval;//时间段

    public TimeIntervalListModel(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }
}
