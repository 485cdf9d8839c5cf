/*
 * Binds the order confirmation screen. The constructor stores the title, the order ListView and
 * the total TextView in the activity's fields. It also routes debounced taps on back and
 * venues_order_confirm_ok to target.back and target.createOrderRequest. unbind clears those
 * fields, detaches both listeners and marks the binding finished, so a second call throws.
 */
package com.galsarex.olympic.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class BookVenuesOrderConfirmActivity_ViewBinding<T extends BookVenuesOrderConfirmActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View confirmOkView;

  @UiThread
  public BookVenuesOrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'title'", TextView.class);
    target.lvVenuesOrderConfirm = Utils.findRequiredViewAsType(source, R.id.lv_venues_order_confirm, "field 'lvVenuesOrderConfirm'", ListView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_venues_order_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Debouncing means a rapid double tap on confirm calls createOrderRequest once rather than
    // sending two create-order requests.
    view = Utils.findRequiredView(source, R.id.venues_order_confirm_ok, "method 'createOrderRequest'");
    confirmOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrderRequest(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.lvVenuesOrderConfirm = null;
    target.tvTotalPrice = null;

    backView.setOnClickListener(null);
    backView = null;
    // After this, taps on confirm no longer reach the activity, even if the view outlives the
    // binding.
    confirmOkView.setOnClickListener(null);
    confirmOkView = null;

    this.target = null;
  }
}
