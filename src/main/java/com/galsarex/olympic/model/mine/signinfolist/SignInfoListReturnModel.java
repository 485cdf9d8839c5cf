/*
 * Sign-in list reply: BaseModel plus a SignInfoListBodyModel body, which stays null unless it is
 * set.
 */
package com.galsarex.olympic.model.mine.signinfolist;

import com.galsarex.olympic.model.base.BaseModel;

public class SignInfoListReturnModel extends BaseModel{
    private SignInfoListBodyModel body;

    public SignInfoListBodyModel getBody() {
        return body;
    }

    public void setBody(SignInfoListBodyModel body) {
        this.body = body;
    }
}
