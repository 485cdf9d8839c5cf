/*
 * Butter Knife binding for VenueSelectionActivity: the constructor finds the title, back layout,
 * screening icon and RecyclerView in the source view, assigns them to the activity's fields and
 * routes clicks on back and right_screening to back() and screening(). unbind() nulls those
 * fields, removes both click listeners and throws if called again.
 */
package com.galsarex.olympic.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class VenueSelectionActivity_ViewBinding<T extends VenueSelectionActivity> implements Unbinder {
    /**
     * Cleared by unbind(); null afterwards means the bindings are gone.
     */
    protected T target;

    /**
     * Kept so unbind() can detach the click listeners after the activity's fields are cleared.
     */
    private View backView;
    private View screeningView;


    @UiThread
    public VenueSelectionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);

        // Found as a plain View first, so the same instance becomes both the cast field and the
        // click target.
        View back = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(back, R.id.back, "field 'back'", LinearLayout.class);
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });

        View screening = Utils.findRequiredView(source, R.id.right_screening, "field 'ivScreening' and method 'screening'");
        target.ivScreening = Utils.castView(screening, R.id.right_screening, "field 'ivScreening'", ImageView.class);
        screeningView = screening;
        // Forwards each debounced click to the activity's screening().
        screening.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.screening(p0);
            }
        });

        // Bound last and given no click handler.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_venue_selection, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind fails fast.
        if (target == null){ throw new IllegalStateException("Bindings already cleared."); }

        target.tvTitle = null;
        target.back = null;
        target.ivScreening = null;
        target.recyclerView = null;
        backView.setOnClickListener(null);
        backView = null;
        screeningView.setOnClickListener(null);
        screeningView = null;

        this.target = null;
    }
}
