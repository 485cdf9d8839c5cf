/*
 * Connects TrainDetailsActivity to its layout: the constructor looks up seven views into the
 * activity's fields and attaches debounced click handlers that call coachList, signUp and back,
 * keeping each clicked view so unbind can detach it. unbind nulls the fields and listeners and
 * then the target, so it may run only once.
 */
package com.galsarex.olympic.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class TrainDetailsActivity_ViewBinding<T extends TrainDetailsActivity> implements Unbinder {
  protected T target;

  private View viewCoaches;

  private View viewSignUp;

  private View viewBack;

  /**
   * Must run on the UI thread; each required lookup fails with the quoted description if the id is
   * missing from source or belongs to a view of another type.
   */
  @UiThread
  public TrainDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.llPictures = Utils.findRequiredViewAsType(source, R.id.ll_train_details_pictures, "field 'llPictures'", LinearLayout.class);
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_train_details_name, "field 'tvTrainName'", TextView.class);
    target.tvTrainCost = Utils.findRequiredViewAsType(source, R.id.tv_train_details_cost, "field 'tvTrainCost'", TextView.class);
    target.tvTrainAge = Utils.findRequiredViewAsType(source, R.id.tv_train_details_age, "field 'tvTrainAge'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_train_details_begin_time, "field 'tvBeginTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_train_details_coaches, "method 'coachList'");
    viewCoaches = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap starts only one coach screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coachList(p0);
      }
    });
    // One lookup serves both the tvSignUp field and the signUp handler, hence the description
    // naming both.
    view = Utils.findRequiredView(source, R.id.tv_train_details_sign_up, "field 'tvSignUp' and method 'signUp'");
    target.tvSignUp = Utils.castView(view, R.id.tv_train_details_sign_up, "field 'tvSignUp'", TextView.class);
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llPictures = null;
    target.tvTrainName = null;
    target.tvTrainCost = null;
    target.tvTrainAge = null;
    target.tvBeginTime = null;
    target.tvSignUp = null;

    // Removing the listeners stops a late click from calling into an activity whose fields are
    // already null.
    viewCoaches.setOnClickListener(null);
    viewCoaches = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
