/*
 * Connects the car icon, plate text and delete icon of a DeleteCarAdapter row holder to the row
 * layout, then releases them. The constructor must run before these fields are read, and unbind
 * may run only once.
 */
package com.galsarex.olympic.adapter.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class DeleteCarAdapter$ViewHolder_ViewBinding<T extends DeleteCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteCarAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from source or the
    // view has a different type. A broken layout therefore fails when the holder is built.
    target.ivMyCard = Utils.findRequiredViewAsType(source, R.id.iv_my_car, "field 'ivMyCard'", ImageView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_delete_my_car, "field 'tvCarNumber'", TextView.class);
    target.ivDeleteCar = Utils.findRequiredViewAsType(source, R.id.iv_delete_my_car, "field 'ivDeleteCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMyCard = null;
    target.tvCarNumber = null;
    target.ivDeleteCar = null;

    this.target = null;
  }
}
