/*
 * Lets the user pick a value from 29 to 130 on a wheel and returns it as a string extra under the
 * key "String". The starting value comes from the "width" extra, or 60 if that is empty. Wheel
 * positions are zero-based offsets from the adapter's minimum. Each change stores the value and
 * rotates an indicator image in proportion. A tap on the wheel returns the value with result code
 * 13, and the back key returns it with RESULT_OK.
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
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.util.StringUtil;
import com.galsarex.olympic.view.fancycoverflow.AbstractWheel;
import com.galsarex.olympic.view.fancycoverflow.abstractwheel.adapters.TextWheelAdapter;
import com.galsarex.olympic.view.fancycoverflow.abstractwheel.OnWheelChangedListener;

public class SettingWidthActivity extends BaseActivity {
    @BindView(R.id.weight_setting_select_numberPicker)
    AbstractWheel weightSelectNumberPicker1;

    /**
     * Holds the picked value itself, not the wheel index; it is converted to and from the index
     * with the adapter's minimum.
     */
    int width = 60;

    float downX = 0;
    float downY = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dataimprove_item_4);

        String selectedWeight = getIntent().getStringExtra("width");

        if(!StringUtil.isEmpty(selectedWeight)){
            // A non-numeric extra throws NumberFormatException here.
            width = Integer.parseInt(selectedWeight);
        }

        final TextWheelAdapter adapter = new TextWheelAdapter(this, R.layout.weight_pickerview_item_layout, R.id.weight_pickerItem_textView);
        // These bounds define the range, and wheel index i stands for the value 29 + i.
        adapter.setMinValue(29);
        adapter.setMaxValue(130);
        weightSelectNumberPicker1.setViewAdapter(adapter);

        final ImageView indicatorImageView = (ImageView)findViewById(R.id.weight_setting_indicator_imageView);
        weightSelectNumberPicker1.addChangedListener(new OnWheelChangedListener() {
            // 138 / (130 - 29) ≈ 1.366 degrees per step, so the full range spans 138 degrees.
            private final float scale = 138.0f / (adapter.getMaxValue() - adapter.getMinValue());
            private float previousAngle = 0;

            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // Converts the index to a value, for example index 31 → 60.
                width = adapter.getMinValue() + newValue;

                // The integer (130-29)/2 = 50 centres the rotation, so index 50 gives 0°, index 0
                // about -68.3°, and index 101 about 69.7°.
                final float angle = scale * (newValue - (adapter.getMaxValue()-adapter.getMinValue())/2);
                final float fromAngle = previousAngle;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pivots at the image's horizontal centre and 88% down its height; it
                        // starts from the previous angle, and fillAfter holds the end angle.
                        android.view.animation.RotateAnimation anim = new RotateAnimation(fromAngle,angle , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.88f);
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.setFillAfter(true);
                        anim.setDuration(350);
                        indicatorImageView.startAnimation(anim);
                    }
                }, 10);

                previousAngle = angle;
            }
        });

        // Converts the starting value to a wheel index, for example 60 → 31; there is no range
        // check.
        weightSelectNumberPicker1.setCurrentItem(width - adapter.getMinValue());
    }

    @OnTouch(R.id.weight_setting_select_numberPicker)
    public boolean setWeight(View v, MotionEvent motionEvent) {

        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if the release is strictly within 50 px of the press on
                // both axes; it then sends the value back on the reused launching intent.
                if( motionEvent.getX() < (downX + 50) && motionEvent.getX() > (downX - 50) && motionEvent.getY() < (downY + 50) && motionEvent.getY() > (downY - 50)){
                    downX = 0;
                    downY = 0;

                    Intent intent = getIntent();
                    intent.putExtra("String", "" + width);

                    setResult(13, intent);
                    finish();
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the wheel still scrolls.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here, and the current value is returned on a new
        // intent.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("String", "" + width);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
