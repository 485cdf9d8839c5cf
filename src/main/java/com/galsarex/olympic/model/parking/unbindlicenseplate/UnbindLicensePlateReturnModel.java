/*
 * Adds one body field to BaseModel for the unbind-plate reply; body is null until setBody runs.
 */
package com.galsarex.olympic.model.parking.unbindlicenseplate;

import com.galsarex.olympic.model.base.BaseModel;

public class UnbindLicensePlateReturnModel extends BaseModel{

    private UnbindLicensePlateBodyModel body; //主体

    public UnbindLicensePlateBodyModel getBody() {
        return body;
    }

    public void setBody(UnbindLicensePlateBodyModel body) {
        this.body = body;
    }
}
