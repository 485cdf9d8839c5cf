/*
 * Verification code check response: BaseModel fields plus a CheckVerificationCodeBodyModel body,
 * which declares no fields of its own and is null until set.
 */
package com.galsarex.olympic.model.user.checkverificationcode;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 校验验证码后返回参数
 */

public class CheckVerificationCodeReturnModel extends BaseModel {
    private CheckVerificationCodeBodyModel body;

    public CheckVerificationCodeBodyModel getBody() {
        return body;
    }

    public void setBody(CheckVerificationCodeBodyModel body) {
        this.body = body;
    }
}
