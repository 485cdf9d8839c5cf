/*
 * Request payload for posting a comment on a training item: the comment text plus four rating
 * fields. All values are held as strings and are set only through the constructors.
 */
package com.galsarex.olympic.model.mine.createtraincomment;

import java.io.Serializable;

public class CreateTrainCommentRequestModel implements Serializable {

    private String trainId;
    private String content;
    private String overallEvaluation;
    private String courseArrangement;
    private String coachArrangement;
    private String serviceAttitude;
    private String fkId;

    /**
     * Full form that also records fkId; every argument is stored as given, with no checks for null
     * or empty text.
     */
    public CreateTrainCommentRequestModel(String trainId, String content, String overallEvaluation, String courseArrangement, String coachArrangement, String serviceAttitude, String fkId) {
        this.trainId = trainId;
        this.content = content;
        this.overallEvaluation = overallEvaluation;
        this.courseArrangement = courseArrangement;
        this.coachArrangement = coachArrangement;
        this.serviceAttitude = serviceAttitude;
        this.fkId = fkId;
    }

    /**
     * Same as the form above but without fkId, which therefore stays null in the built request.
     */
    public CreateTrainCommentRequestModel(String trainId, String content, String overallEvaluation, String courseArrangement, String coachArrangement, String serviceAttitude) {
        this.trainId = trainId;
        this.content = content;
        this.overallEvaluation = overallEvaluation;
        this.courseArrangement = courseArrangement;
        this.coachArrangement = coachArrangement;
        this.serviceAttitude = serviceAttitude;
    }
}
