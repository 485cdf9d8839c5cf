/*
 * Connects VenueDetailsActivity's annotated fields and click handlers to its layout: the
 * constructor finds each view by id in source, assigns it to the target's field, and gives six
 * views a DebouncingOnClickListener that calls the matching activity method. The views that have
 * handlers are also held here so that unbind can detach their listeners. unbind nulls every bound
 * field on the activity and every held view, and it can run only once, because a second call
 * throws IllegalStateException.
 */
package com.galsarex.olympic.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;
import com.galsarex.olympic.view.fancycoverflow.viewpager.MyViewPager;

public class VenueDetailsActivity_ViewBinding<T extends VenueDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clicked view is held so unbind can remove its listener; the back, phone and navigation
   * views have no field of their own on the activity.
   */
  private View viewOpen;

  private View viewClose;

  private View viewBack;

  private View viewTicket;

  private View viewPhone;

  private View viewNavigation;

  @UiThread
  public VenueDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.headViewPager = Utils.findRequiredViewAsType(source, R.id.head_viewpager, "field 'headViewPager'", MyViewPager.class);
    target.focusPointLayout = Utils.findRequiredViewAsType(source, R.id.focus_point, "field 'focusPointLayout'", LinearLayout.class);
    target.focusTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'focusTitle'", TextView.class);
    target.gridViewDate = Utils.findRequiredViewAsType(source, R.id.gv_date, "field 'gridViewDate'", GridView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_venue_details_open, "field 'rlOpenBt' and method 'openDetails'");
    target.rlOpenBt = Utils.castView(view, R.id.rl_venue_details_open, "field 'rlOpenBt'", RelativeLayout.class);
    viewOpen = view;
    // The debouncing listener ignores a click that follows another one before the main thread's
    // next pass, so a fast double tap calls openDetails only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDetails(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_venue_details_close, "field 'rlCloseBt' and method 'closeDetails'");
    target.rlCloseBt = Utils.castView(view, R.id.rl_venue_details_close, "field 'rlCloseBt'", RelativeLayout.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDetails(v);
      }
    });
    target.tvCloseDetails = Utils.findRequiredViewAsType(source, R.id.tv_venue_details_close, "field 'tvCloseDetails'", TextView.class);
    target.tvOpenDetails = Utils.findRequiredViewAsType(source, R.id.tv_venue_details_open, "field 'tvOpenDetails'", TextView.class);
    target.tvVenuesDetailsService = Utils.findRequiredViewAsType(source, R.id.tv_venues_details_service, "field 'tvVenuesDetailsService'", TextView.class);
    target.tvVenuesDetailsBus = Utils.findRequiredViewAsType(source, R.id.tv_venues_details_bus, "field 'tvVenuesDetailsBus'", TextView.class);
    target.tvVenuesDetailsSubway = Utils.findRequiredViewAsType(source, R.id.tv_venues_details_subway, "field 'tvVenuesDetailsSubway'", TextView.class);
    target.tvVenuesDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_venues_details_phone, "field 'tvVenuesDetailsPhone'", TextView.class);
    target.tvVenuesDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_venues_details_address, "field 'tvVenuesDetailsAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_venue_details_go_to_the_ticket, "field 'ivGoToTheTicket' and method 'goToTheTicket'");
    target.ivGoToTheTicket = Utils.castView(view, R.id.iv_venue_details_go_to_the_ticket, "field 'ivGoToTheTicket'", ImageView.class);
    viewTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToTheTicket(v);
      }
    });
    // Back, phone and navigation are click targets only, so this code stores them here and not on
    // the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobileView, "method 'phone'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressView, "method 'navigation'");
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigation(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the layout's views.
    target.tvTitle = null;
    target.headViewPager = null;
    target.focusPointLayout = null;
    target.focusTitle = null;
    target.gridViewDate = null;
    target.rlOpenBt = null;
    target.rlCloseBt = null;
    target.tvCloseDetails = null;
    target.tvOpenDetails = null;
    target.tvVenuesDetailsService = null;
    target.tvVenuesDetailsBus = null;
    target.tvVenuesDetailsSubway = null;
    target.tvVenuesDetailsPhone = null;
    target.tvVenuesDetailsAddress = null;
    target.ivGoToTheTicket = null;

    // Removing each listener stops the view from calling into the activity after unbind.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewTicket.setOnClickListener(null);
    viewTicket = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;

    // Cleared last, which marks the binding as released for the check at the top.
    this.target = null;
  }
}
