/*
 * LinearLayoutManager whose layout pass catches and logs an IndexOutOfBoundsException from the
 * parent class instead of letting it propagate.
 */
package com.galsarex.olympic.util.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 列表数据在刷新途中被清空时，布局不因 "Inconsistency detected" 的越界异常而崩溃的 LinearLayoutManager
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When that exception is thrown, the pass ends wherever super stopped, so children may
        // stay partly laid out until the next layout.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentLinearLayout", "onLayoutChildren", e);
        }
    }
}
