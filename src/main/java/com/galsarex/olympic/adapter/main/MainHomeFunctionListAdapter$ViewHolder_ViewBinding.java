/*
 * Binds the two views of a home function cell holder, icon image and title text, by required id
 * lookups under the source view. unbind clears both fields and the target, so calling it again
 * after that throws IllegalStateException.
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

public class MainHomeFunctionListAdapter$ViewHolder_ViewBinding<T extends MainHomeFunctionListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainHomeFunctionListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.ivFunctionPicPath = Utils.findRequiredViewAsType(source, R.id.iv_function_pic_path, "field 'ivFunctionPicPath'", ImageView.class);
    target.tvFunctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_function_title, "field 'tvFunctionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFunctionPicPath = null;
    target.tvFunctionTitle = null;

    this.target = null;
  }
}
