/*
 * Stand-in for AMap's navigation SDK (com.amap.api.navi.AMapNaviView). AMap's map renderer can't be
 * had here: this is a plain view with an exit control. It reports itself loaded once created, and
 * its exit control cancels navigation through the listener.
 */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE0, 0xE8, 0xF0));
        Button exit = new Button(context);
        exit.setText("退出导航");
        exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNaviCancel();
                }
            }
        });
        addView(exit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    /** The view is loaded once its owner has finished creating it (the listener is set then). */
    public void onCreate(Bundle savedInstanceState) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNaviViewLoaded();
                }
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
