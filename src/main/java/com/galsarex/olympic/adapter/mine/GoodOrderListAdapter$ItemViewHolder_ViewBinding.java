/*
 * Connects the seven views of one good-order row to the fields of
 * GoodOrderListAdapter.ItemViewHolder, and later releases them. ButterKnife.bind in the holder's
 * constructor creates this binding, so the fields are set before onBindViewHolder writes text and
 * images into them. unbind sets every field back to null and drops the target, so it can succeed
 * only once.
 */
package com.galsarex.olympic.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class GoodOrderListAdapter$ItemViewHolder_ViewBinding<T extends GoodOrderListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodOrderListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the id holds another view type. The quoted
    // field name goes into that error message.
    target.ivSourcePicture = Utils.findRequiredViewAsType(source, R.id.iv_my_order_source_picture, "field 'ivSourcePicture'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.item_my_order_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_good_cut_price, "field 'tvGoodCutPrice'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_place_original_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_good_count, "field 'tvGoodCount'", TextView.class);
    target.tvGoodDescribeFirst = Utils.findRequiredViewAsType(source, R.id.tv_good_describe_first, "field 'tvGoodDescribeFirst'", TextView.class);
    target.tvGoodDescribeSecond = Utils.findRequiredViewAsType(source, R.id.tv_good_describe_second, "field 'tvGoodDescribeSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSourcePicture = null;
    target.tvGoodName = null;
    target.tvGoodCutPrice = null;
    target.tvGoodPrice = null;
    target.tvGoodCount = null;
    target.tvGoodDescribeFirst = null;
    target.tvGoodDescribeSecond = null;

    this.target = null;
  }
}
