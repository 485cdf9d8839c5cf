/*
 * Dialog that shows a single bitmap in the app's dialog style. It is built through the nested
 * Builder: set the bitmap, then create, which inflates the layout and fills the image. Showing the
 * dialog is left to the caller.
 */
package com.galsarex.olympic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsarex.olympic.R;

/**
 * 展示一张图片（如二维码）的对话框，由 Builder 创建
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private CommonDialog(Context context) {
        super(context, R.style.dialog_exit);
    }

    public static class Builder {
        private Context context;
        private Bitmap bitmap;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setContentView(R.layout.dialog_common);
            ((ImageView) dialog.findViewById(R.id.common_dialog_image)).setImageBitmap(bitmap);
            return dialog;
        }
    }
}
