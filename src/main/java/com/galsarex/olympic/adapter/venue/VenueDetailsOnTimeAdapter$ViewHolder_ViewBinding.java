/*
 * Connects a VenueDetailsOnTimeAdapter.ViewHolder to its row by finding the title, date, order
 * icon and date container by id and storing them in the holder. unbind releases them again and may
 * run only once.
 */
package com.galsarex.olympic.adapter.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class VenueDetailsOnTimeAdapter$ViewHolder_ViewBinding<T extends VenueDetailsOnTimeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VenueDetailsOnTimeAdapter$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.title = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(view, R.id.item_date, "field 'date'", TextView.class);
    target.order = Utils.findRequiredViewAsType(view, R.id.item_order, "field 'order'", ImageView.class);
    target.itemViewDate = Utils.findRequiredViewAsType(view, R.id.item_view_date, "field 'itemViewDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.date = null;
    target.order = null;
    target.itemViewDate = null;

    this.target = null;
  }
}
