/*
 * Login request holding phone number, login type and password as strings, all fixed by the
 * constructor; no accessors are declared here.
 */
package com.galsarex.olympic.model.user.login;

import java.io.Serializable;

/**
 * <p>
 * Description: 用户登录请求参数
 */

public class LoginRequestModel implements Serializable {
    private String phoneNumber;
    private String loginType;
    private String password;

    public LoginRequestModel(String phoneNumber, String loginType, String password) {
        this.phoneNumber = phoneNumber;
        this.loginType = loginType;
        this.password = password;
    }
}
