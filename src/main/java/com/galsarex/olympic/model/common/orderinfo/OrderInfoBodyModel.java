/*
 * Holds the full detail of one order as returned by the order-detail request: the order's number,
 * status, amounts and date, its list of goods, the source it was placed with (name, picture,
 * address, coordinates and phone) and the receipt details for delivery. Every value except the
 * goods list is a String, so amounts, the date and the coordinates reach callers unparsed and must
 * be converted where they are used. Each field has a plain getter and setter with no checks, and
 * every field starts out null.
 */
package com.galsarex.olympic.model.common.orderinfo;

import com.galsarex.olympic.model.mine.myorderslist.GoodOrderListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情信息的body
 */

public class OrderInfoBodyModel implements Serializable {
    private String bookNumber;  //订单号
    private String orderStatus;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same list, so a
     * change made through either side shows up in this model.
     */
    private List<GoodOrderListModel> goodOrderList;
    private String paySource;
    private String orgCode;
    /**
     * Amounts are Strings, so parse them before comparing or summing, because string order differs
     * from numeric order: "9" sorts after "10".
     */
    private String totalAmount;
    private String totalCutAmount;
    private String bookDate;
    private String sourceFkId;
    private String sourceName;
    private String sourcePicture;
    private String sourceAddress;
    /**
     * Longitude and latitude are separate Strings with no range check here, and both must be
     * parsed before they are used as coordinates.
     */
    private String sourceLongitude;
    private String sourceLatitude;
    private String sourcePhoneNumber;

    /**
     * The receipt fields describe where the goods go and to whom, kept apart from the source's own
     * address and phone.
     */
    private String receiptPhoneNumber;

    public String getReceiptPhoneNumber() {
        return receiptPhoneNumber;
    }

    public void setReceiptPhoneNumber(String receiptPhoneNumber) {
        this.receiptPhoneNumber = receiptPhoneNumber;
    }

    public String getReceiptGoodName() {
        return receiptGoodName;
    }

    public void setReceiptGoodName(String receiptGoodName) {
        this.receiptGoodName = receiptGoodName;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    /**
     * These two receipt fields are declared after their accessors, which Java allows, and they
     * belong with receiptPhoneNumber above.
     */
    private String receiptGoodName;
    private String receiptAddress;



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

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getSourceLongitude() {
        return sourceLongitude;
    }

    public void setSourceLongitude(String sourceLongitude) {
        this.sourceLongitude = sourceLongitude;
    }

    public String getSourceLatitude() {
        return sourceLatitude;
    }

    public void setSourceLatitude(String sourceLatitude) {
        this.sourceLatitude = sourceLatitude;
    }

    public String getSourcePhoneNumber() {
        return sourcePhoneNumber;
    }

    public void setSourcePhoneNumber(String sourcePhoneNumber) {
        this.sourcePhoneNumber = sourcePhoneNumber;
    }
}
