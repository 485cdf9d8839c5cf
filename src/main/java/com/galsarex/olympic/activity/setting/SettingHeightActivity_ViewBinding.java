/*
 * Binds the height picker and the indicator image onto the activity and routes picker touches to
 * setHeight; unbind reverses this and throws if it is called twice. The picker view is looked up
 * once and used both for its field and for its touch listener.
 */
package com.galsarex.olympic.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class SettingHeightActivity_ViewBinding<T extends SettingHeightActivity> implements Unbinder {
    protected T target;

    private View touchView;

    @UiThread
    public SettingHeightActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view =Utils.findRequiredView(source, R.id.height_setting_select_numberPicker, "field 'heightSelectNumberPicker' and method 'setHeight'");
        // castView throws if the view with this id is not a NumberPicker.
        target.heightSelectNumberPicker = Utils.castView(view, R.id.height_setting_select_numberPicker, "field 'heightSelectNumberPicker'", NumberPicker.class);
        touchView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                // setHeight's return value decides whether the touch is consumed; it returns
                // false, so the picker keeps handling touches.
                return target.setHeight(touched, event);
            }
        });

        target.heightChangedIndicatorImgView = Utils.findRequiredViewAsType(source,R.id.height_setting_changed_indicator_imageView, "field 'heightChangedIndicatorImgView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.heightSelectNumberPicker = null;
        target.heightChangedIndicatorImgView = null;

        // The touch listener is removed before the reference is dropped, so later touches no
        // longer reach the unbound activity.
        touchView.setOnTouchListener(null);
        touchView = null;

        this.target = null;
    }
}
