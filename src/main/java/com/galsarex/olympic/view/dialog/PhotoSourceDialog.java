/*
 * Dialog that offers camera, album or cancel. onCreate inflates the layout and wires all three
 * rows to this dialog. onClick maps the clicked id to the literal it passes to the listener, then
 * dismisses.
 */
package com.galsarex.olympic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galsarex.olympic.R;

/**
 * 选择照片来源：拍照（"from_camera"）或相册（"from_album"），选中后通知 listener 并关闭，取消只关闭
 */
public class PhotoSourceDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be non-null before camera or album is chosen; cancel never calls it.
     */
    private ChoiceListener listener;

    public interface ChoiceListener {
        void onChoose(String fromWhere);
    }

    public PhotoSourceDialog(Context context, int themeResId, ChoiceListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this setContentView, so the click listeners are attached here
        // and not in the constructor.
        setContentView(R.layout.dialog_photo_source);
        findViewById(R.id.tv_photo_source_camera).setOnClickListener(this);
        findViewById(R.id.tv_photo_source_album).setOnClickListener(this);
        findViewById(R.id.tv_photo_source_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo_source_camera://拍照
                listener.onChoose("from_camera");
                dismiss();
                break;
            case R.id.tv_photo_source_album://相册
                listener.onChoose("from_album");
                dismiss();
                break;
            case R.id.tv_photo_source_cancel://取消
                dismiss();
                break;
            default:
                break;
        }
    }
}
