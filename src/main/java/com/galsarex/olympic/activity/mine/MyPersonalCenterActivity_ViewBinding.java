/*
 * Binds the personal-center views into a MyPersonalCenterActivity and sends five clicks back to
 * it, then undoes that wiring. The constructor looks up each id in source, casts it into the
 * target's fields and attaches debouncing click listeners. Each view with a listener is stored so
 * that unbind can remove the listener. unbind nulls the eleven view fields, clears the five
 * listeners and drops the target; calling it a second time throws IllegalStateException.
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
 * 个人中心 view 注入
 */
public class MyPersonalCenterActivity_ViewBinding<T extends MyPersonalCenterActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Views held so that unbind can remove their click listeners.
     */
    private View authBtnView;

    private View takePicturesView;

    private View localPhotoAlbumView;

    private View backView;

    private View replacePhoneNumberView;

    @UiThread
    public MyPersonalCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in Butterknife's error when the id is missing from
        // source or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        target.tvMyHead = Utils.findRequiredViewAsType(source, R.id.my_head_picture, "field 'tvMyHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvNickname'", TextView.class);
        target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone_numb, "field 'tvOldPhone'", TextView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_my_true_name, "field 'tvFullName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_my_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_my_birthday, "field 'tvBirthday'", TextView.class);
        target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_id_numb, "field 'tvIdNumber'", TextView.class);
        target.tvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_shipping_address, "field 'tvReceiptAddress'", TextView.class);
        // One view serves as both the tvNewPhone field and the replacePhoneNumber trigger, so it
        // is found once, cast and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_my_replace_phone_number, "field 'tvNewPhone' and method 'replacePhoneNumber'");
        target.tvNewPhone = Utils.castView(view, R.id.tv_my_replace_phone_number, "field 'tvNewPhone'", TextView.class);
        replacePhoneNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.replacePhoneNumber(v);
            }
        });
        // authBtn works the same way: the field and the exitMyCount handler share one view.
        view = Utils.findRequiredView(source, R.id.auth_btn, "field 'authBtn' and method 'exitMyCount'");
        target.authBtn = Utils.castView(view, R.id.auth_btn, "field 'authBtn'", TextView.class);
        authBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exitMyCount(v);
            }
        });
        // The camera and album views get handlers but no target fields, so the stored View is this
        // binding's only reference to each.
        view = Utils.findRequiredView(source, R.id.my_take_pictures, "method 'openCamera'");
        takePicturesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCamera(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_local_photo_album, "method 'getImageFromAlbum'");
        localPhotoAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getImageFromAlbum(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The debouncing listener suppresses rapid repeat taps, so a double tap does not call back
        // twice.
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
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvMyHead = null;
        target.tvNickname = null;
        target.tvOldPhone = null;
        target.tvFullName = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvIdNumber = null;
        target.tvReceiptAddress = null;
        target.tvNewPhone = null;
        target.authBtn = null;

        // Removing listeners stops a later click from calling into the detached activity; the
        // stored views were all set in the constructor, so none is null here.
        replacePhoneNumberView.setOnClickListener(null);
        replacePhoneNumberView = null;
        authBtnView.setOnClickListener(null);
        authBtnView = null;
        takePicturesView.setOnClickListener(null);
        takePicturesView = null;
        localPhotoAlbumView.setOnClickListener(null);
        localPhotoAlbumView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Cleared last so that the guard above rejects any further unbind.
        this.target = null;
    }
}
