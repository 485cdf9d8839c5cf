/*
 * Shows a fixed appointment-success message with the time string handed to the constructor, and
 * offers one button back to the training list. onCreate sets the layout before initViews, because
 * the view lookups there need the inflated layout. Pressing the back image starts
 * TrainListActivity from the stored context and then dismisses the dialog.
 */
package com.galsarex.olympic.view.fancycoverflow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.train.TrainListActivity;

public class AppointmentSuccessDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String time;

    private ImageView stateIcon;
    private TextView stateText;
    private TextView nameText;
    private TextView timeText;
    private ImageView backButton;

    public AppointmentSuccessDialog(Context context, int themeResId, String time) {
        super(context, themeResId);
        this.context = context;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so the switch has no default
        // branch and any other id does nothing.
        switch (v.getId()){
            //返回首页
            case R.id.iv_back:
                // Built from the context given to the constructor, and the activity is started
                // from that same context.
                Intent training_i = new Intent(context, TrainListActivity.class);
                context.startActivity(training_i);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_time_dialog);
        initViews();
    }

    private void initViews() {
        stateIcon = (ImageView) findViewById(R.id.iv_appointment_time_state);
        stateText = (TextView) findViewById(R.id.tv_appointment_time_state);
        nameText = (TextView) findViewById(R.id.tv_appointment_time_name);
        timeText = (TextView) findViewById(R.id.tv_appointment_time);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        stateIcon.setImageResource(R.mipmap.appointment_success_icon);
        stateText.setText(R.string.appointment_time);
        nameText.setText("您已成功预约");
        // The time row is made visible before its text is set to the caller's string, which is
        // shown unchanged.
        timeText.setVisibility(View.VISIBLE);
        timeText.setText(time);
        backButton.setImageResource(R.mipmap.return_training_home_icon);
    }
}
