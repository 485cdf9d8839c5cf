/*
 * Connects the views and click handlers of MembershipCardDetailsActivity. The constructor finds
 * each required view in source by id, stores it in the target's fields and wraps buyOnline and
 * back in debouncing click listeners. A missing id makes the Utils lookup throw with the field or
 * method name given as its description. unbind reverses every assignment and can run once; a
 * second call throws because target has already been cleared.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MembershipCardDetailsActivity_ViewBinding<T extends MembershipCardDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    private View buyOnlineView;
    private View backView;

    @UiThread
    public MembershipCardDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_membership_card_details, "field 'webView'", WebView.class);
        target.sellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_membership_card_details_selling_price, "field 'sellingPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_membership_card_details_price, "field 'tvPrice'", TextView.class);

        View view = source;
        view = Utils.findRequiredView(view, R.id.iv_membership_card_details_buy_online, "method 'buyOnline'");
        buyOnlineView = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap starts only one
        // purchase flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyOnline(v);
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
        target.webView = null;
        target.sellingPrice = null;
        target.tvPrice = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // an activity that is being torn down.
        buyOnlineView.setOnClickListener(null);
        buyOnlineView = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
