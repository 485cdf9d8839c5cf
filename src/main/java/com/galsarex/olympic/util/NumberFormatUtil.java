package com.galsarex.olympic.util;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 数字格式化工具
 */
public class NumberFormatUtil {

    /**
     * The value with exactly this many decimals and no grouping, e.g. format(12.5f, 2) is "12.50".
     */
    public static String format(float value, int decimals) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setGroupingUsed(false);
        numberFormat.setMinimumFractionDigits(decimals);
        numberFormat.setMaximumFractionDigits(decimals);
        return numberFormat.format(value);
    }
}
