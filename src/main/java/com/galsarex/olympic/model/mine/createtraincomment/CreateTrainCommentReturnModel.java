/*
 * Extends BaseModel with one body reference for the comment-creation response; the body stays null
 * until setBody sets it.
 */
package com.galsarex.olympic.model.mine.createtraincomment;

import com.galsarex.olympic.model.base.BaseModel;

public class CreateTrainCommentReturnModel extends BaseModel {

    private CreateTrainCommentBodyModel body;

    public CreateTrainCommentBodyModel getBody() {
        return body;
    }

    public void setBody(CreateTrainCommentBodyModel body) {
        this.body = body;
    }
}
