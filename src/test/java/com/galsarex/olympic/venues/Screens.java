package com.galsarex.olympic.venues;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;


/** What the venue tests do to a screen: start, lay out, tap, drag, read, and wait for an answer. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the screen out as the device would, so list rows exist. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(view.getContext().getMainLooper()).idle();
    }

    /** A finger drawn along the view from y0 to y1, held still, and lifted. */
    static void drag(View view, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        for (int i = 1; i <= 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + i * 100, MotionEvent.ACTION_MOVE, 100, y1, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1400, MotionEvent.ACTION_UP, 100, y1, 0));
    }
}
