/*
 * Exposes a fixed array to a wheel picker as an item count and per-index text. Each element is
 * rendered with toString(), and a null element is rendered as an empty string.
 */
package com.galsarex.olympic.view.fancycoverflow.widget.adapter;

import android.content.Context;

/**
 * 滚轮数据适配器：一个数组里的条目，按 toString() 显示（context 由调用方传入，此处不需要）
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return items[index] == null ? "" : items[index].toString();
    }
}
