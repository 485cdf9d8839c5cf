/*
 * Request payload holding a card number and a phone number. Both are fixed at construction because
 * the class declares no setters or getters.
 */
package com.galsarex.olympic.model.mine.bindmembershipcard;

import java.io.Serializable;

public class BindMembershipCardRequestModel implements Serializable{

    private String membershipCardId;//会员卡号
    private String phoneNumber;//手机号

    public BindMembershipCardRequestModel(String membershipCardId, String phoneNumber) {
        this.membershipCardId = membershipCardId;
        this.phoneNumber = phoneNumber;
    }
}
