/*
 * Connects a MembershipCardToBuyGoodsActivity to its layout. The constructor fills the title, the
 * package grid and the total price label, and routes clicks on the submit-order image to
 * submitOrder and on the back view to back. Both clickable views are kept in fields so that unbind
 * can remove their listeners before it drops the fields and target. Calling unbind twice throws
 * IllegalStateException.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MembershipCardToBuyGoodsActivity_ViewBinding<T extends MembershipCardToBuyGoodsActivity> implements Unbinder {
    protected T target;

    private View submitOrderView;
    private View backView;

    @UiThread
    public MembershipCardToBuyGoodsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        // Only the GridView is supplied here; its adapter and item listener are attached by the
        // activity in onCreate.
        target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gv_membership_card_to_buy_goods, "field 'gvGoods'", GridView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_membership_card_to_buy_goods_total_price, "field 'tvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_membership_card_to_buy_goods_submit_order, "method 'submitOrder'");
        submitOrderView = view;
        // The debouncing listener drops a tap that arrives before the previous one is handled, so
        // a double tap is less likely to submit two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitOrder(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.gvGoods = null;
        target.tvTotalPrice = null;

        // The listeners capture target, so they are removed before the view references go, and the
        // activity is no longer reachable from its views.
        submitOrderView.setOnClickListener(null);
        submitOrderView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
