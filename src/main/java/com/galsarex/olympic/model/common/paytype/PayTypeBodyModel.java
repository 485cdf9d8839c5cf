/*
 * Answers a pay-type request for one order with the order number, the total amount, whether it has
 * physical goods and a pickup address, plus the pay types and coupons the user may choose from.
 */
package com.galsarex.olympic.model.common.paytype;

import java.io.Serializable;
import java.util.List;

/**
 * 请求订单支付类型返回的body
 */

public class PayTypeBodyModel implements Serializable{
    private String bookNumber;
    private String totalAmount;
    private String haveBody;//是否有实物

    public String getTakeGoodsAddress() {
        return takeGoodsAddress;
    }

    public void setTakeGoodsAddress(String takeGoodsAddress) {
        this.takeGoodsAddress = takeGoodsAddress;
    }

    /**
     * Declared below its accessors, this field is set in this class only through
     * setTakeGoodsAddress and is null otherwise.
     */
    private String takeGoodsAddress;
    /**
     * Both lists are stored and returned as the same references, so a caller editing a returned
     * list edits this model's list.
     */
    private List<PayTypeListModel> payTypeList;
    private List<CouponListModel> couponList;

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

    public String getHaveBody() {
        return haveBody;
    }

    public void setHaveBody(String haveBody) {
        this.haveBody = haveBody;
    }

    public List<PayTypeListModel> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeListModel> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<CouponListModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListModel> couponList) {
        this.couponList = couponList;
    }
}
