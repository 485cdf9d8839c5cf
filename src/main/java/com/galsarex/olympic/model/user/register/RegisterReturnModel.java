/*
 * Registration response: BaseModel fields plus a RegisterBodyModel body, null until setBody
 * assigns it.
 */
package com.galsarex.olympic.model.user.register;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 用户注册返回参数
 */

public class RegisterReturnModel extends BaseModel {
    private RegisterBodyModel body;

    public RegisterBodyModel getBody() {
        return body;
    }

    public void setBody(RegisterBodyModel body) {
        this.body = body;
    }
}
