/*
 * Assigns the title TextView and the WebView into the activity and forwards back-button clicks to
 * its back method. unbind nulls those fields, clears the click listener and then clears target, so
 * a second unbind throws.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class ClassRulesActivity_ViewBinding<T extends ClassRulesActivity> implements Unbinder {
  protected T target;

  /**
   * Retained only so unbind can remove the click listener, since the activity has no field for the
   * back view.
   */
  private View backView;

  @UiThread
  public ClassRulesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_class_rules, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.webView = null;

    // Removing the listener drops the anonymous listener that captures target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
