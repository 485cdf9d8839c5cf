/*
 * Connects TrainSignInfoListActivity's annotated fields and back handler to views inside a source
 * view, and later disconnects them. The constructor looks up each required view by id and fails,
 * naming the quoted field or method, when a view is missing or has another type. It also puts a
 * debounced listener on the back button that calls target.back. unbind nulls every field and the
 * listener and may run only once.
 */
package com.galsarex.olympic.activity.mine;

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

public class TrainSignInfoListActivity_ViewBinding<T extends TrainSignInfoListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View backView;

  @UiThread
  public TrainSignInfoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.bGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.bga_train_sign_info_list, "field 'bGARefreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_train_sign_info_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.bGARefreshLayout = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the back view stops pointing at
    // the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
