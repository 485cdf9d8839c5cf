/*
 * Lets the user pick a height from 110 to 220 on a NumberPicker and returns it as a string extra
 * under the key "String". The starting value comes from the "height" extra, or 170 if that is
 * empty. Each value change stores the value and slides an indicator image vertically to match. A
 * tap on the picker returns the value with result code 13, and the back key returns it with
 * RESULT_OK.
 */
package com.galsarex.olympic.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.OnTouch;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.util.StringUtil;

public class SettingHeightActivity extends BaseActivity{
    @BindView(R.id.height_setting_select_numberPicker)
    NumberPicker heightSelectNumberPicker;

    @BindView(R.id.height_setting_changed_indicator_imageView)
    ImageView heightChangedIndicatorImgView;


    /**
     * Default used when the incoming extra is missing or empty, and also the value sent back.
     */
    int height = 170;

    /**
     * Position of the last ACTION_DOWN, which setHeight compares with ACTION_UP to tell a tap from
     * a drag.
     */
    float downX = 0;
    float downY = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dataimprove_item_3);

        String selectedHeight = getIntent().getStringExtra("height");

        if(!StringUtil.isEmpty(selectedHeight)){
            // There is no parsing guard, so a non-numeric extra throws NumberFormatException here.
            height = Integer.parseInt(selectedHeight);
        }

        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        heightSelectNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        heightSelectNumberPicker.setMinValue(110);
        heightSelectNumberPicker.setMaxValue(220);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            // With the range 110 to 220, scale is 1/110 of the parent's height per step.
            private final float scale = 1.0f / (heightSelectNumberPicker.getMaxValue() - heightSelectNumberPicker.getMinValue());
            private float previousOffset = 0;

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, final int newValue) {
                height = newValue;

                // Higher values move the indicator up: for 170 the offset is (220-171)/110 ≈
                // 0.445, for 220 it is -1/110, and for 110 it is 109/110.
                final float offset = scale * (heightSelectNumberPicker.getMaxValue() - (newValue+1));
                // The animation starts where the previous one ended; fillAfter keeps that end
                // position on screen between animations.
                final float fromOffset = previousOffset;
                // The animation is posted 10 ms later on the thread that created this Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, fromOffset, Animation.RELATIVE_TO_PARENT, offset);
                        translate.setInterpolator(new DecelerateInterpolator());
                        translate.setFillAfter(true);
                        translate.setDuration(350);
                        heightChangedIndicatorImgView.startAnimation(translate);
                    }
                }, 10);

                previousOffset = offset;
            }
        };
        heightSelectNumberPicker.setOnValueChangedListener(listener);
        // setValue does not notify the listener on a programmatic change, so the listener is
        // called by hand to place the indicator for the starting value; oldVal is unused.
        heightSelectNumberPicker.setValue(height);
        listener.onValueChange(heightSelectNumberPicker, 0, height);
    }

    @OnTouch(R.id.height_setting_select_numberPicker)
    public boolean setHeight(View v, MotionEvent motionEvent) {

        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if the release is strictly within 50 px of the press on
                // both axes; drags fall through and keep the picker open.
                if( motionEvent.getX() < (downX + 50) && motionEvent.getX() > (downX - 50) && motionEvent.getY() < (downY + 50) && motionEvent.getY() > (downY - 50)){
                    downX = 0;
                    downY = 0;

                    // Reuses the launching intent, so the result also carries the original extras,
                    // such as "height".
                    Intent intent = getIntent();
                    intent.putExtra("String", "" + height);

                    setResult(13, intent);
                    finish();
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the picker still scrolls on drags.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; auto-repeat events and other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("String", "" + height);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
