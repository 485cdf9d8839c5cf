package com.galsarex.olympic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

/**
 * Wires DemoActivity's two views, the click handler, the edit watcher and appName. unbind may run
 * only once.
 */
public class DemoActivity_ViewBinding<T extends DemoActivity> implements Unbinder {
  protected T target;

  private View viewText;

  private View viewImage;

  private View viewEdit;

  private TextWatcher viewEditTextWatcher;

  @UiThread
  public DemoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no such id. The text passed with it names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.text, "field 'textView' and method 'submit'");
    target.textView = Utils.castView(view, R.id.text, "field 'textView'", TextView.class);
    viewText = view;
    // Both views get separate DebouncingOnClickListener instances, yet both call the same submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'submit'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    viewEdit = view;
    // The watcher's (start, count, after) are passed by position into the target's (start, before,
    // count) parameters. The names differ, but the order is kept.
    viewEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        target.beforeTextChanged(text, start, count, after);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewEditTextWatcher);

    // appName is filled only after all views are bound.
    target.appName = source.getResources().getString(R.string.app_name);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.imageView = null;

    viewText.setOnClickListener(null);
    viewText = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    ((TextView) viewEdit).removeTextChangedListener(viewEditTextWatcher);
    viewEditTextWatcher = null;
    viewEdit = null;

    this.target = null;
  }
}
