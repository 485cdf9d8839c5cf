/*
 * Binds the five views of a pay-type row holder. The constructor looks up each required id under
 * the source view and stores it, cast to its widget type, in the matching holder field. unbind
 * sets those fields and the stored target back to null, so a second unbind call throws
 * IllegalStateException.
 */
package com.galsarex.olympic.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class PayTypeAdapter$ItemViewHolder_ViewBinding<T extends PayTypeAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayTypeAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_iv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvDiscountAmoun = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_dazhe, "field 'tvDiscountAmoun'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_discount, "field 'tvDiscount'", TextView.class);
    target.ivPayTypeSelect = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_select, "field 'ivPayTypeSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPayType = null;
    target.tvPayType = null;
    target.tvDiscountAmoun = null;
    target.tvDiscount = null;
    target.ivPayTypeSelect = null;

    this.target = null;
  }
}
