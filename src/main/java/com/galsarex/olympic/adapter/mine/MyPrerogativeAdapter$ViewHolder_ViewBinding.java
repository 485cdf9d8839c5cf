/*
 * Keeps the image and text views of one privilege row on its view holder: the constructor finds
 * both in the source view, and unbind nulls them and drops the holder reference.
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

public class MyPrerogativeAdapter$ViewHolder_ViewBinding<T extends MyPrerogativeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyPrerogativeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If no view has this id, or the view is not an ImageView, the lookup throws, and the quoted
    // field name is used in the error message.
    target.ivMemberPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_member_privilege, "field 'ivMemberPrivilege'", ImageView.class);
    target.tvMemberPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_member_privilege, "field 'tvMemberPrivilege'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMemberPrivilege = null;
    target.tvMemberPrivilege = null;

    this.target = null;
  }
}
