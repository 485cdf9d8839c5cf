/*
 * Binds the order-list screen's views into a MyOrderListActivity and sends their clicks back to
 * it, then undoes that wiring. The constructor looks up each view by id in source, casts it and
 * stores it in the target's fields. The five tab labels and the back view also get a debouncing
 * click listener that calls the matching target method, and each of those views is kept in a
 * private field. unbind must follow the constructor and may run once: it nulls the target's view
 * fields, removes the six stored listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

/**
 * 我的订单 view 注入
 */
public class MyOrderListActivity_ViewBinding<T extends MyOrderListActivity> implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, and that is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Views held so that unbind can remove their click listeners; the constructor sets each one
     * alongside its listener.
     */
    private View backView;

    private View wholeView;

    private View pendingPaymentView;

    private View toUseView;

    private View pendingEvaluationView;

    private View refundView;

    @UiThread
    public MyOrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field, and the method where there is one, in the error
        // Butterknife raises when the id is missing from source or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        // tv_whole is looked up once as a plain View so that the same instance can be cast into
        // the field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_whole, "field 'tvWhole' and method 'whole'");
        target.tvWhole = Utils.castView(view, R.id.tv_whole, "field 'tvWhole'", TextView.class);
        wholeView = view;
        // The debouncing listener suppresses rapid repeat taps before doClick forwards the view to
        // the activity's whole method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.whole(v);
            }
        });
        // The icon next to each tab is bound as a field with no listener, so tapping it triggers
        // nothing through this binding.
        target.ivWhole = Utils.findRequiredViewAsType(source, R.id.iv_whole, "field 'ivWhole'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_pending_payment, "field 'tvPendingPayment' and method 'pendingPayment'");
        target.tvPendingPayment = Utils.castView(view, R.id.tv_pending_payment, "field 'tvPendingPayment'", TextView.class);
        pendingPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pendingPayment(v);
            }
        });
        target.ivPendingPayment = Utils.findRequiredViewAsType(source, R.id.iv_pending_payment, "field 'ivPendingPayment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_use, "field 'tvToUse' and method 'toUse'");
        target.tvToUse = Utils.castView(view, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
        toUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toUse(v);
            }
        });
        target.ivToUse = Utils.findRequiredViewAsType(source, R.id.iv_to_use, "field 'ivToUse'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_pending_evaluation, "field 'tvPendingEvaluation' and method 'pendingEvaluation'");
        target.tvPendingEvaluation = Utils.castView(view, R.id.tv_pending_evaluation, "field 'tvPendingEvaluation'", TextView.class);
        pendingEvaluationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pendingEvaluation(v);
            }
        });
        target.ivPendingEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_pending_evaluation, "field 'ivPendingEvaluation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'refund'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refund(v);
            }
        });
        target.ivRefund = Utils.findRequiredViewAsType(source, R.id.iv_refund, "field 'ivRefund'", ImageView.class);
        // The refresh layout and recycler view are bound without listeners; the activity gets only
        // the references.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_order_list,
                "field 'mRecyclerView'", RecyclerView.class);
        // back is bound for its click handler alone, with no target field, so backView is the one
        // reference this class keeps to it.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    /**
     * Reverses everything the constructor did. It must run on a live binding: a second call fails
     * the null check below.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvWhole = null;
        target.ivWhole = null;
        target.tvPendingPayment = null;
        target.ivPendingPayment = null;
        target.tvToUse = null;
        target.ivToUse = null;
        target.tvPendingEvaluation = null;
        target.ivPendingEvaluation = null;
        target.tvRefund = null;
        target.ivRefund = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // Each stored view was set in the constructor, so it is non-null here. Removing its
        // listener stops a later click from calling a method on the detached activity.
        wholeView.setOnClickListener(null);
        wholeView = null;
        pendingPaymentView.setOnClickListener(null);
        pendingPaymentView = null;
        toUseView.setOnClickListener(null);
        toUseView = null;
        pendingEvaluationView.setOnClickListener(null);
        pendingEvaluationView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Cleared last so that the guard at the top rejects any further unbind.
        this.target = null;
    }
}
