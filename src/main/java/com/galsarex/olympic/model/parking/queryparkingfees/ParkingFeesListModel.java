/*
 * Describes one car row by plate, car type, parking order number and entry time. All four fields
 * are strings that start null and are filled through setters, and nothing here computes a fee.
 */
package com.galsarex.olympic.model.parking.queryparkingfees;

import java.io.Serializable;

/**
 * 停车缴费列表中的一条：一辆在场车辆及其停车订单
 */
public class ParkingFeesListModel implements Serializable {

    private String licensePlate;//车牌号
    private String carType;//车辆类型
    private String orderNo;//停车订单号
    private String enteringTime;//入场时间

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the entry time as the raw text that was stored; it is not parsed or checked here, so
     * any time arithmetic must parse it first.
     */
    public String getEnteringTime() {
        return enteringTime;
    }

    public void setEnteringTime(String enteringTime) {
        this.enteringTime = enteringTime;
    }
}
