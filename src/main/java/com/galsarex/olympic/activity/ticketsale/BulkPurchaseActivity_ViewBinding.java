/*
 * Connects BulkPurchaseActivity to its layout: the constructor looks up five TextViews and stores
 * them into the activity's fields, then wires four clickable views to the activity's minus, add,
 * back and submitOrder methods. The clickable views are kept in fields only so unbind can remove
 * their listeners later. unbind may be called at most once after construction and clears every
 * reference the constructor set.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

/**
 * <p>批量购票页面XML绑定</p>
 */

public class BulkPurchaseActivity_ViewBinding<T extends BulkPurchaseActivity> implements Unbinder {

    /**
     * Set to null by unbind, which also marks that the bindings were already cleared.
     */
    protected T target;

    private View minusButton;
    private View addButton;
    private View backButton;
    private View submitButton;

    @UiThread
    public BulkPurchaseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view is not a TextView,
        // naming the quoted field in the message, so layout mismatches surface at bind time
        // instead of later as nulls.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_bulk_purchase_commodity_name, "field 'tvCommodityName'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_bulk_purchase_quantity, "field 'tvQuantity'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_bulk_ticket_price, "field 'tvPrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bulk_purchase_total_price, "field 'tvTotalPrice'", TextView.class);
        // 4个按钮点击事件
        View view;
        view = Utils.findRequiredView(source, R.id.rl_bulk_purchase_minus, "method 'minus'");
        minusButton = view;
        // DebouncingOnClickListener limits rapid repeat taps, so a fast double tap does not call
        // minus twice at the same moment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.minus(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bulk_purchase_add, "method 'add'");
        addButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bulk_purchase_total_submit_orders, "method 'submitOrder'");
        submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitOrder(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvCommodityName = null;
        target.tvQuantity = null;
        target.tvPrice = null;
        target.tvTotalPrice = null;

        // Removing the listeners breaks the link from the views back to the activity, so the views
        // no longer hold it after unbinding.
        minusButton.setOnClickListener(null);
        minusButton = null;
        addButton.setOnClickListener(null);
        addButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        submitButton.setOnClickListener(null);
        submitButton = null;

        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
