/*
 * Connects TrainingEvaluationActivity's annotated fields and submit handler to views in a source
 * view, and disconnects them again. The constructor resolves the title, user photo, text field and
 * four rating bars by id. Each lookup fails, naming the quoted field, if the view is missing or
 * has another type. A debounced click listener on the submit image forwards to target.comment.
 * unbind reverses all of this and may run only once per binding.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class TrainingEvaluationActivity_ViewBinding<T extends TrainingEvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the submit image.
   */
  private View commentView;

  @UiThread
  public TrainingEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_train_evaluation_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.etEvaluationContent = Utils.findRequiredViewAsType(source, R.id.et_train_evaluation_content, "field 'etEvaluationContent'", EditText.class);
    target.rbOverallEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_train_overall_evaluation, "field 'rbOverallEvaluation'", RatingBar.class);
    target.rbCoachScore = Utils.findRequiredViewAsType(source, R.id.rb_train_coach_score, "field 'rbCoachScore'", RatingBar.class);
    target.rbCourseArrangement = Utils.findRequiredViewAsType(source, R.id.rb_train_course_arrangement, "field 'rbCourseArrangement'", RatingBar.class);
    target.rbServiceAttitude = Utils.findRequiredViewAsType(source, R.id.rb_train_service_attitude, "field 'rbServiceAttitude'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.iv_train_comment, "method 'comment'");
    commentView = view;
    // The debouncing listener ignores clicks that follow too closely after one it has just
    // handled, so a quick double tap triggers comment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comment(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivUserPhoto = null;
    target.etEvaluationContent = null;
    target.rbOverallEvaluation = null;
    target.rbCoachScore = null;
    target.rbCourseArrangement = null;
    target.rbServiceAttitude = null;

    // The listener is cleared before the reference is dropped, so the view no longer keeps the
    // activity reachable.
    commentView.setOnClickListener(null);
    commentView = null;

    this.target = null;
  }
}
