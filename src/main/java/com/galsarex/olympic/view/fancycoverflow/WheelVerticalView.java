/*
 * A vertical AbstractWheel: items stack top to bottom and drags are measured along Y, one item
 * height per step.
 */
package com.galsarex.olympic.view.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直滚轮：上下拖动换项
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected float getMotionPosition(MotionEvent event) {
        // Moving the finger up advances to later items.
        return event.getY();
    }

    @Override
    protected int getItemDimension(View item) {
        return item.getHeight();
    }
}
