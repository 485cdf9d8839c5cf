/*
 * Binds the address-editing screen's views into the activity's fields and routes their events back
 * to it. The constructor looks up every view once and registers everything. Three TextWatchers
 * send each EditText's before, on and after callbacks to matching activity methods, and five
 * debounced click listeners send taps to activity handlers. unbind undoes all of this: it nulls
 * the activity's view fields, removes the watchers, clears the click listeners, and finally clears
 * target so that a second call throws. The private View fields keep the views that got listeners,
 * so unbind can still reach them after the activity's own fields are nulled.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class AddOrEditAddressInfoActivity_ViewBinding<T extends AddOrEditAddressInfoActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null is how unbind detects that it has already
   * run.
   */
  protected T target;

  /**
   * Each EditText view is kept together with its watcher, because removeTextChangedListener needs
   * the very instance that was added.
   */
  private View etReceiverNameView;

  private TextWatcher receiverNameWatcher;

  private View etReceiverPhoneNumberView;

  private TextWatcher receiverPhoneNumberWatcher;

  private View etDetailsAddressView;

  private TextWatcher detailsAddressWatcher;

  private View ivConfirmView;

  /**
   * Click-only containers: the activity has no field for them, so these references are the only
   * way unbind can clear their listeners.
   */
  private View locationAreaView;

  private View streetView;

  private View defaultAddressView;

  private View backView;

  /**
   * source is the root view searched for each id. findRequiredView throws if an id is absent, and
   * the quoted description names the field and methods in that error.
   */
  @UiThread
  public AddOrEditAddressInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // The view is fetched untyped first because the same instance is both cast into the activity
    // field and used as the watcher host.
    view = Utils.findRequiredView(source, R.id.et_receiver_name, "field 'etReceiverName', method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    target.etReceiverName = Utils.castView(view, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    etReceiverNameView = view;
    // Each callback is passed through one to one with its original arguments, so the activity sees
    // all three text-change phases.
    receiverNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(receiverNameWatcher);
    // This watcher targets the PhoneNumber-suffixed methods, so the activity can tell which field
    // changed without inspecting the view.
    view = Utils.findRequiredView(source, R.id.et_receiver_phone_number, "field 'etReceiverPhoneNumber', method 'beforeTextChangedPhoneNumber', method 'onTextChangedPhoneNumber', and method 'afterTextChangedPhoneNumber'");
    target.etReceiverPhoneNumber = Utils.castView(view, R.id.et_receiver_phone_number, "field 'etReceiverPhoneNumber'", EditText.class);
    etReceiverPhoneNumberView = view;
    receiverPhoneNumberWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(receiverPhoneNumberWatcher);
    // Display-only text fields with no listeners; taps are handled by their row containers
    // rl_location_area and rl_street below.
    target.tvLocationArea = Utils.findRequiredViewAsType(source, R.id.tv_location_area, "field 'tvLocationArea'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_details_address, "field 'etDetailsAddress', method 'beforeTextChangedDetailsAddress', method 'onTextChangedDetailsAddress', and method 'afterTextChangedDetailsAddress'");
    target.etDetailsAddress = Utils.castView(view, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
    etDetailsAddressView = view;
    detailsAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedDetailsAddress(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChangedDetailsAddress(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedDetailsAddress(p0);
      }
    };
    ((TextView) view).addTextChangedListener(detailsAddressWatcher);
    target.ivDefaultAddress = Utils.findRequiredViewAsType(source, R.id.iv_default_address, "field 'ivDefaultAddress'", ImageView.class);
    // DebouncingOnClickListener ignores a second tap that arrives while a previous one is still
    // being handled, so confirm is not run twice by a double tap.
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'confirm'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // Unlike the other handlers, locationArea is called without the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_location_area, "method 'locationArea'");
    locationAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_street, "method 'selectStreet'");
    streetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStreet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_default_address, "method 'defaultAddress'");
    defaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultAddress(p0);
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

  /**
   * Order matters: the activity fields are cleared first, then each listener is detached from its
   * retained view, and target is cleared last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here rather than dereferencing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from holding on to views after unbinding.
    target.tvTitle = null;
    target.etReceiverName = null;
    target.etReceiverPhoneNumber = null;
    target.tvLocationArea = null;
    target.tvStreet = null;
    target.etDetailsAddress = null;
    target.ivDefaultAddress = null;
    target.ivConfirm = null;

    ((TextView) etReceiverNameView).removeTextChangedListener(receiverNameWatcher);
    // The watcher reference is dropped only after removal, since removal must be given the same
    // watcher object.
    receiverNameWatcher = null;
    etReceiverNameView = null;

    ((TextView) etReceiverPhoneNumberView).removeTextChangedListener(receiverPhoneNumberWatcher);
    receiverPhoneNumberWatcher = null;
    etReceiverPhoneNumberView = null;

    ((TextView) etDetailsAddressView).removeTextChangedListener(detailsAddressWatcher);
    detailsAddressWatcher = null;
    etDetailsAddressView = null;

    // Clearing the listeners releases the anonymous listeners, which each capture target.
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
    locationAreaView.setOnClickListener(null);
    locationAreaView = null;
    streetView.setOnClickListener(null);
    streetView = null;
    defaultAddressView.setOnClickListener(null);
    defaultAddressView = null;
    backView.setOnClickListener(null);
    backView = null;

    // From here on, any further unbind call throws.
    this.target = null;
  }
}
