/*
 * Connects a MembershipCardListActivity to its layout. The constructor fills nine view fields: the
 * title, the list with its swipe-refresh container, and the sort row's container, labels and
 * icons. It routes clicks on the price sort row, the type sort row and the back view to sortPrice,
 * sortType and back. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind then nulls every field it set, and finally target, so calling it again throws
 * IllegalStateException.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MembershipCardListActivity_ViewBinding<T extends MembershipCardListActivity> implements Unbinder {
    protected T target;

    private View rlSortPriceView;
    private View rlSortTypeView;
    private View backView;

    @UiThread
    public MembershipCardListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_membership_card_purchase, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // rl_sort_price is both a field and a click target, so it is found once as a plain View
        // and cast afterward. The description names both uses so that a missing-id error points to
        // either one.
        view = Utils.findRequiredView(source, R.id.rl_sort_price, "field 'rlSortPrice' and method 'sortPrice'");
        // castView throws, naming rlSortPrice, if the view found above is not a RelativeLayout.
        target.rlSortPrice = Utils.castView(view, R.id.rl_sort_price, "field 'rlSortPrice'", RelativeLayout.class);
        rlSortPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortPrice(v);
            }
        });
        // Each lookup reads from source on its own, so the order of these lines has no effect on
        // the result.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lv_sort, "field 'linearLayout'", LinearLayout.class);
        target.tvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
        target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
        target.ivSortPrice = Utils.findRequiredViewAsType(source, R.id.iv_sort_price, "field 'ivSortPrice'", ImageView.class);
        target.ivSortType = Utils.findRequiredViewAsType(source, R.id.iv_sort_type, "field 'ivSortType'", ImageView.class);
        // Unlike the price row, rl_sort_type only gets a click handler; no field receives the
        // view.
        view = Utils.findRequiredView(source, R.id.rl_sort_type, "method 'sortType'");
        rlSortTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortType(v);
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
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        // rlSortPrice and rlSortPriceView refer to the same view. The field is cleared here, and
        // the listener is removed below through the kept reference.
        target.rlSortPrice = null;
        target.linearLayout = null;
        target.tvSortPrice = null;
        target.tvSortType = null;
        target.ivSortPrice = null;
        target.ivSortType = null;

        // All three kept views have listeners that capture target, so each is detached before its
        // field is dropped.
        rlSortPriceView.setOnClickListener(null);
        rlSortPriceView = null;
        rlSortTypeView.setOnClickListener(null);
        rlSortTypeView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Clearing target last is what makes a second unbind fail at the check at the top.
        this.target = null;
    }
}
