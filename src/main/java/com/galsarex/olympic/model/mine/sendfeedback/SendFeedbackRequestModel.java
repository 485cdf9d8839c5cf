/*
 * Feedback request carrying only the feedback text, fixed at construction since the class has no
 * setter.
 */
package com.galsarex.olympic.model.mine.sendfeedback;

import java.io.Serializable;

public class SendFeedbackRequestModel implements Serializable {
    private String content;         //意见内容

    public SendFeedbackRequestModel(String content) {
        this.content = content;
    }
}
