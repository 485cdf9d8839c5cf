/*
 * Stores the user's profile as one Sugar ORM record whose public fields share their names with
 * LoginBodyModel's fields, so a login reply can be copied across field by field. Ten fields have
 * getters. userHeight, userWeight and userStatus have none, but they can still be reached directly
 * because they are public. Only the head image path and the QR code path have setters.
 */
package com.galsarex.olympic.model.sugar.login;

import com.orm.SugarRecord;

/**
 * The logged-in user, stored by Sugar ORM; one row at most.
 */
public class LoginModel extends SugarRecord {
    public String userId;
    public String nickName;
    public String sex;
    public String userHeight;
    public String userWeight;
    public String birthDay;
    public String userHeadPath;
    public String QRCodePath;
    public String name;
    public String phoneNumber;
    public String IDcard;
    public String deliveryAddressId;
    public String userStatus;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getUserHeadPath() {
        return userHeadPath;
    }

    /**
     * Changes only the object in memory. The stored row changes only after the record is saved
     * again through Sugar ORM.
     */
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getIDcard() {
        return IDcard;
    }

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }
}
