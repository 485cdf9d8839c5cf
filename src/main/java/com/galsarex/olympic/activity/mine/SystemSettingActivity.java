/*
 * Wires the settings screen: the back view closes it, the address row opens MyAddressListActivity,
 * and the send button posts the feedback box's text to the feedback service. The call goes out
 * asynchronously through a Retrofit service created by dataManager, and its callbacks update the
 * UI on return. A header status of "0" clears the box and shows a success toast, any other status
 * shows the server's own message, and a transport failure shows a fixed retry hint.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.mine.sendfeedback.SendFeedbackRequestModel;
import com.galsarex.olympic.model.mine.sendfeedback.SendFeedbackReturnModel;
import com.galsarex.olympic.request.mine.SendFeedbackRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置：收货地址、意见反馈
 */
public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.et_setting_feedback)
    EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        // tvTitle must already be bound when setContentView returns, since it is used right after.
        tvTitle.setText(getString(R.string.system_setting));
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /**
     * 收货地址
     */
    @OnClick(R.id.tv_setting_address)
    public void address(View view) {
        startActivity(new Intent(this, MyAddressListActivity.class));
    }

    /**
     * 发送意见反馈
     */
    @OnClick(R.id.btn_setting_send_feedback)
    public void sendFeedback(View view) {
        // The text is sent as typed, so an empty box still sends a request. enqueue returns at
        // once, and the reply arrives in onResponse or onFailure below.
        dataManager.createService(SendFeedbackRequest.class).sendFeedback(new SendFeedbackRequestModel(etFeedback.getText().toString())).enqueue(new Callback<SendFeedbackReturnModel>() {
            @Override
            public void onResponse(Call<SendFeedbackReturnModel> call, Response<SendFeedbackReturnModel> response) {
                SendFeedbackReturnModel returnModel = response.body();
                // A null body or a null header ends the callback with no toast, so the user gets
                // no sign that anything happened.
                if (returnModel != null) {
                    HeaderModel header = returnModel.getHeader();
                    if (header != null) {
                        if ("0".equals(header.getRetStatus())) {
                            // The box is cleared only on success, so after a rejected request the
                            // text stays in place for another try.
                            etFeedback.setText("");
                            Toast.makeText(SystemSettingActivity.this, getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SystemSettingActivity.this, header.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SendFeedbackReturnModel> call, Throwable t) {
                // This runs for transport errors such as a lost connection; a reply that the
                // server rejects arrives in onResponse instead.
                Toast.makeText(SystemSettingActivity.this, "发送失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
