/*
 * Connects the background, name and two price views of a MemberCardRechargeAdapter cell holder to
 * the cell layout, then releases them. The constructor fills all four fields, and unbind clears
 * them once.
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

public class MemberCardRechargeAdapter$ViewHolder_ViewBinding<T extends MemberCardRechargeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MemberCardRechargeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // the wrong class. A layout change is therefore caught when the holder is built.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_tem_vip_goods_payment, "field 'rlItem'", RelativeLayout.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_vip_goods_payment_price, "field 'payPrice'", TextView.class);
    target.payPrivilegePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_vip_goods_payment_prices, "field 'payPrivilegePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlItem = null;
    target.goodName = null;
    target.payPrice = null;
    target.payPrivilegePrice = null;

    this.target = null;
  }
}
