/*
 * Models one order: its identifiers, status, source, totals, date and the goods lines it contains,
 * plus optional notice, payment-type and coupon lists. The constructor fills eleven fields, while
 * reservationNotice, payTypeList and couponList start null and change only through their setters.
 * All values are strings or lists passed through unchanged, so parsing and totalling are left to
 * callers.
 */
package com.galsarex.olympic.model.mine.myorderslist;

import com.galsarex.olympic.model.common.paytype.CouponListModel;
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;

import java.io.Serializable;
import java.util.List;

public class MyOrdersListModel implements Serializable{
    /**
     * Takes eleven values in a fixed order; the three remaining fields are not parameters here, so
     * code that reads them right after construction gets null.
     */
    public MyOrdersListModel(String bookNumber, String orderStatus, List<GoodOrderListModel> goodOrderList, String paySource, String sourceFkId, String sourceName, String sourcePicture, String orgCode, String totalAmount, String totalCutAmount, String bookDate) {
        this.bookNumber = bookNumber;
        this.orderStatus = orderStatus;
        this.goodOrderList = goodOrderList;
        this.paySource = paySource;
        this.sourceFkId = sourceFkId;
        this.sourceName = sourceName;
        this.sourcePicture = sourcePicture;
        this.orgCode = orgCode;
        this.totalAmount = totalAmount;
        this.totalCutAmount = totalCutAmount;
        this.bookDate = bookDate;
    }

    private String bookNumber;
    private String orderStatus;
    /**
     * Nested goods lines, each a GoodOrderListModel; the getter returns this same list, so changes
     * made through it alter the order.
     */
    private List<GoodOrderListModel> goodOrderList;
    private String paySource;
    private String sourceFkId;
    private String sourceName;
    private String sourcePicture;
    private String orgCode;
    /**
     * Both totals are strings supplied from outside; nothing checks that they match the sum over
     * goodOrderList.
     */
    private String totalAmount;
    private String totalCutAmount;
    private String bookDate;
    /**
     * This field and the two lists after it have no constructor parameter and remain null until
     * their setters run.
     */
    private String reservationNotice;
    /**
     * Payment types and coupons use item types from the common paytype package rather than types
     * from this package.
     */
    private List<PayTypeListModel> payTypeList;
    private List<CouponListModel> couponList;

    public String getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(String bookNumber) {
        this.bookNumber = bookNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the stored reference, not a copy; the result is null only if null was passed in or
     * set.
     */
    public List<GoodOrderListModel> getGoodOrderList() {
        return goodOrderList;
    }

    public void setGoodOrderList(List<GoodOrderListModel> goodOrderList) {
        this.goodOrderList = goodOrderList;
    }

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public String getSourceFkId() {
        return sourceFkId;
    }

    public void setSourceFkId(String sourceFkId) {
        this.sourceFkId = sourceFkId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourcePicture() {
        return sourcePicture;
    }

    public void setSourcePicture(String sourcePicture) {
        this.sourcePicture = sourcePicture;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalCutAmount() {
        return totalCutAmount;
    }

    public void setTotalCutAmount(String totalCutAmount) {
        this.totalCutAmount = totalCutAmount;
    }

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public String getReservationNotice() {
        return reservationNotice;
    }

    public void setReservationNotice(String reservationNotice) {
        this.reservationNotice = reservationNotice;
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
