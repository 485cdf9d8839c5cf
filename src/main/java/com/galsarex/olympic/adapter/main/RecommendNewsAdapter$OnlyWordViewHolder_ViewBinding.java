/*
 * Binds the text-only news row holder's title and content views by required id lookups under the
 * source view. unbind clears both fields and the target, so a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.galsarex.olympic.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class RecommendNewsAdapter$OnlyWordViewHolder_ViewBinding<T extends RecommendNewsAdapter.OnlyWordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendNewsAdapter$OnlyWordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing under the source view or is not a TextView.
    target.tvOnlyWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_only_word_title, "field 'tvOnlyWordTitle'", TextView.class);
    target.tvOnlyWordContent = Utils.findRequiredViewAsType(source, R.id.tv_only_word_content, "field 'tvOnlyWordContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOnlyWordTitle = null;
    target.tvOnlyWordContent = null;

    this.target = null;
  }
}
