/*
 * Holds the details of one parking order reply: entry time, parked time, payment window, fee,
 * order number and the offered payment types. Every value, times and fee included, is kept as the
 * raw string it was given, so no parsing, range check or format rule is applied here. Each field
 * is null until its setter runs.
 */
package com.galsarex.olympic.model.parking.getparkorder;

import com.galsarex.olympic.model.common.paytype.PayTypeListModel;

import java.io.Serializable;
import java.util.List;

public class GetParkOrderBodyModel implements Serializable {

    private String enterTime; // 入场时间
    private String parkTime;// 停车时间
    private String payEndTime; // 支付截止时间
    private String payStartTime; // 支付开始时间
    private String payFee; // 支付金额
    private String orderNumber; //订单号

    /**
     * The setter keeps the given list reference and the getter hands back that same list, so a
     * change made through either side shows up in both.
     */
    private List<PayTypeListModel> payTypeList; // 支付方式

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getParkTime() {
        return parkTime;
    }

    public void setParkTime(String parkTime) {
        this.parkTime = parkTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getPayStartTime() {
        return payStartTime;
    }

    public void setPayStartTime(String payStartTime) {
        this.payStartTime = payStartTime;
    }

    public List<PayTypeListModel> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeListModel> payTypeList) {
        this.payTypeList = payTypeList;
    }
}
