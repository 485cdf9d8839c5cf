/*
 * Extends BaseModel with one body field holding the CreateOrderBodyModel, exposed through a plain
 * getter and setter.
 */
package com.galsarex.olympic.model.createorder;

import com.galsarex.olympic.model.base.BaseModel;

public class CreateOrderReturnModel extends BaseModel {

    private CreateOrderBodyModel body;

    public CreateOrderBodyModel getBody() {
        return body;
    }

    public void setBody(CreateOrderBodyModel body) {
        this.body = body;
    }
}
