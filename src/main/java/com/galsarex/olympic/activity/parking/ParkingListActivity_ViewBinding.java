/*
 * Connects ParkingListActivity's annotated fields and click handlers to views found under the
 * given root view. The constructor assigns three views to the activity's fields, then finds five
 * clickable views, keeps each in its own field and gives it a debouncing listener that calls the
 * matching activity method. unbind undoes both steps and may run only once per binding.
 */
package com.galsarex.olympic.activity.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class ParkingListActivity_ViewBinding<T extends ParkingListActivity> implements Unbinder {
  protected T target;

  private View paymentRecordsView;

  private View couponsView;

  private View selfHelpPayView;

  private View myCarView;

  private View backView;

  @UiThread
  public ParkingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the member in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mRecyclerScrollView'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_parking_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Kept so unbind can detach this view's listener later.
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.parking_list_self_help_pay, "method 'selfHelpPay'");
    selfHelpPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selfHelpPay(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.parking_list_my_car, "method 'myCar'");
    myCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myCar(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.parking_list_payment_records, "method 'paymentRecords'");
    paymentRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.paymentRecords(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.parking_list_coupons, "method 'coupons'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.coupons(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mRecyclerScrollView = null;
    target.mRecyclerView = null;

    // Removing each listener breaks the link from the views to the activity, since every listener
    // captures target.
    backView.setOnClickListener(null);
    backView = null;
    selfHelpPayView.setOnClickListener(null);
    selfHelpPayView = null;
    myCarView.setOnClickListener(null);
    myCarView = null;
    paymentRecordsView.setOnClickListener(null);
    paymentRecordsView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;

    this.target = null;
  }
}
