/*
 * Request values for getting a verification code: a mobile number and a flag, both strings fixed
 * when the object is constructed.
 */
package com.galsarex.olympic.model.user.getverificationcode;

import java.io.Serializable;

/**
 * <p>
 * Description: 获取验证码请求参数
 */

public class GetVerificationCodeRequestModel implements Serializable {
    private String mobileNumber;
    private String flag;

    public GetVerificationCodeRequestModel(String mobileNumber, String flag) {
        this.mobileNumber = mobileNumber;
        this.flag = flag;
    }
}
