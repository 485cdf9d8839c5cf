/*
 * A NumberPicker subclass that hides the selection divider and restyles its text field. Every
 * constructor calls hideSelectionDivider. Every addView overload passes the added child to
 * styleEditText, so any EditText added as a child gets large, bold, centered text in the theme
 * text colour.
 */
package com.galsarex.olympic.activity.setting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.galsarex.olympic.R;

import java.lang.reflect.Field;

public class SSNumberPicker extends NumberPicker {
    public SSNumberPicker(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        hideSelectionDivider();
    }

    public SSNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        hideSelectionDivider();
    }

    public SSNumberPicker(Context context) {
        super(context);

        hideSelectionDivider();

    }

    // Replaces NumberPicker's private divider drawable with a transparent one via reflection.
    private void hideSelectionDivider() {
        // Scans the fields declared on NumberPicker itself, not on this subclass, because the
        // divider field is private there; if no field has that name, nothing changes.
        Field[] pickerFileds = NumberPicker.class.getDeclaredFields();
        for (Field f : pickerFileds) {
            if (f.getName().equals("mSelectionDivider")) {
                f.setAccessible(true);
                try {
                    // Each exception is printed and ignored, which leaves the default divider
                    // visible; break stops the scan after the first field with the matching name.
                    f.set(this, getResources().getDrawable(android.R.color.transparent));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Each addView overload lets super add the child first, then styles it, so children are styled
     * whichever overload adds them.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index,
                        android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    /**
     * Children that are not EditText are left alone; setTextSize(float) takes scaled pixels, so 90
     * means 90sp.
     */
    public void styleEditText(View child) {

        if (child instanceof EditText) {
            ((EditText) child).setTextSize(90);
            ((EditText) child).setTypeface(null, Typeface.BOLD);
            ((EditText) child).setTextColor(this.getResources().getColor(R.color.text1));
            ((EditText) child).setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }


}
