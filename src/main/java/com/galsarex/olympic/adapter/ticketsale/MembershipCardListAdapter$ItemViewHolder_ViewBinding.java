/*
 * Looks up the four views of a membership card row (image, name, price, use period) in the row
 * view and stores them on the item holder. unbind nulls them again so the holder stops referencing
 * the row's views.
 */
package com.galsarex.olympic.adapter.ticketsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class MembershipCardListAdapter$ItemViewHolder_ViewBinding<T extends MembershipCardListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MembershipCardListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These ids must match the row layout inflated for view type 0; if one is missing, the lookup
    // fails as soon as the holder is created.
    target.ivMembershipCard = Utils.findRequiredViewAsType(source, R.id.iv_item_membership_card, "field 'ivMembershipCard'", ImageView.class);
    target.tvMembershipCardName = Utils.findRequiredViewAsType(source, R.id.tv_item_membership_card_name, "field 'tvMembershipCardName'", TextView.class);
    target.tvMembershipCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_membership_card_prices, "field 'tvMembershipCardPrice'", TextView.class);
    target.tvMembershipCardUsefulLife = Utils.findRequiredViewAsType(source, R.id.tv_item_membership_card_use_period, "field 'tvMembershipCardUsefulLife'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after unbind, so a repeated call is
    // rejected instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMembershipCard = null;
    target.tvMembershipCardName = null;
    target.tvMembershipCardPrice = null;
    target.tvMembershipCardUsefulLife = null;

    this.target = null;
  }
}
