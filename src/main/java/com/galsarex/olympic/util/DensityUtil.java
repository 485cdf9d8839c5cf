package com.galsarex.olympic.util;

import android.content.Context;

/**
 * px 与 dp 的换算
 */
public class DensityUtil {

    /**
     * Pixels to dp at the screen's density, rounded.
     */
    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
