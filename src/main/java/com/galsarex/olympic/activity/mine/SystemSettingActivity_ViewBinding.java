/*
 * Connects a SystemSettingActivity to its layout. The constructor fills the activity's two view
 * fields and routes clicks on three views to back, address and sendFeedback. It keeps those three
 * views in fields so that unbind can detach their listeners. unbind undoes the constructor and may
 * run only once, because it clears target and throws on a second call.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class SystemSettingActivity_ViewBinding<T extends SystemSettingActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewAddress;

  private View viewSendFeedback;

  @UiThread
  public SystemSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // source or has the wrong type, so the layout and these fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_setting_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_address, "method 'address'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.address(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_send_feedback, "method 'sendFeedback'");
    viewSendFeedback = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap is less likely to send the same feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendFeedback(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this check makes a second call fail loudly
    // instead of hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etFeedback = null;

    // Each listener references target, so removing it keeps the views from holding the activity
    // after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSendFeedback.setOnClickListener(null);
    viewSendFeedback = null;

    this.target = null;
  }
}
