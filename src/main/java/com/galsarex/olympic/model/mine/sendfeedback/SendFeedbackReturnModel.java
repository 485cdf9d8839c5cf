/*
 * Feedback reply that adds a SendFeedbackBodyModel body to BaseModel; the body stays null unless
 * it is set.
 */
package com.galsarex.olympic.model.mine.sendfeedback;

import com.galsarex.olympic.model.base.BaseModel;

public class SendFeedbackReturnModel extends BaseModel{
    private SendFeedbackBodyModel body;

    public SendFeedbackBodyModel getBody() {
        return body;
    }

    public void setBody(SendFeedbackBodyModel body) {
        this.body = body;
    }
}
