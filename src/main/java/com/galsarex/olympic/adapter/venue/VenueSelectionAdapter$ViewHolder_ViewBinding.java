/*
 * Binds the two child views of VenueSelectionAdapter's row holder by id when constructed, and
 * clears them on unbind. Unbind works once; a second call throws IllegalStateException.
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

public class VenueSelectionAdapter$ViewHolder_ViewBinding<T extends VenueSelectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VenueSelectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error that findRequiredViewAsType raises when the
    // view is missing or of the wrong type.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_venue_selection, "field 'tvTypeName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_venue_selection, "field 'ivType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target field being null marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeName = null;
    target.ivType = null;

    this.target = null;
  }
}
