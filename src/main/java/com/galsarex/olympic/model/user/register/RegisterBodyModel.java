/*
 * Holds the two values of a register or password reset reply: the status code and the user id.
 * Both are strings filled through setters, and each stays null if the reply leaves it out.
 */
package com.galsarex.olympic.model.user.register;

import java.io.Serializable;

/**
 * <p>
 * Description: 用户注册/重置密码返回参数
 */

public class RegisterBodyModel implements Serializable {
    /**
     * "0" 成功, "1" 已封号, "2" 未注册, "3" 未完善资料, "4" 手机号已注册, "5" 账号异常 (see RegisterActivity)
     */
    private String userStatus;
    private String userId;

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
