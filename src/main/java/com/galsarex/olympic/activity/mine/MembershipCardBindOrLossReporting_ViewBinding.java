/*
 * Connects the bind-or-report activity's six view fields, and routes clicks on the code label, the
 * confirm image and the back view to getVerificationCode, bindOrLossReporting and back. The
 * constructor stores target and the three clickable views. unbind nulls the fields, detaches the
 * three listeners and clears target, so it succeeds only once.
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

public class MembershipCardBindOrLossReporting_ViewBinding<T extends MembershipCardBindOrLossReporting> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * matching target fields are nulled; back has no target field at all.
   */
  private View viewVerificationCode;

  private View viewConfirm;

  private View viewBack;

  @UiThread
  public MembershipCardBindOrLossReporting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.etMembershipCardBind = Utils.findRequiredViewAsType(source, R.id.et_vip_card_bind_numb, "field 'etMembershipCardBind'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // One lookup serves both tvVerificationCode and its click handler, which reaches
    // getVerificationCode; getVerificationCode itself disables this same view during the
    // countdown.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'getVerificationCode'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    viewVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerificationCode(v);
      }
    });
    // The confirm image is likewise both a field, whose image onCreate switches between bind and
    // loss report, and the trigger for bindOrLossReporting.
    view = Utils.findRequiredView(source, R.id.iv_confirm_bind_or_loss_reporting, "field 'ivConfirmBindOrLossReporting' and method 'bindOrLossReporting'");
    target.ivConfirmBindOrLossReporting = Utils.castView(view, R.id.iv_confirm_bind_or_loss_reporting, "field 'ivConfirmBindOrLossReporting'", ImageView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindOrLossReporting(v);
      }
    });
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
    // A repeated unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etMembershipCardBind = null;
    target.tvPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;
    target.ivConfirmBindOrLossReporting = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable.
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
