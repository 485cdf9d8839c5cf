/*
 * Binds the title and QR image views into a MyQrActivity and routes back clicks to its back method
 * through a debouncing listener. unbind nulls both fields, removes the listener from the stored
 * back view and clears the target, so a second call throws IllegalStateException.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

/**
 * 我的二维码 view 注入注解
 */
public class MyQrActivity_ViewBinding<T extends MyQrActivity> implements Unbinder {
    protected T target;

    /**
     * Back view held so that unbind can remove its click listener; it has no target field.
     */
    private View backView;

    @UiThread
    public MyQrActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        target.myQRCode = Utils.findRequiredViewAsType(source, R.id.iv_my_qr, "field 'myQRCode'", ImageView.class);
        // The quoted text names the method in Butterknife's error when the back id is missing from
        // source.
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
        // The target is null only after a previous unbind, so this check rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.myQRCode = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
