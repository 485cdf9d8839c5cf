/*
 * Adds one body field to BaseModel for the add-plate reply; body stays null until setBody is
 * called.
 */
package com.galsarex.olympic.model.parking.addlicenseplate;

import com.galsarex.olympic.model.base.BaseModel;

public class AddLicensePlateReturnModel extends BaseModel{

    private AddLicensePlateBodyModel body; //主体

    public AddLicensePlateBodyModel getBody() {
        return body;
    }

    public void setBody(AddLicensePlateBodyModel body) {
        this.body = body;
    }
}
