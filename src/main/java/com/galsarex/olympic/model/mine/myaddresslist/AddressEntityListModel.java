/*
 * One saved delivery address: id, receiver, phone, region codes and names and detail text, all as
 * Strings, filled in one go by the constructor. Serializable, so an address can be passed between
 * screens in an Intent.
 */
package com.galsarex.olympic.model.mine.myaddresslist;

import java.io.Serializable;

/**
 * 收货地址列表中的一条地址
 */
public class AddressEntityListModel implements Serializable {

    private String addressId;// 地址编号
    private String receiverName;//收货人姓名
    private String phoneNumber;//联系方式
    private String proCode;//省级别CODE
    private String cityCode;//市级别CODE
    private String distCode;//区级别CODE
    private String townCode;//镇级别CODE
    private String cityName;//市级别NAME
    private String townName;//镇级别NAME
    private String addressDetail;//地址明细
    private String isDefault;//默认地址 "0"是默认

    /**
     * Eleven String parameters in the order of AddOrEditAddressInfoRequestModel's add constructor,
     * with addressId in place of type.
     */
    public AddressEntityListModel(String addressId, String receiverName, String phoneNumber, String proCode, String cityCode, String distCode,
                                  String townCode, String cityName, String townName, String addressDetail, String isDefault) {
        // Assigned purely by position and unchecked; because every parameter is a String, swapping
        // two arguments compiles and silently stores values in the wrong fields.
        this.addressId = addressId;
        this.receiverName = receiverName;
        this.phoneNumber = phoneNumber;
        this.proCode = proCode;
        this.cityCode = cityCode;
        this.distCode = distCode;
        this.townCode = townCode;
        this.cityName = cityName;
        this.townName = townName;
        this.addressDetail = addressDetail;
        this.isDefault = isDefault;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Returns the raw flag; compare with "0".equals(getIsDefault()) so a null value does not
     * throw.
     */
    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Any string is accepted; setting one address as default does not clear the flag on others,
     * which a list of these must handle itself.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
