/*
 * Signs a user in with a phone number plus either a password or a verification code; loginType
 * selects the mode and change() swaps the visible fields. login() validates the input, then
 * doLogin() sends a LoginRequestModel through HttpManager. loginListener stores the returned user
 * as the single LoginModel row and routes by user status. getVerificationCode() requests a code
 * and starts a 60-second countdown that keeps its button disabled. The register and
 * forgot-password links open RegisterActivity for a result, and onActivityResult moves on to the
 * main screen when a child screen reports it is finished.
 */
package com.galsarex.olympic.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.request2.GetVerificationCodeApi;
import com.galsarex.olympic.request2.LoginApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.activity.main.MainFragmentActivity;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeBodyModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.login.LoginBodyModel;
import com.galsarex.olympic.model.user.login.LoginRequestModel;
import com.galsarex.olympic.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

public class LoginActivity extends BaseActivity {
    /**
     * Request and result codes share the value 1001; onActivityResult acts only when both match
     * and the returned intent carries isFinish.
     */
    private static final int REQUEST_STARTACTIVITY_CODE = 1001;
    private static final int REQUEST_FINISH_RESULT_CODE = 1001;

    @BindView(R.id.login_editNumber)
    EditText editNumber;
    @BindView(R.id.login_edit_password)
    EditText editPassword;
    @BindView(R.id.password_view)
    View passwordView;

    @BindView(R.id.login_edit_verification_code)
    EditText editVerificationCode;
    @BindView(R.id.verification_code_linearlayout)
    View VerificationCodeView;

    @BindView(R.id.tv_get_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.switch_the_login)
    TextView tvChange;
    @BindView(R.id.tv_warm_prompt)
    TextView warmPrompt;
    @BindView(R.id.tv_forgot_password)
    TextView forgetPassword;

    @BindView(R.id.warm_prompt)
    LinearLayout warmPromptLayout;

    /**
     * Both are set by startCountdown, and after that the counter changes only on the UI thread.
     */
    private Timer countDownTimer;
    private int countdownSeconds;
    private int loginType = 1;  //当前登陆类型，1为密码登录，0为手机验证码登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @OnClick(R.id.bt_login)
    public void login(View view) {
        // Checks run in order, and the first failure shows its toast and stops: empty number,
        // length other than 11, then an empty password or code depending on loginType. A
        // ten-character number fails the length test even if the credential is filled.
        String str = editNumber.getText().toString();
        Matcher match = Pattern.compile("").matcher(str);
        if (StringUtil.isEmpty(str)) {
            Toast.makeText(this, getString(R.string.please_enter_a_correct_phone_number), Toast.LENGTH_SHORT).show();
        } else if (str.length() != 11) {
            Toast.makeText(this, getString(R.string.please_enter_a_correct_phone_number), Toast.LENGTH_SHORT).show();
        } else if (loginType == 1 && (editPassword.getText().toString() == null
                || "".equals(editPassword.getText().toString()))) {
            Toast.makeText(this, getString(R.string.please_enter_the_login_password), Toast.LENGTH_SHORT).show();
        } else if (loginType == 0 && (editVerificationCode.getText().toString() == null
                || "".equals(editVerificationCode.getText().toString()))) {
            Toast.makeText(this, getString(R.string.please_enter_the_verification_code), Toast.LENGTH_SHORT).show();
        } else {
            doLogin();
        }
    }

