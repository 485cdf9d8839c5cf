/*
 * Connects a BookVenuesOrderAdapter.ViewHolder to its row: the constructor finds five views by id
 * and stores them in the holder's fields, and unbind clears them again so the holder no longer
 * references the view tree. unbind may run only once.
 */
package com.galsarex.olympic.adapter.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class BookVenuesOrderAdapter$ViewHolder_ViewBinding<T extends BookVenuesOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookVenuesOrderAdapter$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is of another type,
    // so the layout must contain all five.
    target.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.item_venues_order_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDate = Utils.findRequiredViewAsType(view, R.id.tv_item_venues_order_date, "field 'tvGoodsDate'", TextView.class);
    target.tvGoodsDetail = Utils.findRequiredViewAsType(view, R.id.tv_item_venues_order_details, "field 'tvGoodsDetail'", TextView.class);
    target.tvGoodsPrcie = Utils.findRequiredViewAsType(view, R.id.tv_item_venues_order_price, "field 'tvGoodsPrcie'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_venue_order_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoodsName = null;
    target.tvGoodsDate = null;
    target.tvGoodsDetail = null;
    target.tvGoodsPrcie = null;
    target.ivDelete = null;

    this.target = null;
  }
}
