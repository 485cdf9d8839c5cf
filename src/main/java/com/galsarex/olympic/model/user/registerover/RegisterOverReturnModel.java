/*
 * Response for completing user information: BaseModel fields plus a RegisterOverBodyModel body,
 * which declares no fields.
 */
package com.galsarex.olympic.model.user.registerover;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 完善用户信息返回参数
 */

public class RegisterOverReturnModel extends BaseModel {
    /**
     * Has no access modifier, so classes in this package can read it directly.
     */
    RegisterOverBodyModel body;

    public RegisterOverBodyModel getBody() {
        return body;
    }

    public void setBody(RegisterOverBodyModel body) {
        this.body = body;
    }
}
