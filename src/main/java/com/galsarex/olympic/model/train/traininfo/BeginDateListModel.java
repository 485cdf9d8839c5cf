/*
 * Groups one start date, an id string and the list of time entries under that date. All three are
 * null until their setters run.
 */
package com.galsarex.olympic.model.train.traininfo;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：训练报名时间model
 */

public class BeginDateListModel implements Serializable {

    private String startDate;
    private String ttimeId;
    /**
     * The getter returns this same list, so adding to it changes this model.
     */
    private List<BeginTimeListModel> beginTimeList;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTtimeId() {
        return ttimeId;
    }

    public void setTtimeId(String ttimeId) {
        this.ttimeId = ttimeId;
    }

    public List<BeginTimeListModel> getBeginTimeList() {
        return beginTimeList;
    }

    public void setBeginTimeList(List<BeginTimeListModel> beginTimeList) {
        this.beginTimeList = beginTimeList;
    }
}
