/*
 * Identity authentication request holding user id, ID number, user name and mobile, set once by
 * the constructor.
 */
package com.galsarex.olympic.model.user.identityauth;

import java.io.Serializable;

/**
 * <p>
 * Description: 身份验证请求参数
 */

public class IdentityAuthRequestModel implements Serializable {
    private String userId;
    private String idNumber;
    private String userName;
    private String mobile;

    /**
     * All four parameters are Strings, in a different order from the fields, so swapped arguments
     * compile unnoticed.
     */
    public IdentityAuthRequestModel(String idNumber, String mobile, String userId, String userName) {
        this.userId = userId;
        this.idNumber = idNumber;
        this.userName = userName;
        this.mobile = mobile;
    }
}
