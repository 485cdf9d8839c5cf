/*
 * Wires ModifyPhoneNumberActivity's annotated fields and click handlers to its layout. The
 * constructor finds each view by id, assigns the target's fields and sets click listeners on four
 * views that forward to checkVerificationCode, getVerificationCode, readRules and back. unbind
 * clears the six fields, detaches the four listeners and drops the target, after which a second
 * call throws.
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

public class ModifyPhoneNumberActivity_ViewBinding<T extends ModifyPhoneNumberActivity> implements Unbinder {
  protected T target;

  private View viewGetVerificationCode;

  private View viewSubmit;

  private View viewReadRules;

  private View viewBack;

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.tvOldPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_replace_phone_old_numb, "field 'tvOldPhoneNumber'", TextView.class);
    target.ivReadRules = Utils.findRequiredViewAsType(source, R.id.iv_replace_phone_rules, "field 'ivReadRules'", ImageView.class);
    // The submit view is both the submitBtn field and the click target for checkVerificationCode.
    // It is looked up once and then cast, so a view of another type with this id fails the cast
    // with an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_replace_phone_submit_btn, "field 'submitBtn' and method 'checkVerificationCode'");
    target.submitBtn = Utils.castView(view, R.id.iv_replace_phone_submit_btn, "field 'submitBtn'", ImageView.class);
    viewSubmit = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap on submit
    // starts one code check, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVerificationCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvGetVerificationCode' and method 'getVerificationCode'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_replace_phone_verification_code, "field 'etVerificationCode'", EditText.class);
    // The rules click target is replace_phone_protocol, not the iv_replace_phone_rules image held
    // in ivReadRules; readRules only repaints that image.
    view = Utils.findRequiredView(source, R.id.replace_phone_protocol, "method 'readRules'");
    viewReadRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRules(p0);
      }
    });
    // back has no field; its view is kept in viewBack only so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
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
    target.ivReadRules = null;
    target.submitBtn = null;
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;

    // Removing the listeners ends each view's reference to the target through its anonymous
    // listener.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewReadRules.setOnClickListener(null);
    viewReadRules = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
