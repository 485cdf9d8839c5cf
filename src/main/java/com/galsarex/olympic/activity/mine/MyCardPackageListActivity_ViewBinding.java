/*
 * Connects MyCardPackageListActivity's eight annotated view fields and four click handlers to
 * views under the given source view, and undoes this in unbind. right_add, tv_my_card_pack and
 * tv_my_ticket serve as both a field and a click target, so each is looked up once with
 * findRequiredView and then cast to its type. Every click goes through a DebouncingOnClickListener
 * to bind, myCardPackage, myTicket or back.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MyCardPackageListActivity_ViewBinding<T extends MyCardPackageListActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can remove their click listeners after the target's fields are
   * nulled.
   */
  private View rightAddView;

  private View backView;

  private View cardPackageView;

  private View myTicketView;

  @UiThread
  public MyCardPackageListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so the error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.right_add, "field 'ivRightButton' and method 'bind'");
    target.ivRightButton = Utils.castView(view, R.id.right_add, "field 'ivRightButton'", ImageView.class);
    rightAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind(p0);
      }
    });
    target.ivCardPackage = Utils.findRequiredViewAsType(source, R.id.iv_my_card_package, "field 'ivCardPackage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_card_pack, "field 'tvCardPackage' and method 'myCardPackage'");
    target.tvCardPackage = Utils.castView(view, R.id.tv_my_card_pack, "field 'tvCardPackage'", TextView.class);
    cardPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCardPackage(p0);
      }
    });
    target.ivMyTicket = Utils.findRequiredViewAsType(source, R.id.iv_my_ticket, "field 'ivMyTicket'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_ticket, "field 'tvMyTicket' and method 'myTicket'");
    target.tvMyTicket = Utils.castView(view, R.id.tv_my_ticket, "field 'tvMyTicket'", TextView.class);
    myTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myTicket(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_card_package_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivRightButton = null;
    target.ivCardPackage = null;
    target.tvCardPackage = null;
    target.ivMyTicket = null;
    target.tvMyTicket = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Each listener is removed and its view reference dropped, so the views no longer call into
    // the activity.
    rightAddView.setOnClickListener(null);
    rightAddView = null;
    cardPackageView.setOnClickListener(null);
    cardPackageView = null;
    myTicketView.setOnClickListener(null);
    myTicketView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
