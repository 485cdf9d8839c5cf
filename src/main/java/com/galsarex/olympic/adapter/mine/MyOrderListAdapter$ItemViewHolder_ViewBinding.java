/*
 * Connects an ItemViewHolder to the views of one order row. The constructor finds eight views by
 * id in the inflated row and checks that each is present and of the right type. It then writes
 * them into the holder's package-visible fields. unbind nulls those fields and then the target, so
 * each binding can be undone only once.
 */
package com.galsarex.olympic.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MyOrderListAdapter$ItemViewHolder_ViewBinding<T extends MyOrderListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPaySource = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_pay_source, "field 'tvPaySource'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOperationStatusOfOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_type, "field 'tvOperationStatusOfOrderStatus'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_delete, "field 'tvDeleteOrder'", TextView.class);
    target.tvTotalCutAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_cut_amount, "field 'tvTotalCutAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_book_date, "field 'tvBookDate'", TextView.class);
    // The goods list is a nested RecyclerView, which lets every order row carry its own inner
    // adapter.
    target.myOrderGoodList = Utils.findRequiredViewAsType(source, R.id.my_order_good_list, "field 'myOrderGoodList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPaySource = null;
    target.tvOrderStatus = null;
    target.tvOperationStatusOfOrderStatus = null;
    target.tvDeleteOrder = null;
    target.tvTotalCutAmount = null;
    target.tvTotalAmount = null;
    target.tvBookDate = null;
    target.myOrderGoodList = null;

    // Dropping the target reference lets the holder be collected even if this binding object lives
    // longer.
    this.target = null;
  }
}
