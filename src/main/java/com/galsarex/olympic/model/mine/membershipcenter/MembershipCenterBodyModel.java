/*
 * Membership-centre data: rank, title, growth and points figures, a rule page path and a list of
 * privileges, all exposed through plain getters and setters with no conversion or checks.
 */
package com.galsarex.olympic.model.mine.membershipcenter;

import java.io.Serializable;
import java.util.List;

public class MembershipCenterBodyModel implements Serializable{

    private String leaguerRank;// 会员等级编号
    private String leaguerTitle;// 会员称号
    private String growthValue;//成长值
    /**
     * The numeric figures here are kept as strings, so any arithmetic such as a progress ratio
     * needs parsing first; for example, "300" and "500" give 0.6 only once both are converted to
     * numbers.
     */
    private String currentValue;//距离下一等级的当前成长值
    private String upValue;//距离下一等级的升级成长值
    private String userIntegral;//用户当前积分
    private String ruleHtmlPath;// 权益规则H5地址
    private List<PrivilegeListModel> privilegeList;//权益列表

    public String getLeaguerRank() {
        return leaguerRank;
    }

    public void setLeaguerRank(String leaguerRank) {
        this.leaguerRank = leaguerRank;
    }

    public String getLeaguerTitle() {
        return leaguerTitle;
    }

    public void setLeaguerTitle(String leaguerTitle) {
        this.leaguerTitle = leaguerTitle;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getUpValue() {
        return upValue;
    }

    public void setUpValue(String upValue) {
        this.upValue = upValue;
    }

    public String getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;
    }

    public String getRuleHtmlPath() {
        return ruleHtmlPath;
    }

    public void setRuleHtmlPath(String ruleHtmlPath) {
        this.ruleHtmlPath = ruleHtmlPath;
    }

    /**
     * Returns the stored list reference itself rather than a copy, so edits made through it change
     * this model; it is null if no list was ever set.
     */
    public List<PrivilegeListModel> getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(List<PrivilegeListModel> privilegeList) {
        this.privilegeList = privilegeList;
    }
}
