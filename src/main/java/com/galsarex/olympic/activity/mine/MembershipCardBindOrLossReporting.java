/*
 * Lets the logged-in user either bind a membership card or report one lost, after proving control
 * of the stored phone number with a verification code. onCreate reads the phone number from the
 * first stored LoginModel and reads the intent's "type" extra, which fixes operationType for the
 * whole screen. Tapping the code label asks the server for a code and starts a 60-second countdown
 * that keeps the label disabled. Tapping confirm sends the entered code for checking, and only a
 * "0" status from that check leads to bindCard or reportLoss. Errors and the bind result appear as
 * toasts; a successful loss report opens a centered dialog instead.
 */
package com.galsarex.olympic.activity.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.mine.bindmembershipcard.BindMembershipCardRequestModel;
import com.galsarex.olympic.model.mine.bindmembershipcard.BindMembershipCardReturnModel;
import com.galsarex.olympic.model.mine.reporttheloss.ReportTheLossRequestModel;
import com.galsarex.olympic.model.mine.reporttheloss.ReportTheLossReturnModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeReturnModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeReturnModel;
import com.galsarex.olympic.request.mine.BindMembershipCardRequest;
import com.galsarex.olympic.request.mine.ReportTheLossRequest;
import com.galsarex.olympic.request.user.CheckVerificationCodeRequest;
import com.galsarex.olympic.request.user.GetVerificationCodeRequest;
import com.galsarex.olympic.view.fancycoverflow.dialog.MembershipLossDialog;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定会员卡或挂失
 */
public class MembershipCardBindOrLossReporting extends BaseActivity {

