/*
 * Connects the training registration layout to a TrainingRegistrationActivity and later
 * disconnects it. The constructor finds each view by id in source, casts it, and stores it in the
 * target's fields. For interactive views it also keeps a private reference together with the
 * listener it installed. The user name and phone number EditTexts get TextWatchers that forward
 * all three text callbacks, and six views get debounced click listeners that call target methods.
 * unbind removes exactly those listeners and clears every field. It works only once per instance,
 * because it nulls target and a second call throws.
 */
package com.galsarex.olympic.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class TrainingRegistrationActivity_ViewBinding<T extends TrainingRegistrationActivity> implements Unbinder {
  /**
   * Set in the constructor and used as the "already unbound" marker: a null value means unbind has
   * run.
   */
  protected T target;

  /**
   * Kept with userNameTextWatcher so that unbind can remove the same watcher instance from the
   * same view it was added to.
   */
  private View userNameView;

  private TextWatcher userNameTextWatcher;

  private View phoneNumberView;

  private TextWatcher phoneNumberTextWatcher;

  private View birthdayView;

  private View classTimeView;

  private View submitView;

  private View rulesView;

  private View protocolView;

  private View backView;

  @UiThread
  public TrainingRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // The view is fetched once as a plain View and then cast, so one reference serves the typed
    // field, the saved userNameView and the listener registration.
    view = Utils.findRequiredView(source, R.id.et_train_sign_up_user_name, "field 'etUserName', method 'beforeTextChangedUserName', method 'onTextChangedUserName', and method 'afterTextChangedUserName'");
    target.etUserName = Utils.castView(view, R.id.et_train_sign_up_user_name, "field 'etUserName'", EditText.class);
    userNameView = view;
    // Each callback passes its arguments to the target method unchanged. The activity therefore
    // sees the same start, count and after/before values that the EditText reports.
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedUserName(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChangedUserName(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedUserName(p0);
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    // The group and both radio buttons are only stored; no listener is attached, so the target
    // must read the checked state itself.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.train_sign_up_sex_rg, "field 'rgSex'", RadioGroup.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_train_sign_up_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_train_sign_up_woman, "field 'rbWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.et_train_sign_up_phone_number, "field 'etPhoneNumber', method 'beforeTextChangedPhoneNumber', method 'onTextChangedPhoneNumber', and method 'afterTextChangedPhoneNumber'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_train_sign_up_phone_number, "field 'etPhoneNumber'", EditText.class);
    phoneNumberView = view;
    phoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedPhoneNumber(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChangedPhoneNumber(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedPhoneNumber(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_train_sign_up_birthday, "field 'etBirthday' and method 'birthday'");
    target.etBirthday = Utils.castView(view, R.id.et_train_sign_up_birthday, "field 'etBirthday'", EditText.class);
    birthdayView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while a previous click
    // is still being handled. A fast double tap therefore opens the birthday handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthday(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_train_sign_up_class_time, "field 'etClassTime' and method 'classDate'");
    target.etClassTime = Utils.castView(view, R.id.et_train_sign_up_class_time, "field 'etClassTime'", EditText.class);
    classTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classDate(p0);
      }
    });
    // The remarks field, the list and the two spinners get no listeners here, so they need no
    // saved View for unbind.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_train_sign_up_note, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_train_sign_up_submit, "field 'ivConfirmRegistration' and method 'confirmRegistration'");
    target.ivConfirmRegistration = Utils.castView(view, R.id.iv_train_sign_up_submit, "field 'ivConfirmRegistration'", ImageView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmRegistration(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_train_sign_up_rules, "field 'ivReadRules' and method 'readingProtocol'");
    target.ivReadRules = Utils.castView(view, R.id.iv_train_sign_up_rules, "field 'ivReadRules'", ImageView.class);
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readingProtocol(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_applicant_list, "field 'mRecyclerView'", RecyclerView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.spinner_start_date, "field 'startDate'", Spinner.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.spinner_start_time, "field 'startTime'", Spinner.class);
    // protocol_btn and back are bound only for clicks and never stored on target. Their references
    // live solely in this object so that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.protocol_btn, "method 'gotoProtocol'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProtocol(p0);
      }
    });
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
    // Guards against a double unbind. After the first call target is null, so a second call throws
    // instead of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields means the activity no longer holds these views once unbinding
    // is done.
    target.tvTitle = null;
    target.etUserName = null;
    target.rgSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etPhoneNumber = null;
    target.etBirthday = null;
    target.etClassTime = null;
    target.etRemarks = null;
    target.ivConfirmRegistration = null;
    target.ivReadRules = null;
    target.mRecyclerView = null;
    target.startDate = null;
    target.startTime = null;

    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    // The watcher is removed before it is dropped; nulling it first would leave
    // removeTextChangedListener with nothing to match.
    userNameTextWatcher = null;
    userNameView = null;
    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    phoneNumberView = null;
    // Passing null replaces the debounced listener, which captures target, so the view no longer
    // calls into the activity.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    classTimeView.setOnClickListener(null);
    classTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, after all the views have been released, so the guard above treats this binding
    // as finished.
    this.target = null;
  }
}
