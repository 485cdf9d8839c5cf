/*
 * Binds NoDataActivity's views by hand. The constructor finds the required top_title and back
 * views in source, stores the title view into the activity and routes back clicks to back().
 * unbind reverses each of these steps.
 */
package com.galsarex.olympic.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class NoDataActivity_ViewBinding<T extends NoDataActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public NoDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so one burst of taps runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitle = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
