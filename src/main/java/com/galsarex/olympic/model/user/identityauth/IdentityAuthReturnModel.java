/*
 * Identity authentication response: BaseModel fields plus an IdentityAuthBodyModel body, which
 * declares no fields and is null until set.
 */
package com.galsarex.olympic.model.user.identityauth;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * <p>
 * Description: 身份验证返回参数
 */

public class IdentityAuthReturnModel extends BaseModel {
    private IdentityAuthBodyModel body;

    public IdentityAuthBodyModel getBody() {
        return body;
    }

    public void setBody(IdentityAuthBodyModel body) {
        this.body = body;
    }
}
