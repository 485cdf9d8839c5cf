/*
 * Connects the coach details activity to its layout. The constructor finds each required view by
 * id, stores it in the matching activity field and sends clicks on the back view to the activity's
 * back method. unbind undoes this by clearing every field and the click listener. The constructor
 * runs once per binding and unbind may run once; a second unbind throws because target is already
 * null.
 */
package com.galsarex.olympic.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class TrainCoachDetailsActivity_ViewBinding<T extends TrainCoachDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewBack;

  @UiThread
  public TrainCoachDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.ivCoachPhoto = Utils.findRequiredViewAsType(source, R.id.iv_train_coach_detail_photo, "field 'ivCoachPhoto'", ImageView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_train_coach_detail_name, "field 'tvCoachName'", TextView.class);
    target.tvCoachSex = Utils.findRequiredViewAsType(source, R.id.tv_train_coach_detail_sex, "field 'tvCoachSex'", TextView.class);
    target.tvCoachAge = Utils.findRequiredViewAsType(source, R.id.tv_coach_detail_age, "field 'tvCoachAge'", TextView.class);
    target.tvCoachingYears = Utils.findRequiredViewAsType(source, R.id.tv_coach_detail_teach_year, "field 'tvCoachingYears'", TextView.class);
    target.tvTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_coach_detail_time, "field 'tvTrainTime'", TextView.class);
    target.tvTrainAddress = Utils.findRequiredViewAsType(source, R.id.tv_coach_detail_location, "field 'tvTrainAddress'", TextView.class);
    target.tvTeachingContent = Utils.findRequiredViewAsType(source, R.id.tv_coach_detail_teaching_content, "field 'tvTeachingContent'", TextView.class);
    target.tvCoachSummary = Utils.findRequiredViewAsType(source, R.id.tv_coach_detail_synopsis, "field 'tvCoachSummary'", TextView.class);
    target.rvCoachTeachingPhotos = Utils.findRequiredViewAsType(source, R.id.rv_teaching_atlas, "field 'rvCoachTeachingPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivCoachPhoto = null;
    target.tvCoachName = null;
    target.tvCoachSex = null;
    target.tvCoachAge = null;
    target.tvCoachingYears = null;
    target.tvTrainTime = null;
    target.tvTrainAddress = null;
    target.tvTeachingContent = null;
    target.tvCoachSummary = null;
    target.rvCoachTeachingPhotos = null;

    // Removing the listener drops the back view's reference to this binding and, through it, to
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
