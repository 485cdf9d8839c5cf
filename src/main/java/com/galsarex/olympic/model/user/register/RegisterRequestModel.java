/*
 * Registration request holding phone number, password and a flag as strings, each assigned once in
 * the constructor with no checks.
 */
package com.galsarex.olympic.model.user.register;

import java.io.Serializable;

/**
 * <p>
 * Description: 用户注册请求参数
 */

public class RegisterRequestModel implements Serializable {
    private String phoneNumber;
    private String password;
    private String flag;

    public RegisterRequestModel(String phoneNumber, String password, String flag) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.flag = flag;
    }
}
