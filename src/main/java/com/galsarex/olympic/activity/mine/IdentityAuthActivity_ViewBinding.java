/*
 * Assigns the identity screen's title, submit button, two input fields and phone view into the
 * activity, and forwards debounced clicks on submit and back. unbind nulls those fields, clears
 * both listeners and clears target, so a second unbind throws.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class IdentityAuthActivity_ViewBinding<T extends IdentityAuthActivity> implements Unbinder {
  protected T target;

  /**
   * The submit and back views are kept here so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View submitBtnView;

  private View backView;

  @UiThread
  public IdentityAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // submit_btn is both an activity field and a click source, so it is fetched untyped once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submitInformation'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInformation(p0);
      }
    });
    // These three are plain lookups with no listeners; the activity reads their text when
    // submitting.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.identity_card, "field 'idNumber'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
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
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.submitBtn = null;
    target.userName = null;
    target.idNumber = null;
    target.phoneNumber = null;

    // Clearing the listeners releases the anonymous listeners that capture target.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
