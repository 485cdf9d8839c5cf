/*
 * Extends BaseModel with one body reference for the membership-centre response; the body stays
 * null until setBody stores one.
 */
package com.galsarex.olympic.model.mine.membershipcenter;

import com.galsarex.olympic.model.base.BaseModel;

public class MembershipCenterReturnModel extends BaseModel {

    private MembershipCenterBodyModel body;

    public MembershipCenterBodyModel getBody() {
        return body;
    }

    public void setBody(MembershipCenterBodyModel body) {
        this.body = body;
    }
}
