/*
 * Connects TrainProgramListActivity's title and list views and its back button to the layout
 * rooted at source. The constructor looks the views up by id and routes back-button clicks through
 * a debouncing listener; unbind detaches that listener and clears every field, and throws if it is
 * called a second time.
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

import com.galsarex.olympic.R;

public class TrainProgramListActivity_ViewBinding<T extends TrainProgramListActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public TrainProgramListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_train_list, "field 'mRecyclerView'", RecyclerView.class);
    // viewBack is kept so unbind can remove the click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
