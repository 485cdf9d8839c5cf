/*
 * Connects a PayOrderActivity to its layout. The constructor fills title and etPayPassword and
 * routes clicks on the back view to back and on the confirm button to payConfirm. Both clickable
 * views are kept so that unbind can remove their listeners. unbind then clears target, so a second
 * call throws IllegalStateException.
 */
package com.galsarex.olympic.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View payConfirmView;

  @UiThread
  public PayOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'title'", TextView.class);
    // If et_pay_password is missing or is not an EditText, binding fails here with an exception
    // that names etPayPassword.
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "method 'payConfirm'");
    payConfirmView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, which
    // cuts down on duplicate pay-check requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.payConfirm(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field references are cleared so the activity no longer points at views from the layout
    // it is leaving.
    target.title = null;
    target.etPayPassword = null;

    backView.setOnClickListener(null);
    backView = null;
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;

    this.target = null;
  }
}
