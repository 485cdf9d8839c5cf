/*
 * A ViewPager subclass that only adds the two standard constructors and changes none of its
 * behaviour.
 */
package com.galsarex.olympic.view.fancycoverflow.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 轮播图 ViewPager
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
