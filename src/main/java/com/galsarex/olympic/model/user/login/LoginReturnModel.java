/*
 * Login response: BaseModel fields plus a LoginBodyModel body, null until setBody assigns it.
 */
package com.galsarex.olympic.model.user.login;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 用户登录返回参数
 */

public class LoginReturnModel extends BaseModel {
    private LoginBodyModel body;

    public LoginBodyModel getBody() {
        return body;
    }

    public void setBody(LoginBodyModel body) {
        this.body = body;
    }
}
