/*
 * Shows a confirmation for adding the car number given at construction and reports a confirmation
 * through ConfirmListener. The constructor only stores its arguments. onCreate inflates the
 * layout, then initViews fills in the number and routes both image buttons to onClick. Confirm
 * calls the listener but leaves the dialog open, so closing it is up to the caller; cancel only
 * dismisses.
 */
package com.galsarex.olympic.view.fancycoverflow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.olympic.R;

public class AddCarDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private String carNumber;
    private String note;
    private TextView carNumberText;
    private ImageView confirmView;
    private ImageView cancelView;
    private ConfirmListener listener;

    /**
     * Called only from the confirm button, with a tag string equal to that button's id name.
     */
    public interface ConfirmListener {
        void onConfirm(String tag);
    }

    public AddCarDialog(Context context, int themeResId, String carNumber, String note, ConfirmListener listener) {
        super(context, themeResId);
        this.context = context;
        this.carNumber = carNumber;
        this.note = note;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_cars_dialog);
        initViews();
    }

    private void initViews() {
        carNumberText = (TextView) findViewById(R.id.tv_add_cars_dialog_car_number);
        // Views exist only after setContentView, so this lookup must run from onCreate and not
        // from the constructor.
        carNumberText.setText(carNumber);
        confirmView = (ImageView) findViewById(R.id.iv_add_cars_dialog_confirm);
        cancelView = (ImageView) findViewById(R.id.iv_add_cars_dialog_cancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_cars_dialog_confirm://确认添加
                listener.onConfirm("iv_add_cars_dialog_confirm");
                break;
            case R.id.iv_add_cars_dialog_cancel://取消添加
                dismiss();
                break;
            default:
                break;
        }
    }
}
