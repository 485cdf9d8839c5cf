/*
 * Connects MainMineFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and assigns it into the fragment's package-visible fields. For clickable ids it
 * also installs a debouncing listener that calls the matching fragment method. Views that carry a
 * listener are kept in private fields so unbind can clear those listeners, and unbind then nulls
 * every fragment field and the target, so calling it a second time throws IllegalStateException.
 */
package com.galsarex.olympic.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

/**
 * Generic over subclasses of MainMineFragment, so a subclass's own binding can reuse these
 * bindings; target is the fragment being filled and becomes null once unbound.
 */
public class MainMineFragment_ViewBinding<T extends MainMineFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View below holds a view that was given a click listener, kept only so unbind can
   * detach it; views bound only to fields are not kept here.
   */
  private View viewSetting;

  private View viewMyQr;

  private View viewCardPackageList;

  private View viewCoupons;

  private View viewOrder;

  private View viewTrain;

  private View viewActivities;

  private View viewRights;

  private View viewAboutApp;

  private View viewPersonalCenter;

  private View viewMemberCenter;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is absent from source or
   * the view has the wrong type, and its description string names the field or method in the
   * message, so every id here must exist in the layout.
   */
  @UiThread
  public MainMineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every id that gets a listener, so one lookup serves both the field cast and the
    // stored reference for unbind.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // right_setting is both a field and a click target, so it is found once and then cast instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.right_setting, "field 'tvSetting' and method 'setting'");
    target.tvSetting = Utils.castView(view, R.id.right_setting, "field 'tvSetting'", ImageView.class);
    viewSetting = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls setting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setting(v);
      }
    });
    target.tvMyHead = Utils.findRequiredViewAsType(source, R.id.iv_main_my_fragment_my_head, "field 'tvMyHead'", ImageView.class);
    target.ivMySex = Utils.findRequiredViewAsType(source, R.id.iv_my_sex, "field 'ivMySex'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMembershipGrade = Utils.findRequiredViewAsType(source, R.id.tv_membership_grade, "field 'tvMembershipGrade'", TextView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.ivMemberLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_member_level_icon, "field 'ivMemberLevelIcon'", ImageView.class);
    target.tvMemberClassName = Utils.findRequiredViewAsType(source, R.id.tv_member_class_name, "field 'tvMemberClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_qr, "field 'ivMyQr' and method 'goyoMyQRCode'");
    target.ivMyQr = Utils.castView(view, R.id.iv_my_qr, "field 'ivMyQr'", ImageView.class);
    viewMyQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goyoMyQRCode(v);
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvNumberOfCoupons = Utils.findRequiredViewAsType(source, R.id.tv_number_of_coupons, "field 'tvNumberOfCoupons'", TextView.class);
    target.tvNumberOfShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_number_of_shopping_cart, "field 'tvNumberOfShoppingCart'", TextView.class);
    target.tvNumberOfPendingPayment = Utils.findRequiredViewAsType(source, R.id.tv_number_of_pending_payment, "field 'tvNumberOfPendingPayment'", TextView.class);
    target.tvQuantityToBeShipped = Utils.findRequiredViewAsType(source, R.id.tv_quantity_to_be_shipped, "field 'tvQuantityToBeShipped'", TextView.class);
    target.tvQuantityOfGoodsToBeReceived = Utils.findRequiredViewAsType(source, R.id.tv_quantity_of_goods_to_be_received, "field 'tvQuantityOfGoodsToBeReceived'", TextView.class);
    target.tvNumberToBeEvaluated = Utils.findRequiredViewAsType(source, R.id.tv_number_to_be_evaluated, "field 'tvNumberToBeEvaluated'", TextView.class);
    // The back layout is only stored in a field; it gets no listener here.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    // From here on, layout rows are found only for their click methods and none is stored in a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.rl_my_main_card_coupons, "method 'myCardPackageList'");
    viewCardPackageList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myCardPackageList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_coupons, "method 'myCoupons'");
    viewCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myCoupons(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'myOrder'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_train, "method 'myTrain'");
    viewTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myTrain(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fragment_activities, "method 'myActivities'");
    viewActivities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myActivities(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_rights_and_interests, "method 'myrights'");
    viewRights = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myrights(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_olympic, "method 'myApp'");
    viewAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myApp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_personal_center, "method 'myPersonalCenter'");
    viewPersonalCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myPersonalCenter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_main_my_regular_members, "method 'memberCenter'");
    viewMemberCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.memberCenter(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first, so the fragment no longer holds any view from the layout.
    target.tvTitle = null;
    target.tvSetting = null;
    target.tvMyHead = null;
    target.ivMySex = null;
    target.tvUserName = null;
    target.tvMembershipGrade = null;
    target.tvMemberNumber = null;
    target.ivMemberLevelIcon = null;
    target.tvMemberClassName = null;
    target.ivMyQr = null;
    target.tvCardNumber = null;
    target.tvNumberOfCoupons = null;
    target.tvNumberOfShoppingCart = null;
    target.tvNumberOfPendingPayment = null;
    target.tvQuantityToBeShipped = null;
    target.tvQuantityOfGoodsToBeReceived = null;
    target.tvNumberToBeEvaluated = null;
    target.back = null;

    // Listeners are removed before the references are dropped, so the layout's views stop pointing
    // at listener objects that hold the target.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMyQr.setOnClickListener(null);
    viewMyQr = null;
    viewCardPackageList.setOnClickListener(null);
    viewCardPackageList = null;
    viewCoupons.setOnClickListener(null);
    viewCoupons = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewTrain.setOnClickListener(null);
    viewTrain = null;
    viewActivities.setOnClickListener(null);
    viewActivities = null;
    viewRights.setOnClickListener(null);
    viewRights = null;
    viewAboutApp.setOnClickListener(null);
    viewAboutApp = null;
    viewPersonalCenter.setOnClickListener(null);
    viewPersonalCenter = null;
    viewMemberCenter.setOnClickListener(null);
    viewMemberCenter = null;

    this.target = null;
  }
}
