/*
 * Packs the five strings of a park-order lookup, set only through the constructor in the order car
 * number, car type, coupon id, order number, user id.
 */
package com.galsarex.olympic.model.parking.getparkorder;

import java.io.Serializable;

public class GetParkOrderRequestModel implements Serializable {

    private String carNumber;
    private String carType;
    private String couponId;
    private String orderNo;
    private String userId;

    public GetParkOrderRequestModel(String carNumber, String carType, String couponId, String orderNo, String userId) {
        this.carNumber = carNumber;
        this.carType = carType;
        this.couponId = couponId;
        this.orderNo = orderNo;
        this.userId = userId;
    }
}
