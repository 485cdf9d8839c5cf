/*
 * Adds one body field to BaseModel for the payment-record reply; body is null until setBody runs.
 */
package com.galsarex.olympic.model.parking.querypaymentrecords;

import com.galsarex.olympic.model.base.BaseModel;

public class QueryPaymentRecordsReturnModel extends BaseModel{

    private QueryPaymentRecordsBodyModel body;

    public QueryPaymentRecordsBodyModel getBody() {
        return body;
    }

    public void setBody(QueryPaymentRecordsBodyModel body) {
        this.body = body;
    }
}
