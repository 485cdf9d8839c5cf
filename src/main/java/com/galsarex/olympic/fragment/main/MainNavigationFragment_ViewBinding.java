/*
 * Assigns the navigation fragment's title, back and map views from the inflated layout, throwing
 * if any id is missing or has the wrong type. unbind nulls the three fields again; a second call
 * throws because target is already cleared.
 */
package com.galsarex.olympic.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galsarex.olympic.R;

public class MainNavigationFragment_ViewBinding<T extends MainNavigationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainNavigationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    // Must be bound before onCreateView forwards onCreate to this map view.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.back = null;
    target.mMapView = null;

    this.target = null;
  }
}
