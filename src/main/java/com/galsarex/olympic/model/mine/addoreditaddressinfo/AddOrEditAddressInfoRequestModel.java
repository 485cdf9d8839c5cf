package com.galsarex.olympic.model.mine.addoreditaddressinfo;

import java.io.Serializable;

/**
 * There are no getters or setters, so the fields can only be filled through one of the two
 * constructors.
 */
public class AddOrEditAddressInfoRequestModel implements Serializable {

    private String type;//类型：新增或编辑
    private String addressId;// 地址编号
    private String receiverName;//收货人姓名
    private String phoneNumber;//联系方式
    private String proCode;//省级别CODE
    private String cityCode;//市级别CODE
    private String distCode;//区级别CODE
    private String townCode;//镇级别CODE
    private String addressDetail;//地址明细
    private String isDefault;//默认地址
    private String cityName;//市级别NAME
    private String townName;//镇级别NAME

    /**
     * 新增
     * @param type
     * @param receiverName
     * @param phoneNumber
     * @param proCode
     * @param cityCode
     * @param distCode
     * @param townCode
     * @param cityName
     * @param townName
     * @param addressDetail
     * @param isDefault
     */
    public AddOrEditAddressInfoRequestModel(String type, String receiverName, String phoneNumber, String proCode, String cityCode, String distCode,
                                            String townCode, String cityName, String townName, String addressDetail, String isDefault) {
        // The add constructor leaves addressId null. Its argument order is cityName and townName,
        // then addressDetail.
        this.type = type;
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

    /**
     * 编辑
     * @param type
     * @param addressId
     * @param receiverName
     * @param phoneNumber
     * @param proCode
     * @param cityCode
     * @param distCode
     * @param townCode
     * @param addressDetail
     * @param isDefault
     */
    public AddOrEditAddressInfoRequestModel(String type, String addressId, String receiverName, String phoneNumber, String proCode, String cityCode,
                                            String distCode, String townCode, String addressDetail, String isDefault) {
        // The edit constructor sets addressId but leaves cityName and townName null. All
        // parameters are Strings, so passing arguments in the add constructor's order still
        // compiles.
        this.type = type;
        this.addressId = addressId;
        this.receiverName = receiverName;
        this.phoneNumber = phoneNumber;
        this.proCode = proCode;
        this.cityCode = cityCode;
        this.distCode = distCode;
        this.townCode = townCode;
        this.addressDetail = addressDetail;
        this.isDefault = isDefault;
    }
}
