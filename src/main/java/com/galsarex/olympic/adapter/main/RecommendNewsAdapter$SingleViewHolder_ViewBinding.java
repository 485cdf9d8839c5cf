/*
 * Binds the single-picture news row holder's image, title, description and remark views, each
 * found by a required id lookup under the source view and cast to its type. unbind nulls all four
 * fields and then the target, so it works only once; a second call throws IllegalStateException.
 */
package com.galsarex.olympic.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class RecommendNewsAdapter$SingleViewHolder_ViewBinding<T extends RecommendNewsAdapter.SingleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendNewsAdapter$SingleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.ivSinglePicture = Utils.findRequiredViewAsType(source, R.id.iv_single_picture, "field 'ivSinglePicture'", ImageView.class);
    target.tvSinglePictureTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_picture_title, "field 'tvSinglePictureTitle'", TextView.class);
    target.tvSinglePictureDescribe = Utils.findRequiredViewAsType(source, R.id.tv_single_picture_describe, "field 'tvSinglePictureDescribe'", TextView.class);
    target.tvSinglePictureRemark = Utils.findRequiredViewAsType(source, R.id.tv_single_picture_remark, "field 'tvSinglePictureRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSinglePicture = null;
    target.tvSinglePictureTitle = null;
    target.tvSinglePictureDescribe = null;
    target.tvSinglePictureRemark = null;

    this.target = null;
  }
}
