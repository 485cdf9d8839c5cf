/*
 * Confirmation dialog whose texts and listener wait in fields until onCreate, because the views
 * exist only after the layout is set there. onClick switches on the clicked view's id to route the
 * two buttons.
 */
package com.galsarex.olympic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.galsarex.olympic.R;

/**
 * 确认对话框：标题、内容、确定/取消。确定通知 listener（"confirm_btn"）并关闭，取消只关闭
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    /**
     * Must be non-null by the time confirm is pressed, since onClick calls it without a check.
     */
    private ButtonClickListener listener;

    public interface ButtonClickListener {
        void onButtonClick(String tag);
    }

    public ConfirmDialog(Context context, int themeResId, String title, String content, ButtonClickListener listener) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.confirm_dialog_title)).setText(title);
        TextView contentView = (TextView) findViewById(R.id.confirm_dialog_content);
        contentView.setText(content);
        // Lets the content text scroll inside its TextView when it is longer than the view.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        findViewById(R.id.confirm_dialog_confirm).setOnClickListener(this);
        findViewById(R.id.confirm_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_dialog_confirm://确定
                // The listener runs before dismiss, so the dialog is still showing while it runs.
                listener.onButtonClick("confirm_btn");
                dismiss();
                break;
            case R.id.confirm_dialog_cancel://取消
                dismiss();
                break;
            default:
                break;
        }
    }
}
