/*
 * Adds one body field to BaseModel for the park-order reply; body is null until setBody runs.
 */
package com.galsarex.olympic.model.parking.getparkorder;

import com.galsarex.olympic.model.base.BaseModel;

public class GetParkOrderReturnModel extends BaseModel{

    private GetParkOrderBodyModel body;

    public GetParkOrderBodyModel getBody() {
        return body;
    }

    public void setBody(GetParkOrderBodyModel body) {
        this.body = body;
    }
}
