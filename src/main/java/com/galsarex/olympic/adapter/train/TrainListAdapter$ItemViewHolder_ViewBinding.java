/*
 * Connects a training row's picture, name, price and deadline views to a
 * TrainListAdapter.ItemViewHolder by resource id, and nulls them on unbind. Each lookup is
 * required and type-checked, so the row layout must carry all four ids with matching widget types.
 * unbind clears the fields before the target, and a second call throws IllegalStateException.
 */
package com.galsarex.olympic.adapter.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class TrainListAdapter$ItemViewHolder_ViewBinding<T extends TrainListAdapter.ItemViewHolder> implements
    Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public TrainListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTrainPicture = Utils.findRequiredViewAsType(source, R.id.iv_item_train_list, "field 'ivTrainPicture'", ImageView.class);
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_item_train_list_name, "field 'tvTrainName'", TextView.class);
    target.tvTrainPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_train_list_price, "field 'tvTrainPrice'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_train_list_deadline, "field 'tvDeadline'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTrainPicture = null;
    target.tvTrainName = null;
    target.tvTrainPrice = null;
    target.tvDeadline = null;

    this.target = null;
  }
}
