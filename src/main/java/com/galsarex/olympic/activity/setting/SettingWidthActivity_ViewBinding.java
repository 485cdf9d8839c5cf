/*
 * Binds the wheel onto the activity's field and routes its touches to setWeight; unbind clears the
 * field and the listener and throws if it runs twice. No indicator is bound here, because the
 * activity looks it up itself in onCreate.
 */
package com.galsarex.olympic.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;
import com.galsarex.olympic.view.fancycoverflow.AbstractWheel;

public class SettingWidthActivity_ViewBinding<T extends SettingWidthActivity> implements Unbinder {
    protected T target;

    private View touchView;

    @UiThread
    public SettingWidthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view =Utils.findRequiredView(source, R.id.weight_setting_select_numberPicker, "field 'weightSelectNumberPicker1' and method 'setWeight'");
        // castView throws if the view with this id is not an AbstractWheel.
        target.weightSelectNumberPicker1 = Utils.castView(view, R.id.weight_setting_select_numberPicker, "field 'weightSelectNumberPicker1'", AbstractWheel.class);
        touchView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                // setWeight returns false, so the wheel still receives and handles the touch.
                return target.setWeight(touched, event);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.weightSelectNumberPicker1 = null;

        // The listener is detached before the reference is dropped, so later touches no longer
        // reach the unbound activity.
        touchView.setOnTouchListener(null);
        touchView = null;

        this.target = null;
    }
}
