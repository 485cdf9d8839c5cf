/*
 * Binds the four views of a goods row (background layout, name, original-price text and
 * discounted-price text) onto the holder. unbind clears them so the holder no longer keeps the
 * row's views. A lookup fails at once if its id is missing from the row layout.
 */
package com.galsarex.olympic.adapter.ticketsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MembershipCardToBuyGoodsAdapter$ViewHolder_ViewBinding<T extends MembershipCardToBuyGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MembershipCardToBuyGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_tem_vip_goods_payment, "field 'rlItem'", RelativeLayout.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_vip_goods_payment_price, "field 'payPrice'", TextView.class);
    target.payPrivilegePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_vip_goods_payment_prices, "field 'payPrivilegePrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlItem = null;
    target.goodName = null;
    target.payPrice = null;
    target.payPrivilegePrice = null;

    this.target = null;
  }
}
