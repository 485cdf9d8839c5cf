/*
 * Binds MyCouponListActivity's view fields and click methods to the views inside a source view,
 * and later undoes that. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the target. The three tab labels and the back button also get listeners
 * that forward clicks to notUsed, alreadyUse, expired and back. unbind nulls the fields, removes
 * the four listeners and drops the target, so it succeeds only once.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galsarex.olympic.R;

public class MyCouponListActivity_ViewBinding<T extends MyCouponListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also stored in
   * target.tvNotUsed.
   */
  private View viewNotUsed;

  private View viewAlreadyUse;

  private View viewExpired;

  private View viewBack;

  @UiThread
  public MyCouponListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, and the quoted text names the field in the
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain View, so one reference serves the field, the listener and
    // viewNotUsed.
    view = Utils.findRequiredView(source, R.id.tv_not_used, "field 'tvNotUsed' and method 'notUsed'");
    target.tvNotUsed = Utils.castView(view, R.id.tv_not_used, "field 'tvNotUsed'", TextView.class);
    viewNotUsed = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not run the tab method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notUsed(v);
      }
    });
    target.ivNotUsed = Utils.findRequiredViewAsType(source, R.id.iv_not_used, "field 'ivNotUsed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_already_use, "field 'tvAlreadyUse' and method 'alreadyUse'");
    target.tvAlreadyUse = Utils.castView(view, R.id.tv_already_use, "field 'tvAlreadyUse'", TextView.class);
    viewAlreadyUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alreadyUse(v);
      }
    });
    target.ivAlreadyUse = Utils.findRequiredViewAsType(source, R.id.iv_already_use, "field 'ivAlreadyUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_expired, "field 'tvExpired' and method 'expired'");
    target.tvExpired = Utils.castView(view, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    viewExpired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expired(v);
      }
    });
    target.ivExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'ivExpired'", ImageView.class);
    target.bGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.bga_my_coupon_list, "field 'bGARefreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon_list, "field 'recyclerView'", RecyclerView.class);
    // The back button has no field; viewBack is the only reference kept, for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNotUsed = null;
    target.ivNotUsed = null;
    target.tvAlreadyUse = null;
    target.ivAlreadyUse = null;
    target.tvExpired = null;
    target.ivExpired = null;
    target.bGARefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    viewNotUsed.setOnClickListener(null);
    viewNotUsed = null;
    viewAlreadyUse.setOnClickListener(null);
    viewAlreadyUse = null;
    viewExpired.setOnClickListener(null);
    viewExpired = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
