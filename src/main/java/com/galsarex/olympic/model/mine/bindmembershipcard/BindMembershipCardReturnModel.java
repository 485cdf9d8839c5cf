/*
 * Extends BaseModel with a single body reference for the card-binding response; the body stays
 * null until setBody assigns it.
 */
package com.galsarex.olympic.model.mine.bindmembershipcard;

import com.galsarex.olympic.model.base.BaseModel;

public class BindMembershipCardReturnModel extends BaseModel {

    private BindMembershipCardBodyModel body;

    public BindMembershipCardBodyModel getBody() {
        return body;
    }

    public void setBody(BindMembershipCardBodyModel body) {
        this.body = body;
    }
}
