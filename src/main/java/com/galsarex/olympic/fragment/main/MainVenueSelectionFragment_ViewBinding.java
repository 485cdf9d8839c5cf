/*
 * Fills the four view fields of MainVenueSelectionFragment from its root view when constructed,
 * and unbind sets them back to null; it attaches no click handlers.
 */
package com.galsarex.olympic.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MainVenueSelectionFragment_ViewBinding<T extends MainVenueSelectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainVenueSelectionFragment_ViewBinding(T target, View source) {
    // Each lookup fails with the quoted description if the id is missing or has another type, so
    // the layout must contain all four.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.ivScreening = Utils.findRequiredViewAsType(source, R.id.right_screening, "field 'ivScreening'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_venue_selection, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.back = null;
    target.ivScreening = null;
    target.recyclerView = null;

    this.target = null;
  }
}
