/*
 * Holds one training course: ids, name, cost, age limits, the public flag, the private class
 * count, a protocol page address and the start dates on offer. It is Serializable, so the whole
 * object, beginDateList included, can be handed on as one value. By Java serialization rules,
 * every BeginDateListModel in that list must also be serializable, or writing the object fails.
 */
package com.galsarex.olympic.model.train.traininfo;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：训练详情中的训练信息，也作为 "trainEntity" 传给培训报名页
 */

public class TrainEntityModel implements Serializable {

    private String trainId;//训练id
    private String trainName;//训练名称
    private String orgCode;//机构代码
    private String goodId;//商品id
    private String goodType;//商品类型
    /**
     * The cost is text, such as "200", so it must be parsed before any arithmetic.
     */
    private String trainingCost;//培训费用
    private String isPublic;//是否公开课 "0"为私教课，报名人数取 privateNumber
    private String privateNumber;//私教课报名人数
    /**
     * minAge and maxAge are strings, so compare them as numbers; as text, "9" is greater than
     * "10".
     */
    private String minAge;//最小年龄
    private String maxAge;//最大年龄
    /**
     * The agreement page address is stored as received and is not checked here.
     */
    private String protocolUrl;//培训协议地址
    /**
     * The start dates on offer, each with its time slots; null until set.
     */
    private List<BeginDateListModel> beginDateList;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getTrainingCost() {
        return trainingCost;
    }

    public void setTrainingCost(String trainingCost) {
        this.trainingCost = trainingCost;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getPrivateNumber() {
        return privateNumber;
    }

    public void setPrivateNumber(String privateNumber) {
        this.privateNumber = privateNumber;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public List<BeginDateListModel> getBeginDateList() {
        return beginDateList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here too.
     */
    public void setBeginDateList(List<BeginDateListModel> beginDateList) {
        this.beginDateList = beginDateList;
    }
}
