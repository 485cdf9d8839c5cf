/*
 * Carries every choice needed to pay one order: who pays, the chosen pay type and its discount,
 * the coupon, and the delivery options.
 */
package com.galsarex.olympic.model.common.payorder;

import java.io.Serializable;

/**
 * 支付订单请求的model
 */

public class PayOrderRequestModel implements Serializable {
    private String userId;
    private String paytypeId;
    private String payType;
    private String discountAmoun;
    private String orgCode;
    private String bookNumber;
    private String couponId;
    private String haveBody;//是否有实物
    private String helpYourself;//是否自取
    private String deliveryAddressId;//收货地址id


    /**
     * The ten String parameters come in a fixed order, so swapping two of them, say bookNumber and
     * couponId, still compiles but sends wrong values; callers must match this order exactly.
     */
    public PayOrderRequestModel(String userId, String paytypeId, String payType, String discountAmoun, String orgCode, String bookNumber, String couponId, String haveBody, String helpYourself, String deliveryAddressId) {
        this.userId = userId;
        this.paytypeId = paytypeId;
        this.payType = payType;
        this.discountAmoun = discountAmoun;
        this.orgCode = orgCode;
        this.bookNumber = bookNumber;
        this.couponId = couponId;
        this.haveBody = haveBody;
        this.helpYourself = helpYourself;
        this.deliveryAddressId = deliveryAddressId;
    }
}
