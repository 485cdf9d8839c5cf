/*
 * Describes one train entry with an id, picture path, name, price and deadline, all plain text
 * built by the constructor and changeable through the setters.
 */
package com.galsarex.olympic.model.train.trainlist;

import java.io.Serializable;

/**
 * Describe：训练列表
 */

public class TrainListModel implements Serializable {
    private String trainId;
    private String trainPicPath;
    private String trainName;
    /**
     * Price is text, so any sum or comparison needs parsing first; as strings, "100" sorts before
     * "20".
     */
    private String price;
    /**
     * The deadline text is stored as given; no date format is parsed or checked.
     */
    private String deadline;

    /**
     * Takes five String parameters in field order, so swapping two of them still compiles.
     */
    public TrainListModel(String trainId, String trainPicPath, String trainName, String price, String deadline) {
        this.trainId = trainId;
        this.trainPicPath = trainPicPath;
        this.trainName = trainName;
        this.price = price;
        this.deadline = deadline;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
