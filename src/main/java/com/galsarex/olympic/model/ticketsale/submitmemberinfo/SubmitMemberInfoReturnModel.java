/*
 * Wraps the member info submission response by extending BaseModel with a body type that declares
 * no fields.
 */
package com.galsarex.olympic.model.ticketsale.submitmemberinfo;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 提交会员基本信息
 */

public class SubmitMemberInfoReturnModel extends BaseModel{
    private SubmitMemberInfoBodyModel body;

    public SubmitMemberInfoBodyModel getBody() {
        return body;
    }

    public void setBody(SubmitMemberInfoBodyModel body) {
        this.body = body;
    }
}
