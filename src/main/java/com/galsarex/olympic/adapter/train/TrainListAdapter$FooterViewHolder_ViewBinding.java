/*
 * Connects the load-more footer's progress bar, status text and layout to a
 * TrainListAdapter.FooterViewHolder by resource id, and nulls them again on unbind. All three
 * views are required, so the footer layout must contain each id. A second unbind throws
 * IllegalStateException because the first one clears the target.
 */
package com.galsarex.olympic.adapter.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class TrainListAdapter$FooterViewHolder_ViewBinding<T extends TrainListAdapter.FooterViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public TrainListAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pbLoad, "field 'mPbLoad'", ProgressBar.class);
    target.mTvLoadText = Utils.findRequiredViewAsType(source, R.id.tvLoadText, "field 'mTvLoadText'", TextView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind left target null, so calling it again ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbLoad = null;
    target.mTvLoadText = null;
    target.mLoadLayout = null;

    this.target = null;
  }
}
