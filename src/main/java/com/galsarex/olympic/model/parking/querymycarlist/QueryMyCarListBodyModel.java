/*
 * Wraps the car list returned by the my-car query; the field is null until setMyCarList stores a
 * list, and it keeps that reference as given.
 */
package com.galsarex.olympic.model.parking.querymycarlist;

import java.io.Serializable;
import java.util.List;

public class QueryMyCarListBodyModel implements Serializable {

    private List<MyCarListModel> myCarList; // 车辆列表

    public List<MyCarListModel> getMyCarList() {
        return myCarList;
    }

    public void setMyCarList(List<MyCarListModel> myCarList) {
        this.myCarList = myCarList;
    }
}
