/*
 * Binds the coach list activity's title, refresh layout and list fields to views in its layout,
 * and sends back-button clicks to back through a debouncing listener. unbind clears those fields
 * and the listener. It throws if called a second time, because target is set to null after the
 * first call.
 */
package com.galsarex.olympic.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galsarex.olympic.R;

public class TrainCoachListActivity_ViewBinding<T extends TrainCoachListActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public TrainCoachListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.bGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.bga_train_coach_list, "field 'bGARefreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_train_coach_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.bGARefreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener drops the back view's reference to this binding and its activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
