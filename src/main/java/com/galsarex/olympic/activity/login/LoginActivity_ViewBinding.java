/*
 * Binds the login screen's views to a LoginActivity. The constructor finds each view by id in
 * source, stores typed references in ten of the activity's fields, and sends clicks on six views
 * to the activity's handlers through debouncing listeners. The six clicked views are also kept
 * here so that unbind can detach their listeners. Call the constructor once after the layout is
 * inflated and call unbind once; a second unbind throws.
 */
package com.galsarex.olympic.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

/**
 * 登录页面
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of these six views gets a click listener in the constructor. They are kept only so that
   * unbind can clear those listeners.
   */
  private View switchLoginView;

  private View forgetPasswordView;

  private View getCodeView;

  private View warmPromptView;

  private View loginButtonView;

  private View registerButtonView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.switch_the_login, "field 'tvChange' and method 'change'");
    // castView checks that the found view is a TextView and throws with the given description
    // otherwise. One lookup therefore serves both the field and the click handler.
    target.tvChange = Utils.castView(view, R.id.switch_the_login, "field 'tvChange'", TextView.class);
    switchLoginView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap calls
    // change once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'forgetPassword' and method 'forgetPassword'");
    target.forgetPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword(p0);
      }
    });
    // These three inputs take no click handler, so each one is found and cast in a single call.
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.login_editNumber, "field 'editNumber'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.login_edit_password, "field 'editPassword'", EditText.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.login_edit_verification_code, "field 'editVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvVerificationCode' and method 'getVerificationCode'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvVerificationCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warm_prompt, "field 'warmPrompt' and method 'warmPrompt'");
    target.warmPrompt = Utils.castView(view, R.id.tv_warm_prompt, "field 'warmPrompt'", TextView.class);
    warmPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.warmPrompt(p0);
      }
    });
    target.warmPromptLayout = Utils.findRequiredViewAsType(source, R.id.warm_prompt, "field 'warmPromptLayout'", LinearLayout.class);
    // passwordView and VerificationCodeView are bound as plain View with no cast, so any view type
    // at those ids is accepted.
    target.passwordView = Utils.findRequiredView(source, R.id.password_view, "field 'passwordView'");
    target.VerificationCodeView = Utils.findRequiredView(source, R.id.verification_code_linearlayout, "field 'VerificationCodeView'");
    // The login and register buttons are bound for clicks only; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'login'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the view tree once bindings are
    // cleared.
    target.tvChange = null;
    target.forgetPassword = null;
    target.editNumber = null;
    target.editPassword = null;
    target.editVerificationCode = null;
    target.tvVerificationCode = null;
    target.warmPrompt = null;
    target.warmPromptLayout = null;
    target.passwordView = null;
    target.VerificationCodeView = null;

    // Removing each listener stops later clicks from reaching the activity after unbind.
    switchLoginView.setOnClickListener(null);
    switchLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    warmPromptView.setOnClickListener(null);
    warmPromptView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    // Set last, so a second unbind hits the null check above.
    this.target = null;
  }
}
