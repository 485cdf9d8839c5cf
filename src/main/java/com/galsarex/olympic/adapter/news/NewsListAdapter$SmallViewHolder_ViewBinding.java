/*
 * Looks up the six views of a small-image news row (a container, an image, and text views for
 * title, description, remark and date) and stores them in the holder's fields; unbind clears all
 * six and then the target reference.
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

public class NewsListAdapter$SmallViewHolder_ViewBinding<T extends NewsListAdapter.SmallViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewsListAdapter$SmallViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing id or mistyped view throws and leaves the
    // later fields unset.
    target.lvSmall = Utils.findRequiredViewAsType(source, R.id.lv_small, "field 'lvSmall'", LinearLayout.class);
    target.tvSmallName = Utils.findRequiredViewAsType(source, R.id.tv_item_news_list_small_type_name, "field 'tvSmallName'", TextView.class);
    target.ivSmallImg = Utils.findRequiredViewAsType(source, R.id.iv_item_news_list_small, "field 'ivSmallImg'", ImageView.class);
    target.tvSmallBody = Utils.findRequiredViewAsType(source, R.id.tv_item_news_list_small_type_new_describe, "field 'tvSmallBody'", TextView.class);
    target.tvSmallType = Utils.findRequiredViewAsType(source, R.id.tv_item_news_list_small_type_new_remark, "field 'tvSmallType'", TextView.class);
    target.tvSmallDate = Utils.findRequiredViewAsType(source, R.id.tv_item_news_list_date, "field 'tvSmallDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSmall = null;
    target.tvSmallName = null;
    target.ivSmallImg = null;
    target.tvSmallBody = null;
    target.tvSmallType = null;
    target.tvSmallDate = null;

    // Clearing target last is what makes a repeated call hit the already-cleared check above.
    this.target = null;
  }
}
