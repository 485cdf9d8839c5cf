/*
 * Binds the registration screen's views to a RegisterActivity. The constructor finds each view by
 * id in source, casts it into one of ten activity fields, and sends clicks on five views to the
 * activity's handlers through debouncing listeners. Those five views are kept here so that unbind
 * can detach their listeners after nulling the activity's fields. Call the constructor once after
 * inflation and call unbind once; a second call throws.
 */
package com.galsarex.olympic.activity.login;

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

/**
 * 注册页面
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The activity that receives the views. It is nulled by unbind, which makes a repeated unbind
   * detectable.
   */
  protected T target;

  /**
   * The five views given click listeners, kept only so that unbind can remove those listeners.
   */
  private View getCodeView;

  private View switchImgView;

  private View switchImgConfirmView;

  private View registerButtonView;

  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted description goes into that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_edit_verification_code, "field 'editVerificationCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edit_password_confirm, "field 'editPasswordConfirm'", EditText.class);
    // A single lookup serves both the tvGetVerificationCode field and the getVerificationCode
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'getVerificationCode'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of clicks calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode(p0);
      }
    });
    // warmPrompt takes no click handler, so it is found and cast in a single call.
    target.warmPrompt = Utils.findRequiredViewAsType(source, R.id.regist_warm_prompt, "field 'warmPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_img, "field 'switchImg' and method 'switchButton1'");
    target.switchImg = Utils.castView(view, R.id.iv_switch_img, "field 'switchImg'", ImageView.class);
    switchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchButton1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_switch_img, "field 'switchImgConfirm' and method 'switchButton2'");
    target.switchImgConfirm = Utils.castView(view, R.id.iv_confirm_switch_img, "field 'switchImgConfirm'", ImageView.class);
    switchImgConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchButton2(p0);
      }
    });
    // registerButton is both stored and wired to register, so RegisterActivity can change its text
    // in onCreate.
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'register'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", TextView.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    // The back view is bound for clicks only; the activity keeps no field for it.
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
    // Copied to a local so that the null check and the clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to its views once bindings are cleared.
    target.topTitle = null;
    target.editPhoneNumber = null;
    target.editVerificationCode = null;
    target.editPassword = null;
    target.editPasswordConfirm = null;
    target.tvGetVerificationCode = null;
    target.warmPrompt = null;
    target.switchImg = null;
    target.switchImgConfirm = null;
    target.registerButton = null;

    // Removing each listener stops later clicks from calling into the activity after unbind.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    switchImgView.setOnClickListener(null);
    switchImgView = null;
    switchImgConfirmView.setOnClickListener(null);
    switchImgConfirmView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so a second unbind fails at the null check above.
    this.target = null;
  }
}
