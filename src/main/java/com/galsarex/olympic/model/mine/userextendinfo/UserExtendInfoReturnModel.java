/*
 * Extended user info reply, adding a UserExtendInfoBodyModel body to BaseModel; the body stays
 * null unless it is set.
 */
package com.galsarex.olympic.model.mine.userextendinfo;

import com.galsarex.olympic.model.base.BaseModel;

public class UserExtendInfoReturnModel extends BaseModel {
    private UserExtendInfoBodyModel body;

    public UserExtendInfoBodyModel getBody() {
        return body;
    }

    public void setBody(UserExtendInfoBodyModel body) {
        this.body = body;
    }
}
