/*
 * Connects the plate, entry-time and pay-button views of a ParkingListAdapter row holder to the
 * row layout, then releases them. The constructor fills the fields, and unbind clears them once.
 */
package com.galsarex.olympic.adapter.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class ParkingListAdapter$CustomViewHolder_ViewBinding<T extends ParkingListAdapter.CustomViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ParkingListAdapter$CustomViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if its id is missing or the view is not
    // a TextView. A bad layout therefore fails when the holder is created.
    target.tvMyCards = Utils.findRequiredViewAsType(source, R.id.tv_item_parking_list_my_cars, "field 'tvMyCards'", TextView.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.tv_item_parking_list_my_into_date, "field 'tvEntryTime'", TextView.class);
    target.toPayBtn = Utils.findRequiredViewAsType(source, R.id.to_pay_btn, "field 'toPayBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyCards = null;
    target.tvEntryTime = null;
    target.toPayBtn = null;

    this.target = null;
  }
}
