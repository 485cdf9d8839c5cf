/*
 * Wires a TrainingAppointmentActivity to its inflated layout. The constructor looks up fourteen
 * views by resource ID and stores them in the activity's fields. It then attaches click listeners
 * to five controls, which forward to the activity's back, left, right, reset and confirm methods.
 * Those five clicked views are also kept in this object so that unbind can later detach their
 * listeners. Construction needs the layout to already exist under source, and unbind may run only
 * once; afterwards the activity's view fields are null again.
 */
package com.galsarex.olympic.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;
import com.galsarex.olympic.view.fancycoverflow.Calendar.MonthDateView;
import com.galsarex.olympic.view.fancycoverflow.MyGridView;

public class TrainingAppointmentActivity_ViewBinding<T extends TrainingAppointmentActivity> implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null and later treats that null as
   * the sign that bindings were already cleared.
   */
  protected T target;

  /**
   * The five clicked views are kept only so unbind can remove their listeners; nothing else reads
   * them.
   */
  private View backView;

  private View leftView;

  private View rightView;

  private View resetView;

  private View confirmView;

  /**
   * Every lookup uses Butter Knife's required variants. These throw when the ID is absent from
   * source or the view has another type, so a layout missing any of these IDs fails here instead
   * of leaving a null field.
   */
  @UiThread
  public TrainingAppointmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.ivCoachPhoto = Utils.findRequiredViewAsType(source, R.id.iv_coach_photo, "field 'ivCoachPhoto'", ImageView.class);
    target.rbBlueRecommendedLevel = Utils.findRequiredViewAsType(source, R.id.rb_coach_blue_level, "field 'rbBlueRecommendedLevel'", RatingBar.class);
    target.rbRedRecommendedLevel = Utils.findRequiredViewAsType(source, R.id.rb_coach_red_level, "field 'rbRedRecommendedLevel'", RatingBar.class);
    target.tvCoachType = Utils.findRequiredViewAsType(source, R.id.tv_coach_type, "field 'tvCoachType'", TextView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
    target.tvCoachingYears = Utils.findRequiredViewAsType(source, R.id.tv_coach_years, "field 'tvCoachingYears'", TextView.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tv_coach_sports_type, "field 'tvSportType'", TextView.class);
    target.monthDateView = Utils.findRequiredViewAsType(source, R.id.month_date_view, "field 'monthDateView'", MonthDateView.class);
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvSelectedDate'", TextView.class);
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time_choose_time, "field 'tvSelectedTime'", TextView.class);
    target.lvCoachDetails = Utils.findRequiredViewAsType(source, R.id.coach_details, "field 'lvCoachDetails'", LinearLayout.class);
    target.tvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_train_time_choose_date, "field 'tvChooseDate'", TextView.class);
    target.gvSelectTimePeriod = Utils.findRequiredViewAsType(source, R.id.gv_train_time_choose_time, "field 'gvSelectTimePeriod'", MyGridView.class);
    // One local variable is reused for each clicked control, and each view is stored in its
    // matching field before its listener is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the next
    // main-loop pass, so a fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'left'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'right'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.right(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_train_time_choose_reset, "method 'reset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_train_time_choose_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the null check and the clearing use one value. A second
    // call finds the field null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivCoachPhoto = null;
    target.rbBlueRecommendedLevel = null;
    target.rbRedRecommendedLevel = null;
    target.tvCoachType = null;
    target.tvCoachName = null;
    target.tvCoachingYears = null;
    target.tvSportType = null;
    target.monthDateView = null;
    target.tvSelectedDate = null;
    target.tvSelectedTime = null;
    target.lvCoachDetails = null;
    target.tvChooseDate = null;
    target.gvSelectTimePeriod = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // Clearing target last marks this binder as spent for the check at the top of unbind.
    this.target = null;
  }
}
