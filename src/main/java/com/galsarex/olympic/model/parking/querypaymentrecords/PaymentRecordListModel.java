/*
 * Holds one finished parking payment by record id, plate, entry and exit times, duration and fee,
 * all as strings. They are fixed by the constructor and can be changed later through setters. The
 * duration and fee are stored as given and are never derived from the two times, so the three
 * values can disagree if a caller passes mismatched data.
 */
package com.galsarex.olympic.model.parking.querypaymentrecords;

import java.io.Serializable;

/**
 * 停车缴费记录中的一条
 */
public class PaymentRecordListModel implements Serializable {

    private String recordId;//记录编号
    private String licensePlate;//车牌号
    private String enteringTime;//入场时间
    private String outTime;//出场时间
    private String parkingTime;//停车时长
    private String parkingFees;//停车费用

    /**
     * Six String parameters by position; swapped arguments still compile.
     */
    public PaymentRecordListModel(String recordId, String licensePlate, String enteringTime, String outTime, String parkingTime, String parkingFees) {
        // Each parameter is assigned in order with no checks, so null or empty values are stored
        // exactly as they come in.
        this.recordId = recordId;
        this.licensePlate = licensePlate;
        this.enteringTime = enteringTime;
        this.outTime = outTime;
        this.parkingTime = parkingTime;
        this.parkingFees = parkingFees;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getEnteringTime() {
        return enteringTime;
    }

    public void setEnteringTime(String enteringTime) {
        this.enteringTime = enteringTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    /**
     * The fee is text, such as "12.50", so a caller must parse it before adding fees together.
     */
    public String getParkingFees() {
        return parkingFees;
    }

    public void setParkingFees(String parkingFees) {
        this.parkingFees = parkingFees;
    }
}
