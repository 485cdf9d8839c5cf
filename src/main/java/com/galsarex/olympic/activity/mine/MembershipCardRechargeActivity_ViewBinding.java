/*
 * Connects the recharge screen's fields and handlers to views in its layout and detaches them
 * again. The constructor looks up each required view by id and assigns it to the target. It adds a
 * TextWatcher on the amount field that forwards to onTextChanged and debounced click listeners for
 * back and submit. References to the views that got listeners are kept so unbind can remove them;
 * unbind works once, and a second call throws.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MembershipCardRechargeActivity_ViewBinding<T extends MembershipCardRechargeActivity>
        implements Unbinder {
    protected T target;

    private View rechargeAmountView;
    private TextWatcher rechargeAmountWatcher;
    private View backView;
    private View submitView;

    @UiThread
    public MembershipCardRechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is absent or
        // the view has another type, so the layout must contain every one of these ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        target.tvRechargeItems = Utils.findRequiredViewAsType(source, R.id.tv_membership_card_recharge_names, "field 'tvRechargeItems'", TextView.class);
        target.tvRechargeCard = Utils.findRequiredViewAsType(source, R.id.tv_membership_card_recharge_number, "field 'tvRechargeCard'", TextView.class);
        // The amount view is looked up once and serves both the field and the watcher; it is kept
        // in rechargeAmountView so unbind can remove the watcher.
        view = Utils.findRequiredView(source, R.id.recharge_amount, "field 'rechargeAmount' and method 'onTextChanged'");
        target.rechargeAmount = Utils.castView(view, R.id.recharge_amount, "field 'rechargeAmount'", EditText.class);
        rechargeAmountView = view;
        // Only the text-changed callback is forwarded; the before and after callbacks do nothing,
        // matching the TEXT_CHANGED callback named on the activity.
        rechargeAmountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(rechargeAmountWatcher);
        target.rechargeAmountLine = Utils.findRequiredViewAsType(source, R.id.recharge_amount_line, "field 'rechargeAmountLine'", TextView.class);
        target.toCardAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_membership_card_to_card_amount, "field 'toCardAmountLabel'", TextView.class);
        target.toCardAmount = Utils.findRequiredViewAsType(source, R.id.to_card_amount, "field 'toCardAmount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_membership_card_recharge_total_price, "field 'tvTotalPrice'", TextView.class);
        target.gvRechargePrice = Utils.findRequiredViewAsType(source, R.id.gv_membership_card_recharge_price, "field 'gvRechargePrice'", GridView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // dispatched, so a rapid double tap calls the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_membership_card_recharge_submit_order, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and checked for null, so a second unbind throws instead
        // of working on fields that were already cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The view fields are nulled so the activity no longer holds the views. The listeners are
        // then removed through the stored view references, so the views stop calling back into the
        // activity.
        target.tvTitle = null;
        target.tvRechargeItems = null;
        target.tvRechargeCard = null;
        target.rechargeAmount = null;
        target.rechargeAmountLine = null;
        target.toCardAmountLabel = null;
        target.toCardAmount = null;
        target.tvTotalPrice = null;
        target.gvRechargePrice = null;

        ((TextView) rechargeAmountView).removeTextChangedListener(rechargeAmountWatcher);
        rechargeAmountWatcher = null;
        rechargeAmountView = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
