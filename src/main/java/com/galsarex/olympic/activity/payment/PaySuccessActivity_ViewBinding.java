/*
 * Connects a PaySuccessActivity to its layout. The constructor fills four TextView fields and
 * routes clicks on both the back view and the view-order button to the same back method. Each
 * clickable view is kept in its own field because unbind has to remove both listeners. unbind then
 * clears target, so a second call throws IllegalStateException.
 */
package com.galsarex.olympic.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View viewOrderView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'title'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_number, "field 'tvOrderNumber'", TextView.class);
    // All four labels are required, so a layout without any one of these ids fails at bind time
    // rather than when the order reply arrives.
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_amount, "field 'tvOrderAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    // The description names 'back' because btn_view_order shares that handler. The string appears
    // only in the exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_view_order, "method 'back'");
    viewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvOrderName = null;
    target.tvOrderNumber = null;
    target.tvOrderAmount = null;

    // Both listeners capture target, so they are detached here before the view fields are dropped.
    backView.setOnClickListener(null);
    backView = null;
    viewOrderView.setOnClickListener(null);
    viewOrderView = null;

    this.target = null;
  }
}
