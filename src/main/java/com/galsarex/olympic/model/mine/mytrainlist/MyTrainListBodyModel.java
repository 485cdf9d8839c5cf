/*
 * Holds a training-list response body: a list of MyTrainListModel entries plus a string-to-string
 * map of coach data, both null until set.
 */
package com.galsarex.olympic.model.mine.mytrainlist;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MyTrainListBodyModel implements Serializable{
    private List<MyTrainListModel> myTrainListModel;
    /**
     * Coach data is a plain string map, not a CoachEntityModel instance.
     */
    private Map<String, String> coachEntityModel;

    public List<MyTrainListModel> getMyTrainListModel() {
        return myTrainListModel;
    }

    public void setMyTrainListModel(List<MyTrainListModel> myTrainListModel) {
        this.myTrainListModel = myTrainListModel;
    }

    public Map<String, String> getCoachEntityModel() {
        return coachEntityModel;
    }

    public void setCoachEntityModel(Map<String, String> coachEntityModel) {
        this.coachEntityModel = coachEntityModel;
    }


}
