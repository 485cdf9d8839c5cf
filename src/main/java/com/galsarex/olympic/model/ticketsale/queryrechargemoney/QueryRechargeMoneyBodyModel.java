/*
 * Holds the result of a recharge amount query: a card type, an organization code, the receivable,
 * recharge and credited amounts, and a list of conditions. Every amount is a String, so comparing
 * or adding them requires parsing first. Each field has a plain getter and setter with no
 * validation.
 */
package com.galsarex.olympic.model.ticketsale.queryrechargemoney;

import java.io.Serializable;
import java.util.List;

/**
 * 充值金额查询
 */

public class QueryRechargeMoneyBodyModel implements Serializable{
    private String memberCardType;
    private String orgCode;/*机构代码*/
    private String receivableMoney;/*应收金额*/
    private String rechargeMoney;/*充值金额*/
    /**
     * Nothing in this class ties the credited amount to rechargeMoney or receivableMoney; each of
     * the three amounts is set on its own.
     */
    private String toCardMoney;/*实际到账金额*/

    /**
     * Stays null until setConditionList is called, so code reading the conditions needs a null
     * check.
     */
    private List<ConditionModel> conditionList;

    public List<ConditionModel> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<ConditionModel> conditionList) {
        this.conditionList = conditionList;
    }

    public String getMemberCardType() {
        return memberCardType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setMemberCardType(String memberCardType) {
        this.memberCardType = memberCardType;
    }

    public String getReceivableMoney() {
        return receivableMoney;
    }

    public void setReceivableMoney(String receivableMoney) {
        this.receivableMoney = receivableMoney;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getToCardMoney() {
        return toCardMoney;
    }

    public void setToCardMoney(String toCardMoney) {
        this.toCardMoney = toCardMoney;
    }
}
