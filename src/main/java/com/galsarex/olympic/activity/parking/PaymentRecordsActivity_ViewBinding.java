/*
 * Connects PaymentRecordsActivity's three view fields and its back button to views under the given
 * root view, then clears them again in unbind, which may run only once.
 */
package com.galsarex.olympic.activity.parking;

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

public class PaymentRecordsActivity_ViewBinding<T extends PaymentRecordsActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public PaymentRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.bGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.bga_payment_records, "field 'bGARefreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_payment_records, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Kept so unbind can remove this listener, which holds a reference to the activity through
    // target.
    backView = view;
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
    // Throws on a second call, because the last line of unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.bGARefreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
