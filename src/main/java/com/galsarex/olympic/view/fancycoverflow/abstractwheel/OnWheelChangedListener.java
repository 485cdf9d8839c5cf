/*
 * Receives the wheel, its previous current index and its new one after each change.
 */
package com.galsarex.olympic.view.fancycoverflow.abstractwheel;

import com.galsarex.olympic.view.fancycoverflow.AbstractWheel;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
