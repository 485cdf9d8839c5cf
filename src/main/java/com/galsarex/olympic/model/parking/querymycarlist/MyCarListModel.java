/*
 * Holds one car of the user's car list as its plate number and plate colour. Both are plain
 * strings that start null and are filled through setters.
 */
package com.galsarex.olympic.model.parking.querymycarlist;

import java.io.Serializable;

/**
 * 我的车辆列表中的一辆车
 */
public class MyCarListModel implements Serializable {

    private String licensePlateColor;//车牌颜色
    private String licensePlate;//车牌号

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public void setLicensePlateColor(String licensePlateColor) {
        this.licensePlateColor = licensePlateColor;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }
}
