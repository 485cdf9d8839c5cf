/*
 * Binds AddCarsActivity's title, spinner and number field by id, and sends clicks on the back view
 * and the add-car view to target.back and target.addCar through debouncing listeners. unbind
 * clears the three fields, removes both listeners and drops the target; a second call throws
 * IllegalStateException.
 */
package com.galsarex.olympic.activity.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class AddCarsActivity_ViewBinding<T extends AddCarsActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * backView and addCarView are kept only so that unbind can remove the listeners set in the
   * constructor.
   */
  private View addCarView;

  @UiThread
  public AddCarsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.spMyCar = Utils.findRequiredViewAsType(source, R.id.spinner_add_car, "field 'spMyCar'", Spinner.class);
    target.etCarNumb = Utils.findRequiredViewAsType(source, R.id.et_add_my_car_numb, "field 'etCarNumb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // The local view variable is reused for the second click target after the first listener has
    // been attached.
    view = Utils.findRequiredView(source, R.id.iv_add_my_car, "method 'addCar'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCar(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling it again fails here instead of
    // clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.spMyCar = null;
    target.etCarNumb = null;

    backView.setOnClickListener(null);
    backView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;

    this.target = null;
  }
}
