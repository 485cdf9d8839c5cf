/*
 * Holds the body of a member card recharge response: a booking number, a total amount kept as
 * text, and the coupon and payment-type lists. Each field is read and written only through its
 * getter and setter pair. The lists are stored as the exact references passed in and returned
 * unchanged.
 */
package com.galsarex.olympic.model.ticketsale.cardrecharge;

import com.galsarex.olympic.model.common.paytype.CouponListModel;
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡充值
 */

public class MemberCardRechargeBodyModel implements Serializable{
    private String bookNumber;
    /**
     * The amount is a String, so any arithmetic needs parsing first; a null or non-numeric value
     * is stored and returned as is.
     */
    private String totalAmount;
    private List<CouponListModel> couponList;
    private List<PayTypeListModel> payTypeList;

    public String getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(String bookNumber) {
        this.bookNumber = bookNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<CouponListModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListModel> couponList) {
        this.couponList = couponList;
    }

    public List<PayTypeListModel> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeListModel> payTypeList) {
        this.payTypeList = payTypeList;
    }
}