    @OnClick(R.id.switch_the_login)
    public void change(View view) {
        // Switching to code login hides the password row and the forgot-password link and shows
        // the code row and the agreement prompt; the else branch undoes each of these.
        if (loginType == 1) {
            passwordView.setVisibility(View.GONE);
            VerificationCodeView.setVisibility(View.VISIBLE);
            tvChange.setText(getString(R.string.change_password));
            loginType = 0;
            editNumber.setHint(getString(R.string.please_enter_the_phone_number));
            warmPromptLayout.setVisibility(View.VISIBLE);
            forgetPassword.setVisibility(View.GONE);

            String str1 = getResources().getString(R.string.warm_prompt_hint);
            String str2 = getResources().getString(R.string.service_agreement);
            String str = str1 + str2;

            // The last 8 characters of hint plus agreement are coloured red. For a 30-character
            // string the span runs from index 22 to 30; text shorter than 8 characters would give
            // a negative start that setSpan rejects.
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.common_red)),
                    str.length() - 8, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            warmPrompt.setText(builder);
        } else {
            passwordView.setVisibility(View.VISIBLE);
            VerificationCodeView.setVisibility(View.GONE);
            tvChange.setText(getString(R.string.switch_mobile_phone_login));
            editNumber.setHint(getString(R.string.please_enter_the_account));
            warmPromptLayout.setVisibility(View.GONE);
            forgetPassword.setVisibility(View.VISIBLE);
            loginType = 1;
        }
    }

    @OnClick(R.id.tv_get_verification_code)
    public void getVerificationCode(View view) {
        // Uses the same phone checks as login(), without the credential checks.
        String str = editNumber.getText().toString();
        if (StringUtil.isEmpty(str)) {
            Toast.makeText(this, getString(R.string.please_enter_a_correct_phone_number), Toast.LENGTH_SHORT).show();
        } else if (str.length() != 11) {
            Toast.makeText(this, getString(R.string.please_enter_a_correct_phone_number), Toast.LENGTH_SHORT).show();
        } else {
            // The countdown and the disabled state start before the request is sent, so the button
            // stays locked for the full countdown whatever the server answers.
            startCountdown();
            tvVerificationCode.setClickable(false);

            requestVerificationCode(new GetVerificationCodeRequestModel(editNumber.getText().toString(), "3"));
        }
    }

    private void requestVerificationCode(GetVerificationCodeRequestModel model) {
        // The request object gets the listener and this activity, and HttpManager performs the
        // call; the reply reaches verificationCodeListener.onNext.
        GetVerificationCodeApi getVerificationCodeApi = new GetVerificationCodeApi(verificationCodeListener, this);
        getVerificationCodeApi.setModel(model);
        HttpManager.getInstance().doHttpDeal(getVerificationCodeApi);
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgetPassword(View view) {
        // Forgot-password and register open the same screen and differ only in the flag extra.
        // Both use REQUEST_STARTACTIVITY_CODE, so a finished child can close this screen too.
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("flag", "1");
        startActivityForResult(intent, REQUEST_STARTACTIVITY_CODE);
    }

    @OnClick(R.id.register)
    public void register(View view) {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("flag", "0");
        startActivityForResult(intent, REQUEST_STARTACTIVITY_CODE);
    }

    @OnClick(R.id.tv_warm_prompt)
    public void warmPrompt(View view) {
        // Opens the agreement page in HTMLActivity, which reads the title and url extras set here.
        Intent intent = new Intent(LoginActivity.this, HTMLActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", "");
        startActivity(intent);
    }

    private void doLogin() {
        String loginTypeParam;
        String credential;
        // Code mode sends the verification code field as the credential; any other loginType sends
        // the password field. The number is sent untrimmed.
        if (loginType == 0) {
            loginTypeParam = "";
            credential = editVerificationCode.getText().toString();
        } else {
            loginTypeParam = "";
            credential = editPassword.getText().toString();
        }
        requestLogin(new LoginRequestModel(editNumber.getText().toString(), loginTypeParam, credential));
    }

    private void requestLogin(LoginRequestModel model) {
        // Mirrors requestVerificationCode; the reply reaches loginListener.
        LoginApi loginApi = new LoginApi(loginListener, this);
        loginApi.setModel(model);
        HttpManager.getInstance().doHttpDeal(loginApi);
    }

    HttpOnNextListener verificationCodeListener = new HttpOnNextListener() {

        @Override
        public void onNext(Object object) {
            // The cast relies on GetVerificationCodeApi delivering a GetVerificationCodeBodyModel;
            // any other type throws ClassCastException here.
            GetVerificationCodeBodyModel model = (GetVerificationCodeBodyModel) object;
            handleVerificationCode(model);
        }

        public void handleVerificationCode(GetVerificationCodeBodyModel model) {
        }

        @Override
        public void onCacheNext(String cache) {
            BaseResultEntity<GetVerificationCodeBodyModel> model = new Gson().fromJson(cache,
                    new TypeToken<BaseResultEntity<GetVerificationCodeBodyModel>>() {
                    }.getType());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

    };

    HttpOnNextListener loginListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object object) {
            // The same cast reliance holds for LoginApi and LoginBodyModel.
            LoginBodyModel model = (LoginBodyModel) object;
            handleLoginResult(model);
        }

        public void handleLoginResult(LoginBodyModel model) {
            LoginModel loginModel;
            if (model != null) {
                // Deleting every row before saving leaves at most one LoginModel, the row
                // SplashScreenActivity reads with first() to skip the login screen on later
                // launches.
                LoginModel.deleteAll(LoginModel.class);
                loginModel = new LoginModel();
                loginModel.userId = model.getUserId();
                loginModel.nickName = model.getNickName();
                loginModel.sex = model.getSex();
                loginModel.userHeight = model.getUserHeight();
                loginModel.userWeight = model.getUserWeight();
                loginModel.birthDay = model.getBirthDay();
                loginModel.userHeadPath = model.getUserHeadPath();
                loginModel.QRCodePath = model.getQRCodePath();
                loginModel.name = model.getName();
                loginModel.phoneNumber = model.getPhoneNumber();
                loginModel.IDcard = model.getIDcard();
                loginModel.deliveryAddressId = model.getDeliveryAddressId();
                loginModel.userStatus = model.getUserStatus();
                loginModel.save();
            }

            // A null model or status becomes the empty string, since switching on a null String
            // throws NullPointerException; the empty string then falls to the default branch and
            // nothing happens.
            switch (model == null || model.getUserStatus() == null ? "" : model.getUserStatus()) {
                case "0":
                    // Status 0 enters the main screen and finishes login, so Back does not return
                    // to it.
                    Intent intent = new Intent(LoginActivity.this, MainFragmentActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case "1":
                    Toast.makeText(getApplicationContext(), "该账号已被封！", Toast.LENGTH_SHORT).show();
                    break;
                case "2":
                    Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                    break;
                case "3":
                    // Status 3 opens RegisterOverActivity with the user id and the trimmed number
                    // and password, and waits for a result like the register flow.
                    Intent intent1 = new Intent(LoginActivity.this, RegisterOverActivity.class);
                    intent1.putExtra("userId", model.getUserId());
                    intent1.putExtra("phoneNumber", editNumber.getText().toString().trim());
                    intent1.putExtra("password", editPassword.getText().toString().trim());
                    startActivityForResult(intent1, REQUEST_STARTACTIVITY_CODE);
                    break;
                case "4":
                    Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                    break;
                case "5":
                    Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCacheNext(String cache) {
            BaseResultEntity<LoginBodyModel> model = new Gson().fromJson(cache,
                    new TypeToken<BaseResultEntity<LoginBodyModel>>() {
                    }.getType());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

    };

    private void startCountdown() {
        countDownTimer = new Timer();
        countdownSeconds = 60;
        // With a zero delay and a 1000 ms period, the first tick shows 59 at once. The tick about
        // 60 seconds later takes the counter to -1, cancels the timer and restores the clickable
        // red button.
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on a background thread, so the counter and the views are touched
                // only inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        countdownSeconds--;
                        if (countdownSeconds < 0) {
                            countDownTimer.cancel();
                            tvVerificationCode.setClickable(true);
                            tvVerificationCode.setText(getString(R.string.get_verification_code));
                            tvVerificationCode.setBackgroundResource(R.mipmap.get_verification_code_red_bg);
                        } else {
                            tvVerificationCode.setText(countdownSeconds + "");
                            tvVerificationCode.setClickable(false);
                            tvVerificationCode.setBackgroundResource(R.mipmap.get_verification_code_grey_bg);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from posting view updates after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_STARTACTIVITY_CODE:
                // A matching result with no data, or with isFinish false, leaves this screen open.
                if (resultCode == REQUEST_FINISH_RESULT_CODE) {
                    if (data != null) {
                        Boolean isFinish = data.getBooleanExtra("isFinish", false);
                        if (isFinish) {
                            startActivity(new Intent(LoginActivity.this, MainFragmentActivity.class));
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
