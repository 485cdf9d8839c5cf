/*
 * Fills a VenueListAdapter.ItemViewHolder with the venue picture, name, price and location views,
 * found by id. unbind clears those fields and its own reference to the holder, so the holder stops
 * pointing at the row views.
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

public class VenueListAdapter$ItemViewHolder_ViewBinding<T extends VenueListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VenueListAdapter$ItemViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another type, so
    // item_venue_list must define all four.
    target.ivVenueList = Utils.findRequiredViewAsType(view, R.id.iv_item_venue_list, "field 'ivVenueList'", ImageView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(view, R.id.tv_item_venue_list_name, "field 'tvVenueName'", TextView.class);
    target.tvVenuePrice = Utils.findRequiredViewAsType(view, R.id.tv_item_venue_list_price, "field 'tvVenuePrice'", TextView.class);
    target.tvVenueLocation = Utils.findRequiredViewAsType(view, R.id.tv_venue_list_location, "field 'tvVenueLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivVenueList = null;
    target.tvVenueName = null;
    target.tvVenuePrice = null;
    target.tvVenueLocation = null;

    this.target = null;
  }
}
