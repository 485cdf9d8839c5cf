/*
 * Update prompt built from a server update model. onCreate fills two formatted strings from the
 * model's version name and publish date, and it starts a Glide load of the model's picture path
 * into the image view. The model must therefore be non-null before the dialog is shown.
 */
package com.galsarex.olympic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.update.UpdateAppBodyModel;

/**
 * 版本更新提示：显示新版本的图片、版本名和发布日期；"立即更新"通知 listener（"btnUp"）并关闭，"以后再说"只关闭
 */
public class UpdateAppDialog extends Dialog implements View.OnClickListener {

    private UpdateActionListener listener;
    /**
     * Read only in onCreate, which runs when the dialog is first shown.
     */
    private UpdateAppBodyModel updateAppBody;

    public interface UpdateActionListener {
        void onAction(String action);
    }

    /**
     * The int is the caller's kind of prompt (the home page passes 1), not a theme: the dialog
     * always takes the app's dialog theme.
     */
    public UpdateAppDialog(Context context, int type, UpdateActionListener listener, UpdateAppBodyModel updateAppBody) {
        super(context, R.style.dialog_exit);
        this.listener = listener;
        this.updateAppBody = updateAppBody;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        ((TextView) findViewById(R.id.update_version_name)).setText(
                getContext().getString(R.string.update_version_name, updateAppBody.getVersionName()));
        ((TextView) findViewById(R.id.update_publish_date)).setText(
                getContext().getString(R.string.update_publish_date, updateAppBody.getPublishDate()));
        // Glide loads asynchronously into the view, so the picture can appear after the dialog
        // does.
        Glide.with(getContext()).load(updateAppBody.getPicPath()).into((ImageView) findViewById(R.id.update_pic));
        findViewById(R.id.update_btn_up).setOnClickListener(this);
        findViewById(R.id.update_btn_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_btn_up://立即更新
                // The listener runs before dismiss. It must be non-null for this button, while the
                // later button never calls it.
                listener.onAction("btnUp");
                dismiss();
                break;
            case R.id.update_btn_later://以后再说
                dismiss();
                break;
            default:
                break;
        }
    }
}
