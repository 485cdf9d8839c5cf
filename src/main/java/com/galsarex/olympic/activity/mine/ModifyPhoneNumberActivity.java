/*
 * First step of a phone-number change: it sends a verification code to the current number and
 * checks the code the user types back. getVerificationCode requests the code and runs a
 * locked-button countdown, sharing countDownTimer and countdownSeconds with its failure callback
 * and onDestroy. checkVerificationCode verifies the code and, if the rules box is ticked, opens
 * ModifyNewPhoneNumberActivity for a result, passing the current number. When that screen returns
 * RESULT_OK, onActivityResult replaces the displayed number with the new one.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeReturnModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeReturnModel;
import com.galsarex.olympic.request.user.CheckVerificationCodeRequest;
import com.galsarex.olympic.request.user.GetVerificationCodeRequest;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle; // 标题
    @BindView(R.id.tv_replace_phone_old_numb)
    TextView tvOldPhoneNumber; // 当前手机号码
    @BindView(R.id.iv_replace_phone_rules)
    ImageView ivReadRules; // 复选框
    @BindView(R.id.et_replace_phone_verification_code)
    EditText etVerificationCode; // 验证码
    @BindView(R.id.iv_replace_phone_submit_btn)
    ImageView submitBtn; // 提交btn
    @BindView(R.id.tv_verification_code)
    TextView tvGetVerificationCode; // 获取验证码

    /**
     * Flipped only by readRules. It is read when the code check succeeds, to decide whether the
     * next screen opens.
     */
    private Boolean rulesAgreed = false; // checkBox是否被选中 默认不选中
    private Timer countDownTimer;
    private int countdownSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_number);

        tvTitle.setText(getResources().getString(R.string.modify_phone_number));

        Intent intent = getIntent();
        // The number arrives under "phoneNumber". Both the code request and the code check target
        // it, and it is overwritten when the next screen returns a new number.
        tvOldPhoneNumber.setText(intent.getStringExtra("phoneNumber"));
    }

    /**
     * 验证码的获取
     */
    @OnClick(R.id.tv_verification_code)
    public void getVerificationCode(View view) {
        GetVerificationCodeRequest verificationCodeRequest = dataManager.createService(GetVerificationCodeRequest.class);
        // The code goes to the number shown in the label, not to typed input. "4" is the same
        // constant that checkVerificationCode sends with the check.
        GetVerificationCodeRequestModel hmd = new GetVerificationCodeRequestModel(tvOldPhoneNumber.getText().toString(), "4");
        Call<GetVerificationCodeReturnModel> call = verificationCodeRequest.getVerificationCode(hmd);

        // Stays locked while the countdown runs; only the countdown's end or onFailure unlocks it.
        tvGetVerificationCode.setClickable(false);
        startCountdown();
        call.enqueue(new Callback<GetVerificationCodeReturnModel>() {
            @Override
            public void onResponse(Call<GetVerificationCodeReturnModel> call, Response<GetVerificationCodeReturnModel> response) {
                GetVerificationCodeReturnModel getVerificationCodeReturnModel = response.body();
                if (getVerificationCodeReturnModel != null) {
                    HeaderModel headerModel = getVerificationCodeReturnModel.getHeader();
                    if (headerModel != null) {
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            // 验证码发送成功
                            Toast.makeText(getApplicationContext(), getString(R.string.verification_code_has_been_sent_successfully), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetVerificationCodeReturnModel> call, Throwable t) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // On failure the text goes back to the verification_code string, the same text the
                // countdown's end restores on this screen.
                countdownSeconds = 0;
                tvGetVerificationCode.setClickable(true);
                tvGetVerificationCode.setText(getString(R.string.verification_code));
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点击提交按钮
     */
    @OnClick(R.id.iv_replace_phone_submit_btn)
    public void checkVerificationCode(View view) {
        CheckVerificationCodeRequest request = dataManager.createService(CheckVerificationCodeRequest.class);
        // 去除输入的手机验证码两边的空
        final String inputVerificationCode = etVerificationCode.getText().toString().trim();
        // The code is trimmed first, so a code made only of spaces counts as empty and never
        // reaches the server.
        if ("".equals(inputVerificationCode) || inputVerificationCode == null) {
            Toast.makeText(this, getString(R.string.please_enter_the_verification_code), Toast.LENGTH_SHORT).show();
        } else {
            // 旧手机号码验证
            CheckVerificationCodeRequestModel requestModel = new CheckVerificationCodeRequestModel(tvOldPhoneNumber.getText().toString(), inputVerificationCode, "4");
            // The check pairs the displayed current number with the trimmed code and the same "4"
            // used when the code was requested.
            Call<CheckVerificationCodeReturnModel> call = request.checkLoginVerificationCode(requestModel);
            call.enqueue(new Callback<CheckVerificationCodeReturnModel>() {
                @Override
                public void onResponse(Call<CheckVerificationCodeReturnModel> call, retrofit2.Response<CheckVerificationCodeReturnModel> response) {
                    CheckVerificationCodeReturnModel checkVerificationCodeReturnModel = response.body();
                    if (checkVerificationCodeReturnModel != null) {
                        HeaderModel headerModel = checkVerificationCodeReturnModel.getHeader();
                        if (headerModel != null) {
                            if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                                // The rules box is read when the response arrives, not when submit
                                // is tapped, so changing it while the request is in flight changes
                                // the outcome. With the box unticked, a passed check opens nothing
                                // and shows no message.
                                if (rulesAgreed.equals(true)) {
                                    // 跳转至新手机号码页面
                                    Intent intent = new Intent(ModifyPhoneNumberActivity.this, ModifyNewPhoneNumberActivity.class);
                                    intent.putExtra("oldPhoneNumber", tvOldPhoneNumber.getText().toString());
                                    // Request code 1 is the only one onActivityResult acts on. The
                                    // server's message from this successful check is shown as the
                                    // next screen opens.
                                    startActivityForResult(intent, 1);
                                    Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CheckVerificationCodeReturnModel> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 接收ModifyNewPhoneNumberActivity传回来的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data changes anything. If the next
        // screen is left without a result, Android reports RESULT_CANCELED and the old number
        // stays.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // From now on the label shows the new number, so any further code request
                        // or check from this screen targets it. A missing extra would blank the
                        // label.
                        tvOldPhoneNumber.setText(data.getStringExtra("newPhoneNumb"));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 规则阅读
     */
    @OnClick(R.id.replace_phone_protocol)
    public void readRules(View view) {
        if (rulesAgreed.equals(false)) {
            rulesAgreed = true;
            ivReadRules.setImageResource(R.mipmap.rules_select);
        } else {
            rulesAgreed = false;
            ivReadRules.setImageResource(R.mipmap.rules_unselect);
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void back(View view) {
        // No result is set before finishing.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further ticks are posted to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 开始计数器
     */
    private void startCountdown() {
        countDownTimer = new Timer();
        // The schedule matches the next screen: the first tick runs at once and shows 59, the
        // label reaches 0 about 59 seconds later, and the following tick drops it to -1, cancels
        // the timer and restores the button. Unlike the next screen, the background image is not
        // changed.
        countdownSeconds = 60;
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdownSeconds--;
                        if (countdownSeconds < 0) {
                            countDownTimer.cancel();
                            tvGetVerificationCode.setClickable(true);
                            tvGetVerificationCode.setText(getString(R.string.verification_code));
                        } else {
                            tvGetVerificationCode.setText(countdownSeconds + "");
                            tvGetVerificationCode.setClickable(false);
                        }
                    }
                });
            }
        }, 0, 1000);
    }
}
