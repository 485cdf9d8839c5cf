/*
 * Assigns the title and content text views of a text-only news row from the inflated row view to
 * the holder, and nulls them again on unbind.
 */
package com.galsarex.olympic.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class NewsListAdapter$OnlyWordViewHolder_ViewBinding<T extends NewsListAdapter.OnlyWordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewsListAdapter$OnlyWordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOnlyWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_only_word_title, "field 'tvOnlyWordTitle'", TextView.class);
    target.tvOnlyWordContent = Utils.findRequiredViewAsType(source, R.id.tv_only_word_content, "field 'tvOnlyWordContent'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOnlyWordTitle = null;
    target.tvOnlyWordContent = null;

    this.target = null;
  }
}
