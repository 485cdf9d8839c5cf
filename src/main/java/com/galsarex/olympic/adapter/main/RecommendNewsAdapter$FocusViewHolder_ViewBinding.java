/*
 * Binds the focus news row holder's image, title and time views by required id lookups under the
 * source view. unbind nulls all three fields and then the target, so a repeat call throws
 * IllegalStateException.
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

public class RecommendNewsAdapter$FocusViewHolder_ViewBinding<T extends RecommendNewsAdapter.FocusViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendNewsAdapter$FocusViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the quoted field in
    // the message.
    target.ivFocusPicture = Utils.findRequiredViewAsType(source, R.id.iv_focus_picture, "field 'ivFocusPicture'", ImageView.class);
    target.tvFocusPictureTitle = Utils.findRequiredViewAsType(source, R.id.tv_focus_picture_title, "field 'tvFocusPictureTitle'", TextView.class);
    target.tvFocusPictureTime = Utils.findRequiredViewAsType(source, R.id.tv_focus_picture_time, "field 'tvFocusPictureTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFocusPicture = null;
    target.tvFocusPictureTitle = null;
    target.tvFocusPictureTime = null;

    this.target = null;
  }
}
