/*
 * Pages through a fixed list of views endlessly. It reports Integer.MAX_VALUE pages and maps each
 * page position onto the list with position modulo its size; with 3 views, page 7 shows view 1.
 * The same View objects are reused across pages, so destroyItem leaves them attached.
 * instantiateItem detaches a view and then re-adds it, because a View cannot have two parents.
 */
package com.galsarex.olympic.adapter.viewpageradapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MainViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public MainViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).removeView(views.get(position % views.size()));
        ((ViewPager) container).addView(views.get(position % views.size()), 0);
        View item = views.get(position % views.size());
        return views.get(position % views.size());
    }
}
