/*
 * Binds MemberInformationActivity's annotated fields and handlers to views found under a root
 * view. The constructor looks up each required view, casts it into the target's field, and
 * attaches debounced click listeners or TextWatchers that forward to the matching target methods.
 * It keeps each listened view and watcher so unbind can detach them and clear the target's fields.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

/**
 * T lets a subclass of the activity serve as the target.
 */
public class MemberInformationActivity_ViewBinding<T extends MemberInformationActivity> implements Unbinder {
  protected T target;

  /**
   * The views are kept only so that unbind can remove the listeners added in the constructor.
   */
  private View submitBtnView;

  private View userNameView;

  private TextWatcher userNameTextWatcher;

  private View vipPhotoView;

  private View ivVipRulesView;

  private View tvRulesView;

  private View purchaseNoticeView;

  private View idNumberView;

  private TextWatcher idNumberTextWatcher;

  private View backView;

  @UiThread
  public MemberInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups raise an error that quotes the description string when an id is
    // absent from source, so a layout missing any of these ids fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submitInformation'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", ImageView.class);
    submitBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // submitInformation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitInformation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName', method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", EditText.class);
    userNameView = view;
    // Each callback passes its arguments unchanged to the target's hook of the same name.
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.manRb = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'manRb'", RadioButton.class);
    target.womanRb = Utils.findRequiredViewAsType(source, R.id.woman_rb, "field 'womanRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.identity_card, "field 'idNumber', method 'beforeChanged', method 'onChanged', and method 'afterChanged'");
    target.idNumber = Utils.castView(view, R.id.identity_card, "field 'idNumber'", EditText.class);
    idNumberView = view;
    // The ID field's watcher calls the differently named hooks beforeChanged, onChanged and
    // afterChanged.
    idNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeChanged(s, start, count, after);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(idNumberTextWatcher);
    // The photo view is both a field and the click target that opens the photo source dialog.
    view = Utils.findRequiredView(source, R.id.vip_photo, "field 'vipPhoto' and method 'uploadPhoto'");
    target.vipPhoto = Utils.castView(view, R.id.vip_photo, "field 'vipPhoto'", ImageView.class);
    vipPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadPhoto(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_rules, "field 'tvReadRules' and method 'readingProtocol'");
    target.tvReadRules = Utils.castView(view, R.id.iv_vip_rules, "field 'tvReadRules'", ImageView.class);
    ivVipRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readingProtocol(v);
      }
    });
    // tv_rules has no field, only the readingProtocol handler, so tapping the text or the icon
    // toggles the same flag.
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'readingProtocol'");
    tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readingProtocol(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.annual_card_purchase_notice, "method 'purchaseNotice'");
    purchaseNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.purchaseNotice(v);
      }
    });
    // back is bound only as a click handler; no field receives the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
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
    // target is set to null at the end of unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its references to the bound views.
    target.tvTitle = null;
    target.submitBtn = null;
    target.userName = null;
    target.sexRg = null;
    target.manRb = null;
    target.womanRb = null;
    target.idNumber = null;
    target.vipPhoto = null;
    target.tvReadRules = null;

    // Each listener is removed before its saved view is dropped. The text fields are cast back to
    // TextView, the type that holds the watchers.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    userNameTextWatcher = null;
    userNameView = null;
    ((TextView) idNumberView).removeTextChangedListener(idNumberTextWatcher);
    idNumberTextWatcher = null;
    idNumberView = null;
    vipPhotoView.setOnClickListener(null);
    vipPhotoView = null;
    ivVipRulesView.setOnClickListener(null);
    ivVipRulesView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
    purchaseNoticeView.setOnClickListener(null);
    purchaseNoticeView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
