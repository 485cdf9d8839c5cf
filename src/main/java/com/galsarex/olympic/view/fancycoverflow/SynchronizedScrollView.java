/*
 * Keeps rows of horizontal scroll views in step. The row the user touches records itself in the
 * hosting BookVenuesActivity, and only that row passes its scroll changes to the activity's
 * syncScroll. The context must be a BookVenuesActivity.
 */
package com.galsarex.olympic.view.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.galsarex.olympic.activity.venue.BookVenuesActivity;

/**
 * 同步滚动的 HorizontalScrollView：用户拖动的一行把滚动位置交给 BookVenuesActivity，其余各行随之滚动
 */
public class SynchronizedScrollView extends HorizontalScrollView {

    public SynchronizedScrollView(Context context) {
        super(context);
    }

    public SynchronizedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ((BookVenuesActivity) getContext()).touchedScrollView = this;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        BookVenuesActivity activity = (BookVenuesActivity) getContext();
        // Only the touched row forwards its scroll, so a scroll that did not start from a touch on
        // this row is not passed on.
        if (activity.touchedScrollView == this) {
            activity.syncScroll(l, t, oldl, oldt);
        }
    }
}
