/*
 * Fills a VenueListAdapter.FooterViewHolder with its progress bar, load text and load layout,
 * found by id. unbind clears those fields and its own target, and may run only once.
 */
package com.galsarex.olympic.adapter.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class VenueListAdapter$FooterViewHolder_ViewBinding<T extends VenueListAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VenueListAdapter$FooterViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws if the footer layout lacks the id or the view is of another type.
    target.mPbLoad = Utils.findRequiredViewAsType(view, R.id.pbLoad, "field 'mPbLoad'", ProgressBar.class);
    target.mTvLoadText = Utils.findRequiredViewAsType(view, R.id.tvLoadText, "field 'mTvLoadText'", TextView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(view, R.id.loadLayout, "field 'mLoadLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbLoad = null;
    target.mTvLoadText = null;
    target.mLoadLayout = null;

    this.target = null;
  }
}
