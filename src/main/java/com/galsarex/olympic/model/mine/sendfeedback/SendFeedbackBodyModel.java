/*
 * Serializable body for the feedback reply, with no fields of its own.
 */
package com.galsarex.olympic.model.mine.sendfeedback;

import java.io.Serializable;

public class SendFeedbackBodyModel implements Serializable{
    /*
    * 意见反馈
    * */
}
