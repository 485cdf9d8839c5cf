/*
 * LinearLayoutManager that sizes the RecyclerView to hold every adapter item, not only the visible
 * ones, so a list inside a ScrollView shows all its rows. Turning auto-measure off makes
 * RecyclerView call this onMeasure. It obtains and measures each item in turn and adds their sizes
 * along the orientation.
 */
package com.galsarex.olympic.util.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 测量出全部行的 LinearLayoutManager，ScrollView 中的 RecyclerView 可显示所有行
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        Rect insets = new Rect();
        // Each item's size includes its margins and decoration insets. Along the orientation the
        // sizes add up; across it, the widest or tallest item wins. For a vertical list of three
        // 40px rows, each with a 10px bottom inset, and 8px top and bottom padding, the height is
        // 3*(40+10)+16 = 166.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            calculateItemDecorationsForChild(view, insets);
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width),
                    ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
            int childWidth = view.getMeasuredWidth() + p.leftMargin + p.rightMargin + insets.left + insets.right;
            int childHeight = view.getMeasuredHeight() + p.topMargin + p.bottomMargin + insets.top + insets.bottom;
            // Each measured view goes back to the recycler so layout can reuse it.
            recycler.recycleView(view);
            if (getOrientation() == VERTICAL) {
                height += childHeight;
                width = Math.max(width, childWidth);
            } else {
                width += childWidth;
                height = Math.max(height, childHeight);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // Only an EXACTLY spec replaces the computed size.
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY) {
            width = View.MeasureSpec.getSize(widthSpec);
        }
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}
