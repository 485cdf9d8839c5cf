/*
 * Connects ModifyNewPhoneNumberActivity's annotated fields and click handlers to its layout. The
 * constructor finds each view by id, stores it in the target's field and attaches click listeners
 * that call the handler methods; unbind undoes all of it. The three listener views are kept here
 * so unbind can detach them after the target's fields are cleared.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class ModifyNewPhoneNumberActivity_ViewBinding<T extends ModifyNewPhoneNumberActivity> implements Unbinder {
  protected T target;

  private View viewSubmit;

  private View viewGetVerificationCode;

  private View viewReadRules;

  @UiThread
  public ModifyNewPhoneNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is not under
    // source. A layout missing any of these views therefore fails at bind time rather than later
    // through a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.tvOldPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone_old_numb, "field 'tvOldPhoneNumber'", TextView.class);
    target.etNewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_modify_phone_new_numb, "field 'etNewPhoneNumber'", EditText.class);
    target.ivReadRules = Utils.findRequiredViewAsType(source, R.id.modify_phone_protocol, "field 'ivReadRules'", ImageView.class);
    // This view is both a field and a click target. It is found once and cast to TextView for the
    // field, and the same View gets the listener; getVerificationCode takes no argument, so the
    // clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvGetVerificationCode' and method 'getVerificationCode'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_modify_phone_verification_code, "field 'etVerificationCode'", EditText.class);
    // The rules click target is the replace_phone_protocol view, not the modify_phone_protocol
    // image held in ivReadRules; readRules only changes that image.
    view = Utils.findRequiredView(source, R.id.replace_phone_protocol, "method 'readRules'");
    viewReadRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRules(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_phone_submit, "method 'verificationCode'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verificationCode(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvOldPhoneNumber = null;
    target.etNewPhoneNumber = null;
    target.ivReadRules = null;
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;

    // Removing the listeners ends each view's reference to the target through the anonymous
    // listener classes.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewReadRules.setOnClickListener(null);
    viewReadRules = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
