/*
 * Second step of a phone-number change: the user types a new number, requests a verification code
 * for it, enters that code, ticks the rules box and submits. getVerificationCode locks the code
 * button and starts a 60-second countdown driven by a Timer whose ticks are posted to the UI
 * thread. countDownTimer and countdownSeconds are shared by that countdown, the request's failure
 * callback and onDestroy. Submitting runs local checks, then chains two requests:
 * verifyOldPhoneNumberCode checks the code for the new number, and only if it passes does
 * modifyPhoneNumber2 ask the server to swap the numbers. On success the new number goes back to
 * the caller as the activity result.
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
import com.galsarex.olympic.model.mine.modifyphonenumber.ModifyPhoneNumberRequestModel;
import com.galsarex.olympic.model.mine.modifyphonenumber.ModifyPhoneNumberReturnModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeReturnModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeReturnModel;
import com.galsarex.olympic.request.mine.ModifyPhoneNumberRequest;
import com.galsarex.olympic.request.user.CheckVerificationCodeRequest;
import com.galsarex.olympic.request.user.GetVerificationCodeRequest;
import com.galsarex.olympic.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyNewPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle; // 标题
    @BindView(R.id.tv_modify_phone_old_numb)
    TextView tvOldPhoneNumber; // 原手机号码
    @BindView(R.id.et_modify_phone_new_numb)
    EditText etNewPhoneNumber; // 新手机号码
    @BindView(R.id.modify_phone_protocol)
    ImageView ivReadRules; // 复选框
    @BindView(R.id.tv_verification_code)
    TextView tvGetVerificationCode; // 获取验证码
    @BindView(R.id.et_modify_phone_verification_code)
    EditText etVerificationCode; // 验证码

    /**
     * Flipped only by readRules. Submission reaches the network only while it is true; it starts
     * false, so the box begins unticked.
     */
    private Boolean rulesAgreed = false; // checkBox是否被选中 默认不选中
    /**
     * Created anew by each startCountdown call. It is cancelled when the countdown ends, when a
     * code request fails, and in onDestroy.
     */
    private Timer countDownTimer;
    /**
     * Seconds left on the code button. startCountdown sets it to 60, each tick decrements it, and
     * a failed code request resets it to 0.
     */
    private int countdownSeconds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_new_phone_number);

        tvTitle.setText(getResources().getString(R.string.modify_phone_number));

        Intent intent = getIntent();
        // The previous screen passes the current number under "oldPhoneNumber". It is shown here,
        // compared against the typed number on submit, and sent as the old number by
        // modifyPhoneNumber2; if the extra is missing, the label stays empty.
        tvOldPhoneNumber.setText(intent.getStringExtra("oldPhoneNumber"));
    }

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
     * 输入新手机号点击提交
     */
    @OnClick(R.id.iv_modify_phone_submit)
    public void verificationCode(View view) {
        final String phone = etNewPhoneNumber.getText().toString(); // 接收用户输入的手机号码
        // Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine more digits.
        // For example "13812345678" matches, "12812345678" fails at the second digit, and
        // "1381234567" fails because it has only 10 digits.
        Pattern pattern = Pattern.compile("^((14[0-9])|(13[0-9])|(17[0-9])|(19[0-9])|(15[0-9])|(18[0-9]))\\d{8}$"); // 建立验证匹配正则表达式
        Matcher matcher = pattern.matcher(phone); // 建立匹配机

        // Empty input, wrong length, a failed match and a number equal to the displayed old number
        // all get the same toast. The code field is checked only after the number passes all four
        // tests.
        if (StringUtil.isEmpty(phone) || phone.length() != 11 || matcher.find() == false || phone.equals(tvOldPhoneNumber.getText().toString())) {
            Toast.makeText(this, getString(R.string.mobile_phone_number_can_not_be_empty), Toast.LENGTH_SHORT).show();
        } else if ("".equals(etVerificationCode.getText().toString()) || etVerificationCode.getText().toString() == null) {
            // 验证码为空
            Toast.makeText(this, getString(R.string.please_enter_the_verification_code), Toast.LENGTH_SHORT).show();
        } else {
            // Both local checks have passed. The rules box is the last gate before any network
            // call; without it the user only sees a toast.
            if (rulesAgreed.equals(true)) {
                // 校验验证码
                verifyOldPhoneNumberCode();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.can_not_modify_the_phone_number), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取验证码
     *
     */
    @OnClick(R.id.tv_verification_code)
    public void getVerificationCode() {
        GetVerificationCodeRequest verificationCodeRequest = dataManager.createService(GetVerificationCodeRequest.class);
        // The request carries the new-number field's text as it stands at the tap, plus the
        // constant "4", which the code check below also sends.
        GetVerificationCodeRequestModel hmd = new GetVerificationCodeRequestModel(etNewPhoneNumber.getText().toString(), "4");
        Call<GetVerificationCodeReturnModel> call = verificationCodeRequest.getVerificationCode(hmd);

        // The button is locked before the call is sent, so repeated taps cannot request again.
        // The countdown unlocks it, or a network failure.
        tvGetVerificationCode.setClickable(false);
        // A rejection reported in onResponse leaves the countdown running, so the button still
        // unlocks only after about 60 seconds.
        startCountdown();
        call.enqueue(new Callback<GetVerificationCodeReturnModel>() {
            @Override
            public void onResponse(Call<GetVerificationCodeReturnModel> call, Response<GetVerificationCodeReturnModel> response) {
                GetVerificationCodeReturnModel getVerificationCodeReturnModel = response.body();
                if (getVerificationCodeReturnModel != null) {
                    HeaderModel headerModel = getVerificationCodeReturnModel.getHeader();
                    if (headerModel != null) {
                        // A header status of "0" counts as success; any other status shows the
                        // server's message. A missing body or header shows nothing.
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            // 验证码发送成功
                            Toast.makeText(getApplicationContext(), getString(R.string.verification_code_has_been_sent_successfully), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // A network failure stops the countdown, unlocks the button and shows the error.
            @Override
            public void onFailure(Call<GetVerificationCodeReturnModel> call, Throwable t) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Reset together with the timer so the counter matches the restored button text;
                // the next startCountdown sets it back to 60.
                countdownSeconds = 0;
                tvGetVerificationCode.setClickable(true);
                tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 验证验证码 验证验证码跟新手机是否相同
     *
     */
    public void verifyOldPhoneNumberCode() {
        CheckVerificationCodeRequest checkVerificationCodeRequest = dataManager.createService(CheckVerificationCodeRequest.class);
        // Pairs the same new-number text and "4" that getVerificationCode sent with the typed
        // code, so the server checks the code against the number the user wants to switch to.
        CheckVerificationCodeRequestModel checkVerificationCodeRequestModel
                = new CheckVerificationCodeRequestModel(etNewPhoneNumber.getText().toString(), etVerificationCode.getText().toString(), "4");
        Call<CheckVerificationCodeReturnModel> call = checkVerificationCodeRequest.checkLoginVerificationCode(checkVerificationCodeRequestModel);
        call.enqueue(new Callback<CheckVerificationCodeReturnModel>() {
            @Override
            public void onResponse(Call<CheckVerificationCodeReturnModel> call, Response<CheckVerificationCodeReturnModel> response) {
                CheckVerificationCodeReturnModel checkVerificationCodeReturnModel = response.body();
                if (checkVerificationCodeReturnModel != null) {
                    HeaderModel headerModel = checkVerificationCodeReturnModel.getHeader();
                    if (headerModel != null) {
                        // Only a passed check starts the change request. A failing status shows
                        // the server's message and leaves the screen open for another try.
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            // 验证码验证通过
                            modifyPhoneNumber2();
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


    /**
     * Last link of the chain; it runs only from a successful check in verifyOldPhoneNumberCode.
     */
    private void modifyPhoneNumber2() {
        ModifyPhoneNumberRequest modifyPhoneNumberRequest = dataManager.createService(ModifyPhoneNumberRequest.class);
        // The old number is the label text taken from the launching intent. The new number is
        // trimmed here and again when it is returned, so the server and the caller get the same
        // value.
        ModifyPhoneNumberRequestModel modifyPhoneNumberRequestModel =
                new ModifyPhoneNumberRequestModel(tvOldPhoneNumber.getText().toString(), etNewPhoneNumber.getText().toString().trim());
        Call<ModifyPhoneNumberReturnModel> call = modifyPhoneNumberRequest.modifyPhoneNumber(modifyPhoneNumberRequestModel);
        call.enqueue(new Callback<ModifyPhoneNumberReturnModel>() {
            @Override
            public void onResponse(Call<ModifyPhoneNumberReturnModel> call, Response<ModifyPhoneNumberReturnModel> response) {
                ModifyPhoneNumberReturnModel modifyPhoneNumberReturnModel = response.body();
                if (modifyPhoneNumberReturnModel != null) {
                    HeaderModel headerModel = modifyPhoneNumberReturnModel.getHeader();
                    if (headerModel != null) {
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            // Success needs both status "0" and a non-null body. A status of "0"
                            // with a null body leaves the screen open and shows no message.
                            if (modifyPhoneNumberReturnModel.getBody() != null) {
                                Toast.makeText(getApplicationContext(), getString(R.string.modify_phone_number_success), Toast.LENGTH_SHORT).show();
                                // 将新手机号码回传给上一个Activity
                                Intent intent = getIntent();
                                // Stored on the intent that started this screen and returned with
                                // RESULT_OK. ModifyPhoneNumberActivity reads "newPhoneNumb" in
                                // onActivityResult for request code 1.
                                intent.putExtra("newPhoneNumb", etNewPhoneNumber.getText().toString().trim());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ModifyPhoneNumberReturnModel> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 开始计数器
     */
    private void startCountdown() {
        countDownTimer = new Timer();
        // The schedule uses a 0 ms delay and a 1000 ms period, so the first tick runs at once and
        // 60 becomes 59. The label reaches 0 about 59 seconds later, and the next tick drops it to
        // -1 and restores the button, about 60 seconds after the tap.
        countdownSeconds = 60;
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs its task on a background thread, so the decrement and every view
                // change are posted to the UI thread. That keeps countdownSeconds on the same
                // thread as the click handlers and the Retrofit callbacks.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdownSeconds--;
                        if (countdownSeconds < 0) {
                            countDownTimer.cancel();
                            tvGetVerificationCode.setClickable(true);
                            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                            tvGetVerificationCode.setBackgroundResource(R.mipmap.verification_code);
                        } else {
                            // Clickable is set false again on every tick, which keeps the button
                            // locked for the whole countdown.
                            tvGetVerificationCode.setText(countdownSeconds + "");
                            tvGetVerificationCode.setClickable(false);
                            tvGetVerificationCode.setBackgroundResource(R.mipmap.verification_code);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further ticks are posted to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
