/*
 * Adds one body field to BaseModel for the my-car reply; body is null until setBody runs.
 */
package com.galsarex.olympic.model.parking.querymycarlist;

import com.galsarex.olympic.model.base.BaseModel;

public class QueryMyCarListReturnModel extends BaseModel{

    private QueryMyCarListBodyModel body;

    public QueryMyCarListBodyModel getBody() {
        return body;
    }

    public void setBody(QueryMyCarListBodyModel body) {
        this.body = body;
    }
}
