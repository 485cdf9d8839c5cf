/*
 * Links NewMainHomePageFragment to its layout: the constructor looks up eleven views into the
 * fragment's fields and routes clicks on the center toolbar title to toNewsList, and unbind
 * reverses both. The title view gets no field of its own; centerTitleView keeps it only so unbind
 * can remove its listener.
 */
package com.galsarex.olympic.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;
import com.galsarex.olympic.view.fancycoverflow.MyGridView;
import com.galsarex.olympic.view.fancycoverflow.MySwipeRefreshLayout;

public class NewMainHomePageFragment_ViewBinding<T extends NewMainHomePageFragment> implements Unbinder {
  protected T target;

  private View centerTitleView;

  /**
   * Must run on the UI thread once the layout holding all these ids is inflated; a missing id or a
   * wrong view type fails with the quoted description.
   */
  @UiThread
  public NewMainHomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // The type check means the layout must use MyGridView here rather than a plain GridView; the
    // same holds for MySwipeRefreshLayout below.
    target.gvHomeFunctionList = Utils.findRequiredViewAsType(source, R.id.gv_home_function_list, "field 'gvHomeFunctionList'", MyGridView.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_news_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNewTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // The shared toolbar's back id is bound as a LinearLayout named leftBack.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'leftBack'", LinearLayout.class);
    target.leftQr = Utils.findRequiredViewAsType(source, R.id.left_qr, "field 'leftQr'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollView, "field 'myScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.main_toolbar_center_title, "method 'toNewsList'");
    centerTitleView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a double tap
    // opens the news list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNewsList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.viewFlipper = null;
    target.gvHomeFunctionList = null;
    target.dotLayout = null;
    target.mRecyclerView = null;
    target.tvNewTitle = null;
    target.tvTitle = null;
    target.leftBack = null;
    target.leftQr = null;
    target.swipeRefreshLayout = null;
    target.myScrollView = null;

    // The listener is removed before the reference is dropped, so a late click cannot call
    // toNewsList on a cleared fragment.
    centerTitleView.setOnClickListener(null);
    centerTitleView = null;

    this.target = null;
  }
}
