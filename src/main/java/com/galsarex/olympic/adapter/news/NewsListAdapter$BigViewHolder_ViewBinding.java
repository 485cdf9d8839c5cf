/*
 * Finds the three views of a big-image news row inside the inflated row view and assigns them to
 * the holder's fields; unbind later sets those fields back to null. The fields are usable only
 * between construction and unbind, and unbind may run once.
 */
package com.galsarex.olympic.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class NewsListAdapter$BigViewHolder_ViewBinding<T extends NewsListAdapter.BigViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewsListAdapter$BigViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lvBig = Utils.findRequiredViewAsType(source, R.id.lv_big, "field 'lvBig'", LinearLayout.class);
    target.tvBigName = Utils.findRequiredViewAsType(source, R.id.tv_item_news_list_big_type_name, "field 'tvBigName'", TextView.class);
    target.ivBigImg = Utils.findRequiredViewAsType(source, R.id.iv_item_news_list_big_type, "field 'ivBigImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBig = null;
    target.tvBigName = null;
    target.ivBigImg = null;

    this.target = null;
  }
}
