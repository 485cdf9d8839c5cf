/*
 * Empty serializable body for the training-comment response; it has no fields.
 */
package com.galsarex.olympic.model.mine.createtraincomment;

import java.io.Serializable;

public class CreateTrainCommentBodyModel implements Serializable {

    public CreateTrainCommentBodyModel() {
        super();
    }
}
