/*
 * Extends BaseModel with one body reference for the address-list response; the body stays null
 * until setBody stores one.
 */
package com.galsarex.olympic.model.mine.myaddresslist;

import com.galsarex.olympic.model.base.BaseModel;

public class MyAddressListReturnModel extends BaseModel {

    private MyAddressListBodyModel body;

    public MyAddressListBodyModel getBody() {
        return body;
    }

    public void setBody(MyAddressListBodyModel body) {
        this.body = body;
    }
}
