/*
 * Extends BaseModel with one body reference for the phone-number change response; the body stays
 * null until setBody assigns it.
 */
package com.galsarex.olympic.model.mine.modifyphonenumber;

import com.galsarex.olympic.model.base.BaseModel;

public class ModifyPhoneNumberReturnModel extends BaseModel {

    private ModifyPhoneNumberBodyModel body;

    public ModifyPhoneNumberBodyModel getBody() {
        return body;
    }

    public void setBody(ModifyPhoneNumberBodyModel body) {
        this.body = body;
    }
}
