/*
 * Adds one body field to BaseModel for the fee query reply; body is null until setBody runs.
 */
package com.galsarex.olympic.model.parking.queryparkingfees;

import com.galsarex.olympic.model.base.BaseModel;

public class QueryParkingFeesReturnModel extends BaseModel{

    private QueryParkingFeesBodyModel body;

    public QueryParkingFeesBodyModel getBody() {
        return body;
    }

    public void setBody(QueryParkingFeesBodyModel body) {
        this.body = body;
    }
}
