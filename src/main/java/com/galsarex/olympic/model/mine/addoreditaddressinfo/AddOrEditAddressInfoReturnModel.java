/*
 * Extends BaseModel with a single body reference for the add-or-edit address response; the body
 * stays null until setBody stores one.
 */
package com.galsarex.olympic.model.mine.addoreditaddressinfo;

import com.galsarex.olympic.model.base.BaseModel;

public class AddOrEditAddressInfoReturnModel extends BaseModel {

    private AddOrEditAddressInfoBodyModel body;

    public AddOrEditAddressInfoBodyModel getBody() {
        return body;
    }

    public void setBody(AddOrEditAddressInfoBodyModel body) {
        this.body = body;
    }
}
