/*
 * Asks the user to confirm deleting the car number passed in, and reports a confirmation through
 * DeleteConfirmListener. The constructor just stores its arguments. onCreate inflates the layout,
 * and initViews shows the number and routes both image buttons to onClick. Confirm first calls the
 * listener and then dismisses, so the callback runs while the dialog is still showing; cancel only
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
import com.galsarex.olympic.manager.RetrofitClient;

public class DeleteCarDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String carNumber;
    private String reserveText;
    private TextView carNumberText;
    private ImageView confirmView;
    private ImageView cancelView;
    private DeleteConfirmListener listener;
    private RetrofitClient reserveCallback;

    /**
     * Invoked once per confirm tap, with a tag equal to the confirm button's id name.
     */
    public interface DeleteConfirmListener {
        void onConfirm(String tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_cars_dialog_confirm://确认删除
                listener.onConfirm("iv_delete_cars_dialog_confirm");
                dismiss();
                break;
            case R.id.iv_delete_cars_dialog_cancel://取消删除
                dismiss();
                break;
            default:
                break;
        }
    }

    public DeleteCarDialog(Context context, int themeResId, String carNumber, RetrofitClient reserveCallback, String reserveText, DeleteConfirmListener listener) {
        super(context, themeResId);
        this.context = context;
        this.carNumber = carNumber;
        this.reserveCallback = reserveCallback;
        this.reserveText = reserveText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_cars_dialog);
        initViews();
    }

    /**
     * Must run after setContentView in onCreate, since the views are looked up in the inflated
     * layout.
     */
    private void initViews() {
        carNumberText = (TextView) findViewById(R.id.tv_delete_cars_dialog_car_number);
        carNumberText.setText(carNumber);
        confirmView = (ImageView) findViewById(R.id.iv_delete_cars_dialog_confirm);
        cancelView = (ImageView) findViewById(R.id.iv_delete_cars_dialog_cancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }
}
