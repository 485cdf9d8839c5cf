/*
 * Request values for checking a verification code: phone number, the code and a flag, all strings
 * set once by the constructor with no checks.
 */
package com.galsarex.olympic.model.user.checkverificationcode;

import java.io.Serializable;

/**
 * <p>
 * Description: 校验验证码请求参数
 */

public class CheckVerificationCodeRequestModel implements Serializable{
    private String phoneNumber;
    private String verificationCode;
    private String flag;

    public CheckVerificationCodeRequestModel(String phoneNumber, String verificationCode, String flag) {
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
        this.flag = flag;
    }
}
