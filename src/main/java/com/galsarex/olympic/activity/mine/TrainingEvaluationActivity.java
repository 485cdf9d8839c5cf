/*
 * Collects a written review and four star ratings for a training and posts them to the server.
 * setupRatingListeners copies each RatingBar's value into a String field whenever it changes.
 * comment requires non-blank text and all four fields set, and only then calls submitComment,
 * which sends them with the "trainId" intent extra. Results and errors are shown as toasts, and
 * the screen stays open after success.
 */
package com.galsarex.olympic.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.mine.createtraincomment.CreateTrainCommentRequestModel;
import com.galsarex.olympic.model.mine.createtraincomment.CreateTrainCommentReturnModel;
import com.galsarex.olympic.request.mine.CreateTrainCommentRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingEvaluationActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.iv_train_evaluation_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.et_train_evaluation_content)
    EditText etEvaluationContent;
    @BindView(R.id.rb_train_overall_evaluation)
    RatingBar rbOverallEvaluation;
    @BindView(R.id.rb_train_coach_score)
    RatingBar rbCoachScore;
    @BindView(R.id.rb_train_course_arrangement)
    RatingBar rbCourseArrangement;
    @BindView(R.id.rb_train_service_attitude)
    RatingBar rbServiceAttitude;

    /**
     * Each score stays null until its bar reports a change, which is how comment tells an
     * untouched bar from a rated one; a score holds the float's text, so three stars is stored as
     * "3.0".
     */
    private String overallScore;
    private String coachScore;
    private String courseScore;
    private String serviceScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_evaluation);
        tvTitle.setText(R.string.evaluate);

        setupRatingListeners();
    }

    /**
     * 设置评价等级
     */
    public void setupRatingListeners() {
        rbOverallEvaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                overallScore = String.valueOf(rating);
            }
        });
        rbCoachScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar,  float rating, boolean fromUser) {
                coachScore = String.valueOf(rating);
            }
        });
        rbCourseArrangement.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                courseScore = String.valueOf(rating);
            }
        });
        rbServiceAttitude.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                serviceScore = String.valueOf(rating);
            }
        });
    }

    @OnClick(R.id.iv_train_comment)
    public void comment(View v) {
        // Trimming makes text made only of whitespace count as empty.
        String comments = etEvaluationContent.getText().toString().trim();
        if (!comments.isEmpty() && comments != null) {
            // A missing rating shows the same evaluation_content_cannot_be_empty message as empty
            // text, so both failures look alike to the user.
            if (overallScore == null || coachScore == null || courseScore == null || serviceScore == null) {
                Toast.makeText(getApplicationContext(), R.string.evaluation_content_cannot_be_empty, Toast.LENGTH_SHORT).show();
            } else {
                submitComment();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.evaluation_content_cannot_be_empty, Toast.LENGTH_SHORT).show();
        }
    }

    public void submitComment() {
        // Sends the untrimmed EditText text, not the trimmed copy checked in comment. The scores
        // go in the order overall, course, coach, service, which differs from the field order. If
        // a score were still null, String.valueOf would send the text "null"; comment prevents
        // that by checking all four first.
        dataManager.createService(CreateTrainCommentRequest.class)
                .createTrainComment(new CreateTrainCommentRequestModel(getIntent().getStringExtra("trainId"), etEvaluationContent.getText().toString(),
                        String.valueOf(overallScore), String.valueOf(courseScore), String.valueOf(coachScore), String.valueOf(serviceScore)))
                .enqueue(new Callback<CreateTrainCommentReturnModel>() {
                    @Override
                    public void onResponse(Call<CreateTrainCommentReturnModel> call, Response<CreateTrainCommentReturnModel> response) {
                        CreateTrainCommentReturnModel trainCommentReturnModel = response.body();
                        if (null != trainCommentReturnModel) {
                            HeaderModel headerModel = trainCommentReturnModel.getHeader();
                            if (null != headerModel) {
                                // The success toast needs a "0" status and a non-null body; a "0"
                                // status without a body shows nothing.
                                if (null != headerModel.getRetStatus() && "0".equals(headerModel.getRetStatus())) {
                                    if (null != trainCommentReturnModel.getBody()) {
                                        Toast.makeText(getApplicationContext(), R.string.evaluate_success, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A null or non-"0" status shows the server's own message.
                                    Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    // Network or parse failures show the error's description.
                    @Override
                    public void onFailure(Call<CreateTrainCommentReturnModel> call, Throwable t) {
                        // Falls back to toString() when the localized message is null, so the
                        // toast always has text.
                        Toast.makeText(getApplicationContext(), null != t.getLocalizedMessage() ? t.getLocalizedMessage() : t.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
