/*
 * Carries a usage-right check response: the BaseModel part plus a HaveUsufructBodyModel, whose
 * haveUsufruct string gives the answer.
 */
package com.galsarex.olympic.model.common.haveusufruct;

import com.galsarex.olympic.model.base.BaseModel;

/**
 * 是否有使用权返回的整体Model
 */

public class HaveUsufructReturnModel extends BaseModel {
    private HaveUsufructBodyModel body;

    public HaveUsufructBodyModel getBody() {
        return body;
    }

    public void setBody(HaveUsufructBodyModel body) {
        this.body = body;
    }
}
