/*
 * Binds the payment-type screen's views onto fields of the target activity and wires two click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view by id
 * inside the source view, casts it to the field's type, and stores it on the target. The two
 * clickable views are also kept here, so unbind can detach their listeners. unbind may run only
 * once: it nulls target, so a second call throws.
 */
package com.galsarex.olympic.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class PayTypeActivity_ViewBinding<T extends PayTypeActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses a null here to detect a repeated
     * call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on this view; no field on target
     * receives it.
     */
    private View backView;

    private View immediatePaymentView;

    @UiThread
    public PayTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws when the id is absent from source or the view
        // has another type; the quoted field name only feeds that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'title'", TextView.class);
        target.paymentNo = Utils.findRequiredViewAsType(source, R.id.payment_number, "field 'paymentNo'", TextView.class);
        target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'paymentPrice'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pay_type_list, "field 'mRecyclerView'",RecyclerView.class);
        target.tvTheActualAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_the_actual_amount_paid, "field 'tvTheActualAmountPaid'", TextView.class);
        target.rlParkingListView = Utils.findRequiredViewAsType(source,R.id.listview_parking_self_help_pay,"field 'rlParkingListView'",ListView.class);
        target.rlParkingCoupons = Utils.findRequiredViewAsType(source,R.id.rl_parking_coupons,"field 'rlParkingCoupons'", RelativeLayout.class);
        target.listViewParkingCoupons = Utils.findRequiredViewAsType(source,R.id.listview_parking_coupons,"field 'listViewParkingCoupons'",ListView.class);
        target.payTypeOrderView = Utils.findRequiredViewAsType(source,R.id.pay_type_order_view,"field 'payTypeOrderView'", RelativeLayout.class);
        target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
        target.paymentTime = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'paymentTime'", TextView.class);

        target.tvAutomaticallyPay = Utils.findRequiredViewAsType(source, R.id.right_automatically_pay,"field 'tvAutomaticallyPay'", TextView.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The debouncing listener filters out rapid repeated clicks before forwarding to doClick,
        // so a quick double tap calls back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back(clicked);
            }
        });
        // Looked up only for its click handler, which forwards to the target's payOrderRequest.
        view = Utils.findRequiredView(source, R.id.iv_immediate_payment, "method 'payOrderRequest'");
        immediatePaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.payOrderRequest(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because everything below has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // After this, the activity no longer refers to these views, and any code that reads these
        // fields afterwards sees null.
        target.title = null;
        target.paymentNo = null;
        target.paymentPrice = null;
        target.mRecyclerView = null;
        target.tvTheActualAmountPaid = null;
        target.rlParkingListView = null;
        target.rlParkingCoupons = null;
        target.listViewParkingCoupons = null;
        target.payTypeOrderView = null;
        target.ivHint = null;
        target.paymentTime = null;

        target.tvAutomaticallyPay = null;

        // Listeners are detached before the references are dropped, so a late click cannot call
        // into a target that has been unbound.
        backView.setOnClickListener(null);
        backView = null;
        immediatePaymentView.setOnClickListener(null);
        immediatePaymentView = null;

        this.target = null;
    }
}
