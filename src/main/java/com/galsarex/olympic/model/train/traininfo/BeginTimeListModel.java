/*
 * Holds one time entry with its current and maximum counts, its time text and its id. All are
 * strings that are reached only through plain getters and setters.
 */
package com.galsarex.olympic.model.train.traininfo;

import java.io.Serializable;

/**
 * Describe：训练详情model
 */


public class BeginTimeListModel implements Serializable {

    /**
     * Counts are text, so parse them before doing arithmetic: compared as strings, "9" ranks above
     * "12". Integer.parseInt throws NumberFormatException on null or empty text.
     */
    private String currentCourNum;
    private String currentNumber;
    /**
     * No check ties this to currentCourNum, so a current value above the maximum is stored as is.
     */
    private String maxCourNum;
    private String maxNumber;
    private String trainTime;//课程时间
    private String trainTimeDuanId;//开课时间id

    public String getCurrentCourNum() {
        return currentCourNum;
    }

    public void setCurrentCourNum(String currentCourNum) {
        this.currentCourNum = currentCourNum;
    }

    public String getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(String currentNumber) {
        this.currentNumber = currentNumber;
    }

    public String getMaxCourNum() {
        return maxCourNum;
    }

    public void setMaxCourNum(String maxCourNum) {
        this.maxCourNum = maxCourNum;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }

    public String getTrainTimeDuanId() {
        return trainTimeDuanId;
    }

    public void setTrainTimeDuanId(String trainTimeDuanId) {
        this.trainTimeDuanId = trainTimeDuanId;
    }
}
