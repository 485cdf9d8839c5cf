/*
 * Crops a bitmap to its centered square, with the shorter edge as the side. A 400x300 source gives
 * offsets (50, 0) and a 300x300 result.
 */
package com.galsarex.olympic.util.image;

import android.graphics.Bitmap;

/**
 * 头像处理：取图片中间的正方形，供圆形头像控件显示
 */
public class ImageProcessor {

    public static Bitmap process(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }
}
