/*
 * Carries the parameters of a member card recharge request, all fixed through the constructor; the
 * class has no getters or setters.
 */
package com.galsarex.olympic.model.ticketsale.cardrecharge;

import java.io.Serializable;

/**
 * 会员卡充值
 */

public class MemberCardRechargeRequestModel implements Serializable {
    private String userId;/*用户ID*/
    private String goodId;/*商品ID*/
    private String memberCardType;
    private String memberChipCardId;/*会员芯片卡ID*/
    private String price;/*实收金额*/
    private String receivableMoney;/*应收金额*/
    private String rechargeMoney;/*充值金额*/
    private String orgCode;/*机构代码*/

    /**
     * Every argument is a String, so passing price, receivableMoney and rechargeMoney in the wrong
     * order still compiles; keep each call matched to this parameter order.
     */
    public MemberCardRechargeRequestModel(String userId, String goodId, String memberCardType, String memberChipCardId, String price, String receivableMoney, String rechargeMoney, String orgCode) {
        this.userId = userId;
        this.goodId = goodId;
        this.memberCardType = memberCardType;
        this.memberChipCardId = memberChipCardId;
        this.price = price;
        this.receivableMoney = receivableMoney;/*应收金额*/
        this.rechargeMoney = rechargeMoney;/*充值金额*/
        this.orgCode = orgCode;
    }
}
