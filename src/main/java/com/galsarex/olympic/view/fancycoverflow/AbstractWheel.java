/*
 * Shows a number wheel as a LinearLayout of five child views: the current item sits in the middle
 * slot with two neighbours on each side, and only the current one is drawn opaque. A subclass
 * chooses the drag axis through getMotionPosition and getItemDimension. Each full item length
 * dragged moves the index through setCurrentItem, which clamps it, rebuilds the children and
 * notifies each OnWheelChangedListener. setViewAdapter must be called before setCurrentItem or any
 * touch, because both read the adapter.
 */
package com.galsarex.olympic.view.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galsarex.olympic.view.fancycoverflow.abstractwheel.OnWheelChangedListener;
import com.galsarex.olympic.view.fancycoverflow.abstractwheel.adapters.TextWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：当前项居中，上下（或左右）各显示两项；拖动一项的距离换一项，改变时通知监听。
 * 子类给出方向：拖动沿哪条轴量。
 */
public abstract class AbstractWheel extends LinearLayout {

    private static final int SIDE_ITEMS = 2;

    private TextWheelAdapter viewAdapter;
    private final List<OnWheelChangedListener> changedListeners = new ArrayList<>();
    private int currentItem;
    private float lastPosition;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drag position of an event along the wheel's axis. */
    protected abstract float getMotionPosition(MotionEvent event);

    /** The size of one item along the wheel's axis. */
    protected abstract int getItemDimension(View item);

    public void setViewAdapter(TextWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuildItems();
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Clamps the index into the adapter's range: with 12 items, 15 becomes 11 and -3 becomes
        // 0. Listeners hear only real changes.
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            for (OnWheelChangedListener listener : changedListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    private void rebuildItems() {
        removeAllViews();
        // A slot outside the range still gets the nearest end item, but hidden, so the current
        // item always stays in the middle slot; at index 0 the first two slots are invisible.
        for (int i = currentItem - SIDE_ITEMS; i <= currentItem + SIDE_ITEMS; i++) {
            View item = viewAdapter.getItem(Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, i)), this);
            if (i < 0 || i >= viewAdapter.getItemsCount()) {
                item.setVisibility(INVISIBLE);
            }
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastPosition = getMotionPosition(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                int itemSize = getItemDimension(getChildAt(0));
                // Before layout the child has zero size, so no step is taken.
                if (itemSize > 0) {
                    // Dragging towards the start shows later items, as on a turning wheel.
                    int steps = (int) ((lastPosition - getMotionPosition(event)) / itemSize);
                    if (steps != 0) {
                        // Keeps the leftover distance: with item size 40, a start of 100 and the
                        // finger at 15, the wheel takes 2 steps and the new start is 20, so the
                        // remaining 5 px count toward the next step.
                        lastPosition -= steps * itemSize;
                        setCurrentItem(currentItem + steps);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
