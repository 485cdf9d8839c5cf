/*
 * Holds the body of a login reply as strings: user id, profile fields, head image and QR code
 * paths, real name, phone, ID card number, default delivery address id and account status. The
 * field names match LoginModel's public fields, which lets the reply be stored field by field. A
 * field renamed on one side only stops being copied, and its value stays null. Any field that the
 * reply leaves out stays null here.
 */
package com.galsarex.olympic.model.user.login;

import java.io.Serializable;

/**
 * <p>
 * Description: 用户登录返回参数（body），登录成功后原样存入 LoginModel
 */

public class LoginBodyModel implements Serializable {
    private String userId;//用户id
    private String nickName;//昵称
    private String sex;//性别 "1"男 "2"女
    /**
     * Height and weight are text with no unit given here, so parse them before any calculation.
     */
    private String userHeight;//身高
    private String userWeight;//体重
    /**
     * Kept as text in whatever format the reply uses, so parse it before comparing dates.
     */
    private String birthDay;//生日
    private String userHeadPath;//头像地址
    private String QRCodePath;//二维码地址
    private String name;//真实姓名
    private String phoneNumber;//手机号
    /**
     * The ID card number is stored as plain, unmasked text.
     */
    private String IDcard;//身份证号
    /**
     * Holds only the id of an address record, not the address itself.
     */
    private String deliveryAddressId;//默认收货地址id
    /**
     * "0" 正常, "1" 已封号, "3" 未完善资料 (see LoginActivity)
     */
    private String userStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(String userHeight) {
        this.userHeight = userHeight;
    }

    public String getUserWeight() {
        return userWeight;
    }

    public void setUserWeight(String userWeight) {
        this.userWeight = userWeight;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getUserHeadPath() {
        return userHeadPath;
    }

    public void setUserHeadPath(String userHeadPath) {
        this.userHeadPath = userHeadPath;
    }

    public String getQRCodePath() {
        return QRCodePath;
    }

    public void setQRCodePath(String QRCodePath) {
        this.QRCodePath = QRCodePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIDcard() {
        return IDcard;
    }

    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
    }

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    /**
     * Values outside the codes listed on the field are stored without any check.
     */
    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
