/*
 * Card-loss request holding the membership card id and phone number, both set once through the
 * only constructor, which needs the two values.
 */
package com.galsarex.olympic.model.mine.reporttheloss;

import java.io.Serializable;

public class ReportTheLossRequestModel implements Serializable{
    private String membershipCardId;    //会员卡Id
    private String phoneNumber;         //手机号

    public ReportTheLossRequestModel(String membershipCardId, String phoneNumber) {
        this.membershipCardId = membershipCardId;
        this.phoneNumber = phoneNumber;
    }
}