    /**
     * These view fields are assigned by MembershipCardBindOrLossReporting_ViewBinding and nulled
     * by its unbind, so they are package-private and usable only while bound.
     */
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.et_vip_card_bind_numb)
    EditText etMembershipCardBind;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.iv_confirm_bind_or_loss_reporting)
    ImageView ivConfirmBindOrLossReporting;
    /**
     * The countdown fields are driven by startVerificationCountdown and the timer is cancelled in
     * onDestroy. operationType is "6" for
     * binding and "5" for loss reporting, and it is sent with both the code request and the code
     * check.
     */
    private Timer countdownTimer;
    private int countdownSeconds;
    private String operationType;
    /**
     * Holds the last entry that was exactly six characters after trimming. It stays null until
     * such an entry is made, and a shorter entry typed later does not clear it.
     */
    String verificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card_bind_or_loss_reporting);
        // The phone number shown here is read back from tvPhoneNumber for every request, so the
        // user never types it.
        LoginModel loginSuccessModel = LoginModel.first(LoginModel.class);
        tvPhoneNumber.setText(loginSuccessModel.phoneNumber);
        // The intent must carry a "type" extra: "bind" opens an editable, empty card field, and
        // any other value opens loss reporting for the card passed as "membershipCardId".
        if (getIntent().getStringExtra("type").equals("bind")) {
            tvTitle.setText(getResources().getString(R.string.membership_card_binding));
            ivConfirmBindOrLossReporting.setImageResource(R.mipmap.confirm_binding);
            etMembershipCardBind.setEnabled(true);
            operationType = "6";
        } else {
            tvTitle.setText(getResources().getString(R.string.membership_card_loss_reporting));
            ivConfirmBindOrLossReporting.setImageResource(R.mipmap.confirm_the_loss_report);
            // Disabling the field keeps the reported card the one the caller supplied; both
            // bindCard and reportLoss read the card number from this field.
            etMembershipCardBind.setEnabled(false);
            etMembershipCardBind.setText(getIntent().getStringExtra("membershipCardId"));
            operationType = "5";
        }
    }

    @Override
    protected void onDestroy() {
        // Without this the timer thread would keep posting ticks that update tvVerificationCode
        // after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void back(View view) {
        this.finish();
    }

    @OnClick(R.id.tv_verification_code)
    public void getVerificationCode(View view) {
        GetVerificationCodeRequest getVerificationCodeRequest = dataManager.createService(GetVerificationCodeRequest.class);
        // Requests a code for the displayed phone number and this screen's operationType;
        // bindOrLossReporting later sends the same pair when it checks the code.
        GetVerificationCodeRequestModel getVerificationCodeRequestModel = new GetVerificationCodeRequestModel(tvPhoneNumber.getText().toString(), operationType);
        Call<GetVerificationCodeReturnModel> getVerificationCodeReturnModelCall = getVerificationCodeRequest.getVerificationCode(getVerificationCodeRequestModel);
        // The button is disabled and the countdown started before the request is queued, so a
        // rejected request still locks the button for the full countdown; a network failure
        // unlocks it.
        tvVerificationCode.setClickable(false);
        startVerificationCountdown();
        getVerificationCodeReturnModelCall.enqueue(new Callback<GetVerificationCodeReturnModel>() {
            @Override
            public void onResponse(Call<GetVerificationCodeReturnModel> call, Response<GetVerificationCodeReturnModel> response) {
                GetVerificationCodeReturnModel getVerificationCodeReturnModel = response.body();
                // A response with no body or no header is ignored silently, and the countdown
                // keeps running.
                if (getVerificationCodeReturnModel != null) {
                    HeaderModel headerModel = getVerificationCodeReturnModel.getHeader();
                    if (null != headerModel) {
                        // Only a missing or non-"0" status produces a message; success shows
                        // nothing.
                        if (headerModel.getRetStatus() == null || !"0".equals(headerModel.getRetStatus())) {
                            Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetVerificationCodeReturnModel> call, Throwable t) {
                // A network failure ends the countdown at once and restores the label's text,
                // background and clickability, so the user can ask again.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownSeconds = 0;
                tvVerificationCode.setClickable(true);
                tvVerificationCode.setText(getString(R.string.get_verification_code));
                tvVerificationCode.setBackgroundResource(R.mipmap.get_verification_code_red_bg);
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call starts a new Timer and resets the count to 60. Timer tasks run on a background
     * thread, so each tick posts its view changes to the UI thread. The first tick fires
     * immediately and shows 59, and one tick every 1000 ms counts down to 0. The tick about 60
     * seconds after the start drops the count to -1, which cancels this timer and makes the label
     * tappable again.
     */
    private void startVerificationCountdown() {
        countdownTimer = new Timer();
        countdownSeconds = 60;
        countdownTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdownSeconds--;
                        // Ending at -1 rather than 0 means the label still shows 0 for one full
                        // second.
                        if (countdownSeconds < 0) {
                            countdownTimer.cancel();
                            tvVerificationCode.setClickable(true);
                            tvVerificationCode.setText(getString(R.string.get_verification_code));
                            tvVerificationCode.setBackgroundResource(R.mipmap.get_verification_code_red_bg);
                        } else {
                            // Each tick sets the disabled state and grey background again while
                            // seconds remain.
                            tvVerificationCode.setText(countdownSeconds + "");
                            tvVerificationCode.setClickable(false);
                            tvVerificationCode.setBackgroundResource(R.mipmap.get_verification_code_grey_bg);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @OnClick(R.id.iv_confirm_bind_or_loss_reporting)
    public void bindOrLossReporting(View view) {
        CheckVerificationCodeRequest checkVerificationCodeRequest = dataManager.createService(CheckVerificationCodeRequest.class);

        // Only a trimmed entry of exactly six characters replaces verificationCode; for any other
        // length the previously stored code, or null if there is none, is sent instead.
        if (etVerificationCode.getText().toString().trim() != null && etVerificationCode.getText().toString().trim().length() == 6) {
            verificationCode = etVerificationCode.getText().toString().trim();
        }

        // The check uses the same phone number and operationType as the code request; the card
        // number is not sent here.
        CheckVerificationCodeRequestModel checkVerificationCodeRequestModel = new CheckVerificationCodeRequestModel(tvPhoneNumber.getText().toString(), verificationCode, operationType);
        Call<CheckVerificationCodeReturnModel> checkVerificationCodeReturnModelCall = checkVerificationCodeRequest.checkLoginVerificationCode(checkVerificationCodeRequestModel);
        // Binding or reporting happens only inside this callback, after the server accepts the
        // code, so an empty card number is reported only once the code has passed.
        checkVerificationCodeReturnModelCall.enqueue(new Callback<CheckVerificationCodeReturnModel>() {
            @Override
            public void onResponse(Call<CheckVerificationCodeReturnModel> call, Response<CheckVerificationCodeReturnModel> response) {
                CheckVerificationCodeReturnModel checkLoginVerificationCodeReturnModel = response.body();
                if (checkLoginVerificationCodeReturnModel != null) {
                    HeaderModel headerModel = checkLoginVerificationCodeReturnModel.getHeader();
                    if (null != headerModel) {
                        // Only a non-null status equal to "0" counts as accepted; any other status
                        // shows the server's message.
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            // operationType "6" binds, and any other value (onCreate sets "5")
                            // reports the loss; both branches require a non-empty trimmed card
                            // number.
                            if (operationType.equals("6")) {
                                if (etMembershipCardBind.getText().toString().trim() != null && !etMembershipCardBind.getText().toString().trim().isEmpty()) {
                                    bindCard();
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.please_enter_the_correct_membership_card_number), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (etMembershipCardBind.getText().toString().trim() != null && !etMembershipCardBind.getText().toString().trim().isEmpty()) {
                                    reportLoss();
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.please_enter_the_correct_membership_card_number), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckVerificationCodeReturnModel> call, Throwable t) {
                // A failed check request shows the exception message and leaves the code entry as
                // it is.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the card number as typed, without trimming, together with the displayed phone number.
     * A "0" status shows the success toast only when the body is present; a "0" status with no
     * body shows nothing.
     */
    private void bindCard() {
        BindMembershipCardRequest bindMembershipCardRequest = dataManager.createService(BindMembershipCardRequest.class);
        BindMembershipCardRequestModel bindMembershipCardRequestModel = new BindMembershipCardRequestModel(etMembershipCardBind.getText().toString(),
                tvPhoneNumber.getText().toString());
        Call<BindMembershipCardReturnModel> bindMembershipCardReturnModelCall = bindMembershipCardRequest.bindMembershipCard(bindMembershipCardRequestModel);
        bindMembershipCardReturnModelCall.enqueue(new Callback<BindMembershipCardReturnModel>() {
            @Override
            public void onResponse(Call<BindMembershipCardReturnModel> call, Response<BindMembershipCardReturnModel> response) {
                BindMembershipCardReturnModel bindMembershipCardReturnModel = response.body();
                if (bindMembershipCardReturnModel != null) {
                    HeaderModel headerModel = bindMembershipCardReturnModel.getHeader();
                    if (null != headerModel) {
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            if (bindMembershipCardReturnModel.getBody() != null) {
                                Toast.makeText(MembershipCardBindOrLossReporting.this, "绑定成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MembershipCardBindOrLossReporting.this, headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BindMembershipCardReturnModel> call, Throwable t) {
                // A network failure shows a fixed message rather than the exception's text, unlike
                // the code requests.
                Toast.makeText(MembershipCardBindOrLossReporting.this, "绑定失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the card number from the disabled field together with the phone number. Unlike
     * bindCard, a "0" status with no body counts as a failure and shows the failure toast; success
     * opens the loss dialog.
     */
    private void reportLoss() {
        ReportTheLossRequest reportTheLossRequest = dataManager.createService(ReportTheLossRequest.class);
        ReportTheLossRequestModel reportTheLossRequestModel = new ReportTheLossRequestModel(etMembershipCardBind.getText().toString(), tvPhoneNumber.getText().toString());
        Call<ReportTheLossReturnModel> reportTheLossReturnModelCall = reportTheLossRequest.reportTheLoss(reportTheLossRequestModel);
        reportTheLossReturnModelCall.enqueue(new Callback<ReportTheLossReturnModel>() {
            @Override
            public void onResponse(Call<ReportTheLossReturnModel> call, Response<ReportTheLossReturnModel> response) {
                ReportTheLossReturnModel reportTheLossReturnModel = response.body();
                if (reportTheLossReturnModel != null) {
                    HeaderModel headerModel = reportTheLossReturnModel.getHeader();
                    if (null != headerModel) {
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            if (reportTheLossReturnModel.getBody() != null) {
                                showCenteredDialog();
                            } else {
                                Toast.makeText(MembershipCardBindOrLossReporting.this, "挂失失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MembershipCardBindOrLossReporting.this, headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportTheLossReturnModel> call, Throwable t) {
                Toast.makeText(MembershipCardBindOrLossReporting.this, "挂失失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens MembershipLossDialog with the dialog_exit style, centered in its window; touching
     * outside the dialog closes it.
     */
    private void showCenteredDialog() {
        MembershipLossDialog dialog = new MembershipLossDialog(this, R.style.dialog_exit);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
