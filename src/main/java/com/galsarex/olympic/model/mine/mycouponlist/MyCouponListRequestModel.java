/*
 * Bundles type, page size, page number and coupon type for a coupon-list request as unvalidated
 * strings, fixed by the constructor since no setters or getters exist.
 */
package com.galsarex.olympic.model.mine.mycouponlist;

import java.io.Serializable;

public class MyCouponListRequestModel implements Serializable{
    public MyCouponListRequestModel(String type, String pageSize, String pageNum, String couponType) {
        this.type = type;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.couponType = couponType;
    }

    private String type;
    private String pageSize;
    private String pageNum;
    private String couponType;
}
