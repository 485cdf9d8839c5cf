/*
 * Binds the order-details screen's views and click handlers to its activity. The constructor looks
 * up each required view under the source view and stores it, cast to its type, in a field of the
 * target. For three of those views it also attaches a click listener that calls a target method.
 * It keeps those three views in its own fields so that unbind can detach their listeners. unbind
 * then nulls the target's view fields, removes the listeners and drops the target, so the binding
 * can be unbound once only.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MyOrderDetailsActivity_ViewBinding<T extends MyOrderDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Held separately because unbind nulls the target's tvMerchantsPhone before it removes the
   * listeners.
   */
  private View viewMerchantsPhone;

  private View viewOrderStatus;

  /**
   * The back view has no field on the target, so this is the only reference unbind has to it.
   */
  private View viewBack;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_my_order_details_img, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_order_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDescribeFirst = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_goods_describe_first, "field 'tvGoodsDescribeFirst'", TextView.class);
    target.tvGoodsDescribeSecond = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_goods_describe_second, "field 'tvGoodsDescribeSecond'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvBookNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_book_number, "field 'tvBookNumber'", TextView.class);
    target.tvBuyThePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_buy_the_phone_number, "field 'tvBuyThePhoneNumber'", TextView.class);
    target.tvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_book_date, "field 'tvBookDate'", TextView.class);
    target.tvMerchantsLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_merchants_location, "field 'tvMerchantsLocation'", TextView.class);
    // One view is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_my_order_details_merchants_phone, "field 'tvMerchantsPhone' and method 'merchantsPhone'");
    target.tvMerchantsPhone = Utils.castView(view, R.id.tv_my_order_details_merchants_phone, "field 'tvMerchantsPhone'", TextView.class);
    viewMerchantsPhone = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap forwards only one call
    // to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.merchantsPhone(v);
      }
    });
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.tvConsigneeLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_order_details_consignee_location, "field 'tvConsigneeLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'orderStatus'");
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    viewOrderStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderStatus(v);
      }
    });
    // Only a click method is bound to back, so no cast or target field is needed.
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
    // A second unbind fails here instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsDescribeFirst = null;
    target.tvGoodsDescribeSecond = null;
    target.tvGoodsCount = null;
    target.tvTotalPrice = null;
    target.tvBookNumber = null;
    target.tvBuyThePhoneNumber = null;
    target.tvBookDate = null;
    target.tvMerchantsLocation = null;
    target.tvMerchantsPhone = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeLocation = null;
    target.tvOrderStatus = null;

    // Removing the listeners drops the anonymous classes that capture target.
    viewMerchantsPhone.setOnClickListener(null);
    viewMerchantsPhone = null;
    viewOrderStatus.setOnClickListener(null);
    viewOrderStatus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last, so a failure part way through unbind leaves the binding still marked as bound.
    this.target = null;
  }
}
