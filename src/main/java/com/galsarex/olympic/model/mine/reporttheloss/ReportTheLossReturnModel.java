/*
 * Card-loss reply that extends BaseModel and adds one ReportTheLossBodyModel body, which stays
 * null unless it is set.
 */
package com.galsarex.olympic.model.mine.reporttheloss;

import com.galsarex.olympic.model.base.BaseModel;

public class ReportTheLossReturnModel  extends BaseModel{
    private ReportTheLossBodyModel body;

    public ReportTheLossBodyModel getBody() {
        return body;
    }

    public void setBody(ReportTheLossBodyModel body) {
        this.body = body;
    }
}
