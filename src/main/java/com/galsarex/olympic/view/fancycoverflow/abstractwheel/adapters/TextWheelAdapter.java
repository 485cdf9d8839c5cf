/*
 * Supplies numbered item views to AbstractWheel: item i shows minValue + i in the TextView with
 * the given id, inside a view inflated from the given layout.
 */
package com.galsarex.olympic.view.fancycoverflow.abstractwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数字滚轮的适配器：第 i 项显示 minValue + i，用给定的条目布局和其中的 TextView
 */
public class TextWheelAdapter {

    private final Context context;
    private final int itemLayoutRes;
    private final int itemTextViewId;
    private int minValue;
    private int maxValue;

    public TextWheelAdapter(Context context, int itemLayoutRes, int itemTextViewId) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.itemTextViewId = itemTextViewId;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getItemsCount() {
        // Both ends count: minValue 1 and maxValue 12 give 12 items, and index 0 shows 1.
        return maxValue - minValue + 1;
    }

    public View getItem(int index, ViewGroup parent) {
        // Each call inflates a new view without attaching it to the parent; the layout must
        // contain a TextView with itemTextViewId.
        View view = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
        ((TextView) view.findViewById(itemTextViewId)).setText(String.valueOf(minValue + index));
        return view;
    }
}
