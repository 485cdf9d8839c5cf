/*
 * Describes one training entry with eight strings: id, picture path, name, sport type, area, start
 * time, status and signTimes. The only constructor fills all eight, and each has a getter and
 * setter; nothing is parsed, so time, status and counts stay text for callers to interpret.
 */
package com.galsarex.olympic.model.mine.mytrainlist;

import java.io.Serializable;

public class MyTrainListModel implements Serializable{
    /**
     * No default constructor exists once this one is declared, so each instance needs all eight
     * values in this order, nulls included.
     */
    public MyTrainListModel(String trainId, String trainPicPath, String trainName, String sportType, String trainArea, String startTime, String status, String signTimes) {
        this.trainId = trainId;
        this.trainPicPath = trainPicPath;
        this.trainName = trainName;
        this.sportType = sportType;
        this.trainArea = trainArea;
        this.startTime = startTime;
        this.status = status;
        this.signTimes = signTimes;
    }

    private String trainId;
    private String trainPicPath;
    private String trainName;
    private String sportType;
    private String trainArea;
    /**
     * Start time is kept as the received string; no date type or format is enforced here.
     */
    private String startTime;
    private String status;
    /**
     * signTimes is text as well; a value like "3" has to be parsed before it is used as a number.
     */
    private String signTimes;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainPicPath() {
        return trainPicPath;
    }

    public void setTrainPicPath(String trainPicPath) {
        this.trainPicPath = trainPicPath;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getTrainArea() {
        return trainArea;
    }

    public void setTrainArea(String trainArea) {
        this.trainArea = trainArea;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSignTimes() {
        return signTimes;
    }

    public void setSignTimes(String signTimes) {
        this.signTimes = signTimes;
    }
}
