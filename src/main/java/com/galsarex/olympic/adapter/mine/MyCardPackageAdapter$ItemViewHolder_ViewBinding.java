/*
 * ButterKnife.bind in MyCardPackageAdapter.ItemViewHolder's constructor creates this binding
 * against a row inflated from item_my_card_package. The fields are therefore set before
 * onBindViewHolder or setItemListeners read them. The binding keeps the holder as target until
 * unbind, which succeeds at most once: it nulls each field and then the target.
 */
package com.galsarex.olympic.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

/**
 * Assigns the nine card-row fields of ItemViewHolder from the inflated row. unbind releases them
 * again.
 */
public class MyCardPackageAdapter$ItemViewHolder_ViewBinding<T extends MyCardPackageAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCardPackageAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind can null the same holder's fields.
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another type, so the card
    // row layout must hold all nine.
    target.ivMyCardPackage = Utils.findRequiredViewAsType(source, R.id.iv_item_card_package_img, "field 'ivMyCardPackage'", ImageView.class);
    target.tvMyCardPackageName = Utils.findRequiredViewAsType(source, R.id.tv_item_card_package_name, "field 'tvMyCardPackageName'", TextView.class);
    target.tvMyCardPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_card_package_price, "field 'tvMyCardPackagePrice'", TextView.class);
    target.tvMyCardPackageBuyingTime = Utils.findRequiredViewAsType(source, R.id.tv_item_card_package_buying_time, "field 'tvMyCardPackageBuyingTime'", TextView.class);
    target.tvMyCardPackageExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_item_card_package_expiration_date, "field 'tvMyCardPackageExpirationDate'", TextView.class);
    // setItemListeners also gives qrcodeImage its own click handler, which reports the tap through
    // onItemClick with this view.
    target.qrcodeImage = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImage'", ImageView.class);
    target.ivCardPackageRecharge = Utils.findRequiredViewAsType(source, R.id.iv_card_package_recharge, "field 'ivCardPackageRecharge'", ImageView.class);
    target.tvCardPackageRecharge = Utils.findRequiredViewAsType(source, R.id.tv_card_package_recharge, "field 'tvCardPackageRecharge'", TextView.class);
    target.ivLossReporting = Utils.findRequiredViewAsType(source, R.id.iv_card_package_loss_reporting, "field 'ivLossReporting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMyCardPackage = null;
    target.tvMyCardPackageName = null;
    target.tvMyCardPackagePrice = null;
    target.tvMyCardPackageBuyingTime = null;
    target.tvMyCardPackageExpirationDate = null;
    target.qrcodeImage = null;
    target.ivCardPackageRecharge = null;
    target.tvCardPackageRecharge = null;
    target.ivLossReporting = null;

    // Clearing target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
