/*
 * Connects a TicketSaleListActivity to its layout. The constructor fills tvTitle and routes clicks
 * on the bulk-purchase row, the member-card row and the back view to bulkPurchase, membershipCard
 * and back. The three clickable views are kept in fields so that unbind can detach each listener.
 * unbind then clears target, so a second call throws IllegalStateException.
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

public class TicketSaleListActivity_ViewBinding<T extends TicketSaleListActivity> implements Unbinder {
    protected T target;

    private View bulkPurchaseView;
    private View membershipCardView;
    private View backView;

    @UiThread
    public TicketSaleListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // tvTitle is the only field bound here; the two rows serve only as click targets and get
        // no fields on the activity.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws, naming bulkPurchase in its message, if the layout lacks this
        // id, so a missing row fails at bind time rather than on tap.
        view = Utils.findRequiredView(source, R.id.rl_ticket_sale_bulk_purchase, "method 'bulkPurchase'");
        bulkPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bulkPurchase(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ticket_sale_membership_card, "method 'membershipCard'");
        membershipCardView = view;
        // The debouncing listener drops a tap that arrives before the previous one is handled, so
        // a quick double tap is less likely to open the card list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.membershipCard(v);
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

        // Every listener captures target, so all three are detached before the kept views are
        // dropped; otherwise the views would still reference the activity.
        bulkPurchaseView.setOnClickListener(null);
        bulkPurchaseView = null;
        membershipCardView.setOnClickListener(null);
        membershipCardView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
