/*
 * Carries the six strings of an other-pay check request, set by the constructor in the order user
 * id, discountAmoun, order id, passWord, paytypeId, sign; no getters or setters are declared.
 */
package com.galsarex.olympic.model.payment.cardpay;

import java.io.Serializable;

public class OtherPayCheckRequestModel implements Serializable {

    private String userId;
    private String discountAmoun;
    private String orderId;
    private String passWord;
    private String paytypeId;
    private String sign;

    public OtherPayCheckRequestModel(String userId, String discountAmoun, String orderId, String passWord, String paytypeId, String sign) {
        this.userId = userId;
        this.discountAmoun = discountAmoun;
        this.orderId = orderId;
        this.passWord = passWord;
        this.paytypeId = paytypeId;
        this.sign = sign;
    }
}
