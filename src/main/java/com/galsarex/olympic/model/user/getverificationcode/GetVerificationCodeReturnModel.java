/*
 * Response for requesting a verification code, adding a GetVerificationCodeBodyModel body to the
 * BaseModel fields; body is null until setBody.
 */
package com.galsarex.olympic.model.user.getverificationcode;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 获取验证码返回参数
 */

public class GetVerificationCodeReturnModel extends BaseModel {
    private GetVerificationCodeBodyModel body;

    public GetVerificationCodeBodyModel getBody() {
        return body;
    }

    public void setBody(GetVerificationCodeBodyModel body) {
        this.body = body;
    }
}
