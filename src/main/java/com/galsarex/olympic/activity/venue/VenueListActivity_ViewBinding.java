/*
 * Butter Knife binding for VenueListActivity: the constructor finds the title, refresh layout,
 * list and right-screen views in the source view, stores them in the activity's fields and routes
 * clicks on right_screen and back to screen() and back(). unbind() clears those fields and both
 * click listeners, and throws if called a second time.
 */
package com.galsarex.olympic.activity.venue;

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

public class VenueListActivity_ViewBinding<T extends VenueListActivity> implements Unbinder {
    /**
     * Held until unbind(); null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove their click listeners; back has no matching field in the
     * activity, so it is held only here.
     */
    private View rightScreenView;
    private View backView;


    @UiThread
    public VenueListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_venue_list, "field 'mRecyclerView'", RecyclerView.class);

        // Required lookups fail if the id is missing from the layout; the description string names
        // the field and method for that error.
        View rightScreen = Utils.findRequiredView(source, R.id.right_screen, "field 'rightScreen' and method 'screen'");
        target.rightScreen = Utils.castView(rightScreen, R.id.right_screen, "field 'rightScreen'", ImageView.class);
        rightScreenView = rightScreen;
        // Forwards each debounced click to the activity's screen().
        rightScreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.screen(p0);
            }
        });

        View back = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of clearing fields twice.
        if (target == null){ throw new IllegalStateException("Bindings already cleared."); }

        target.tvTitle = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.rightScreen = null;
        rightScreenView.setOnClickListener(null);
        rightScreenView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
