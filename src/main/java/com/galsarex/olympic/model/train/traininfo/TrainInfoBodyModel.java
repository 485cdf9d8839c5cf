/*
 * Pairs one TrainEntityModel with a list of train picture entries; both are null until set, and
 * the getters return the stored references, not copies.
 */
package com.galsarex.olympic.model.train.traininfo;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：训练详情
 */

public class TrainInfoBodyModel implements Serializable {

    private TrainEntityModel trainEntity;
    /**
     * This resolves to the traininfo PicMapListModel, because the same-package class wins when
     * there is no import.
     */
    private List<PicMapListModel> picMapList;

    public List<PicMapListModel> getPicMapList() {
        return picMapList;
    }

    public void setPicMapList(List<PicMapListModel> picMapList) {
        this.picMapList = picMapList;
    }

    public TrainEntityModel getTrainEntity() {
        return trainEntity;
    }

    public void setTrainEntity(TrainEntityModel trainEntity) {
        this.trainEntity = trainEntity;
    }
}
