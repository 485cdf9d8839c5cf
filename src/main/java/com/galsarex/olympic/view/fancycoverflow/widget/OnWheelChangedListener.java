package com.galsarex.olympic.view.fancycoverflow.widget;

/**
 * 滚轮选中项变化监听
 */
public interface OnWheelChangedListener {
    /**
     * Called when the wheel's current item changes from oldValue to newValue.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
