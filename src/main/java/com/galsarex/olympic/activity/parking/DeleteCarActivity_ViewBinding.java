/*
 * Binds DeleteCarActivity's title and car list views by id, and sends clicks on the add-car view
 * and the back view to target.addCar and target.back through debouncing listeners. unbind sets the
 * fields to null, removes both listeners and drops the target; a second call throws
 * IllegalStateException because target is already null.
 */
package com.galsarex.olympic.activity.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class DeleteCarActivity_ViewBinding<T extends DeleteCarActivity> implements Unbinder {
  protected T target;

  /**
   * addCarView and backView are kept only so that unbind can remove the click listeners the
   * constructor sets.
   */
  private View addCarView;

  private View backView;

  @UiThread
  public DeleteCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, and the quoted field description appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_delete_car, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_my_car, "method 'addCar'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCar(v);
      }
    });
    // The same local view variable is reassigned for the back view once the add-car listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;

    // Removing each listener before the reference is dropped stops a later click from calling back
    // into the activity after unbind.
    addCarView.setOnClickListener(null);
    addCarView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
