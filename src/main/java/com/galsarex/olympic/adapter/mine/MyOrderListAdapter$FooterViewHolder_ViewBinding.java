/*
 * Connects a FooterViewHolder to the views of its load-more footer. The constructor finds the
 * progress bar, the text and the layout by id in the inflated view, checks each one's type, and
 * stores them in the holder's fields. unbind clears those fields and then the target.
 */
package com.galsarex.olympic.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MyOrderListAdapter$FooterViewHolder_ViewBinding<T extends MyOrderListAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderListAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pbLoad, "field 'mPbLoad'", ProgressBar.class);
    target.mTvLoadText = Utils.findRequiredViewAsType(source, R.id.tvLoadText, "field 'mTvLoadText'", TextView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbLoad = null;
    target.mTvLoadText = null;
    target.mLoadLayout = null;

    this.target = null;
  }
}
