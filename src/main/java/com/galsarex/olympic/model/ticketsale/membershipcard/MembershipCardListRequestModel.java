/*
 * Carries a membership card list query: filter codes for price sort and card type, paging values
 * and a module type, all fixed through the constructor.
 */
package com.galsarex.olympic.model.ticketsale.membershipcard;

import java.io.Serializable;

/**
 * 会员卡列表
 */

public class MembershipCardListRequestModel implements Serializable {
    private String priceSortCode;/*价格排序代码*/
    private String cardTypeCode;/*会员卡类型代码*/
    /**
     * Page size and page number are Strings with no range check here; zero, negative or
     * non-numeric values are stored as given.
     */
    private String pageSize;/*每页显示数目*/
    private String pageNum;/*页码*/
    private String moudleType;

    public MembershipCardListRequestModel(String priceSortCode, String cardTypeCode, String pageSize, String pageNum, String moudleType) {
        this.moudleType = moudleType;
        this.priceSortCode = priceSortCode;
        this.cardTypeCode = cardTypeCode;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.moudleType = moudleType;
    }
}
