/*
 * Serializable order result carrying a booking or order number, a total amount, a physical-goods
 * flag with an optional delivery address, and the payment-type and coupon lists. Each value is
 * stored exactly as given. The amounts and the flag are strings, so nothing here parses, totals or
 * checks them. The two list setters keep the caller's list reference rather than a copy.
 */
package com.galsarex.olympic.model.createorder;

import com.galsarex.olympic.model.common.paytype.CouponListModel;
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBodyModel implements Serializable {

    /**
     * 预约单号或订单号
     */
    private String bookNumber;
    /**
     * 订单总金额
     */
    private String totalAmount;
    /**
     * 是否有实物，0否，1是
     */
    private String haveBody;
    /**
     * 若订单有实物商品，则传收货地址
     */
    private String takeGoodsAddress;
    /**
     * 支付方式列表
     */
    private List<PayTypeListModel> payTypeList;
    /**
     * 优惠券列表
     */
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

    /**
     * The flag is taken as text and any string is accepted; deciding that "1" means physical
     * goods, and that takeGoodsAddress must then be filled, is left entirely to callers.
     */
    public void setHaveBody(String haveBody) {
        this.haveBody = haveBody;
    }

    public String getTakeGoodsAddress() {
        return takeGoodsAddress;
    }

    public void setTakeGoodsAddress(String takeGoodsAddress) {
        this.takeGoodsAddress = takeGoodsAddress;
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

    /**
     * Stores the caller's list itself, so later changes to that list show through getCouponList.
     */
    public void setCouponList(List<CouponListModel> couponList) {
        this.couponList = couponList;
    }
}
