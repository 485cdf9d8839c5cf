/*
 * Request for completing user information with up to twelve string fields. Three constructors fill
 * different subsets and leave the rest null.
 */
package com.galsarex.olympic.model.user.registerover;

import java.io.Serializable;

/**
 * <p>
 * Description: 完善用户信息请求参数
 */

public class RegisterOverRequestModel implements Serializable{
    private String userId;
    private String phoneNumber;

    private String nickName;
    private String sex;
    private String userHeight;
    private String userWeight;
    private String userHeadPath;

    /**
     * The second and third constructors set name, IDcard and userPicPath; only the third sets
     * birthDay and defaultDeliveryAddress.
     */
    private String name;
    private String IDcard;
    private String userPicPath;
    private String birthDay;
    private String defaultDeliveryAddress;


    /**
     * Seven-argument form with userId first; name, IDcard, userPicPath, birthDay and
     * defaultDeliveryAddress stay null.
     */
    public RegisterOverRequestModel(String userId, String phoneNumber, String nickName, String sex, String userHeight, String userWeight, String userHeadPath) {
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.nickName = nickName;
        this.sex = sex;
        this.userHeight = userHeight;
        this.userWeight = userWeight;
        this.userHeadPath = userHeadPath;
    }

    /**
     * Five-argument form with userId last; phoneNumber, nickName, userHeight, userWeight,
     * userHeadPath, birthDay and defaultDeliveryAddress stay null.
     */
    public RegisterOverRequestModel(String name, String sex, String IDcard, String userPicPath, String userId) {
        this.name = name;
        this.sex = sex;
        this.IDcard = IDcard;
        this.userPicPath = userPicPath;
        this.userId = userId;
    }

    /**
     * Sets every field. All twelve parameters are Strings, so the compiler cannot catch a wrong
     * argument order.
     */
    public RegisterOverRequestModel(String nickName, String sex, String userHeight, String userWeight, String birthDay, String userHeadPath, String name, String phoneNumber, String IDcard, String defaultDeliveryAddress, String userPicPath, String userId) {
        this.nickName = nickName;
        this.sex = sex;
        this.userHeight = userHeight;
        this.userWeight = userWeight;
        this.birthDay = birthDay;
        this.userHeadPath = userHeadPath;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.IDcard = IDcard;
        this.defaultDeliveryAddress = defaultDeliveryAddress;
        this.userPicPath = userPicPath;
        this.userId = userId;
    }
}
