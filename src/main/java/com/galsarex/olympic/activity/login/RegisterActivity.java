/*
 * Runs one screen for both new-user registration and password reset, chosen by the intent extra
 * flag. A flag of "0" sets the register texts, any other value sets the reset texts, and the flag
 * is sent with both server requests. Submitting first checks the phone number, the SMS code and
 * two equal 6-character passwords on the device. It then asks the server to check the code, and
 * only a non-null check result triggers the register request, whose userStatus picks a toast or
 * the step to RegisterOverActivity. Requesting a code locks its button behind a 60-second
 * countdown driven by a Timer, and a result of 1001 with isFinish true from RegisterOverActivity
 * closes this screen and passes that flag back.
 */
package com.galsarex.olympic.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.request2.GetVerificationCodeApi;
import com.galsarex.olympic.request2.RegisterApi;
import com.galsarex.olympic.request2.CheckVerificationCodeApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeBodyModel;
import com.galsarex.olympic.model.user.checkverificationcode.CheckVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeBodyModel;
import com.galsarex.olympic.model.user.getverificationcode.GetVerificationCodeRequestModel;
import com.galsarex.olympic.model.user.register.RegisterBodyModel;
import com.galsarex.olympic.model.user.register.RegisterRequestModel;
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

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

  /**
   * The BindView fields are filled by RegisterActivity_ViewBinding and are set back to null by its
   * unbind.
   */
  @BindView(R.id.top_title)
  TextView topTitle;
  @BindView(R.id.edit_phone_number)
  EditText editPhoneNumber;
  @BindView(R.id.register_edit_verification_code)
  EditText editVerificationCode;
  @BindView(R.id.tv_get_verification_code)
  TextView tvGetVerificationCode;

  /**
   * Created anew by each startCountdown call. It is cancelled when the count drops below zero or
   * in onDestroy.
   */
  private Timer countdownTimer;

  @BindView(R.id.regist_warm_prompt)
  TextView warmPrompt;
  @BindView(R.id.register_button)
  TextView registerButton;
  @BindView(R.id.iv_switch_img)
  ImageView switchImg;
  @BindView(R.id.iv_confirm_switch_img)
  ImageView switchImgConfirm;
  @BindView(R.id.edit_password)
  EditText editPassword;
  @BindView(R.id.edit_password_confirm)
  EditText editPasswordConfirm;

  /**
   * 0 means masked and 1 means shown. switchButton1 and switchButton2 flip these values and pick
   * the icon to match.
   */
  private int passwordVisible = 0;  // 密码是否可见
  private int confirmPasswordVisible = 0;  // 确认密码是否可见
  /**
   * Seconds left on the code button. It is only changed on the UI thread inside startCountdown.
   */
  private int countdown;
  /**
   * Read once in onCreate and sent with the check and register requests. handleRegisterResult
   * treats "0" as register and "1" as reset.
   */
  private String flag;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);

    // The agreement name is wrapped in a font tag, so Html.fromHtml below shows it in its own
    // colour after the hint text.
    String text = getResources().getString(R.string.warm_prompt_hint) +
        "<font color='#d0111b'>" + getResources().getString(R.string.service_agreement) + "</font>";

    Intent intent=getIntent();
    flag=intent.getStringExtra("flag");
    // Any value other than "0" gives the reset-password title and the confirm button text.
    if(flag.equals("0")){
      topTitle.setText(getString(R.string.new_user_register));
      registerButton.setText(getString(R.string.register_txt));
    }else{
      topTitle.setText(getString(R.string.reset_password));
      registerButton.setText(getString(R.string.confirm_txt));
    }
    warmPrompt.setText(Html.fromHtml(text));
    warmPrompt.setTextSize(12);
    // 输入框设置成密码输入
    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    // Both password boxes start masked, which matches passwordVisible and confirmPasswordVisible
    // starting at 0.
    editPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }

  /**
   * 注册提交按钮
   */
  @OnClick(R.id.register_button)
  public void register(View view) {
    String s = editPhoneNumber.getText().toString();
    // Accepts exactly 11 digits that start with 13, 14, 15, 17, 18 or 19. A number starting with
    // 16, or one with only 10 digits, fails.
    Pattern p = Pattern.compile("^((14[0-9])|(13[0-9])|(17[0-9])|(19[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");
    Matcher m = p.matcher(s);
    // Passwords are trimmed, so surrounding spaces do not count toward the 6-character rule. The
    // phone number and the code are not trimmed.
    String password = editPassword.getText().toString().trim();
    String _password = editPasswordConfirm.getText().toString().trim();

    String verificationCode = editVerificationCode.getText().toString();
    //验证手机号
    if (StringUtil.isEmpty(s) || s.length() != 11 || !m.find()) {
      Toast.makeText(RegisterActivity.this, getResources().getString(R.string
          .please_enter_a_correct_phone_number), Toast.LENGTH_SHORT).show();
      //验证验证码
    }else if(verificationCode==null|| verificationCode.equals("")
        ||verificationCode.length()!=6) {
      Toast.makeText(RegisterActivity.this, getResources().getString(R.string
          .please_enter_a_message_authentication_code_correctly), Toast.LENGTH_SHORT).show();
    } else if(password==null||password.length()!=6){
      Toast.makeText(RegisterActivity.this,getResources().getString(R.string
          .password_length),Toast.LENGTH_SHORT).show();
    }else if (_password==null||_password.length()!=6){
      Toast.makeText(RegisterActivity.this,getResources().getString(R.string
          .enter_the_password_again),Toast.LENGTH_SHORT).show();
    }else if(!password.equals(_password)){
      Toast.makeText(RegisterActivity.this,getResources().getString(R.string
          .password_inconsistency),Toast.LENGTH_SHORT).show();
    }else{
      // 检验验证码
      requestCheckVerificationCode(new CheckVerificationCodeRequestModel
        (editPhoneNumber.getText().toString(), verificationCode,flag));
    }
  }

  @OnClick(R.id.iv_switch_img)
  public void switchButton1(View view) {
    // HideReturnsTransformationMethod shows the characters as typed, while
    // PasswordTransformationMethod masks them.
    if (passwordVisible == 0) {     // 不可见变成可见
      editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      switchImg.setImageResource(R.mipmap.open_password);
      passwordVisible = 1;
    } else {  // 可见切换成不可见
      editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
      switchImg.setImageResource(R.mipmap.close_password);
      passwordVisible = 0;
    }
    // 将光标定位到文本末尾
    editPassword.postInvalidate();
    CharSequence text = editPassword.getText();
    // getText of an EditText returns an Editable, which is a Spannable, so this guard only
    // protects the cast.
    if (text instanceof Spannable) {
      Selection.setSelection((Spannable) text, text.length());
    }
  }

  @OnClick(R.id.iv_confirm_switch_img)
  public void switchButton2(View view) {
    // Same toggle as switchButton1, but for the confirm box. It keeps its own state, so the two
    // boxes switch independently.
    if (confirmPasswordVisible == 0) {     // 不可见变成可见
      editPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      switchImgConfirm.setImageResource(R.mipmap.open_password);
      confirmPasswordVisible = 1;
    } else {  // 可见切换成不可见
      editPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
      switchImgConfirm.setImageResource(R.mipmap.close_password);
      confirmPasswordVisible = 0;
    }
    // 将光标定位到文本末尾
    editPasswordConfirm.postInvalidate();
    CharSequence text = editPasswordConfirm.getText();
    if (text instanceof Spannable) {
      Selection.setSelection((Spannable) text, text.length());
    }
  }

  /**
   * 获取验证码
   */
  @OnClick(R.id.tv_get_verification_code)
  public void getVerificationCode(View view) {
    String s = editPhoneNumber.getText().toString();
    Pattern p = Pattern.compile("^((14[0-9])|(13[0-9])|(17[0-9])|(19[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");
    Matcher m = p.matcher(s);
    // Same phone check as in register. On failure no countdown starts and the button stays
    // clickable.
    if (StringUtil.isEmpty(s) || s.length() != 11 || !m.find()) {
      Toast.makeText(RegisterActivity.this, getResources().getString(R.string
          .please_enter_a_correct_phone_number), Toast.LENGTH_SHORT).show();
    } else {
      // Locked before anything else so that repeated taps cannot start a second timer. The
      // countdown keeps it locked until it runs out.
      tvGetVerificationCode.setClickable(false);
      // 开始倒计时
      startCountdown();
      // The request is sent after the countdown has started, so the button stays locked for the
      // full countdown whatever the response is.
      requestVerificationCode(new GetVerificationCodeRequestModel(
        editPhoneNumber.getText().toString(),"3"));
    }
  }

  @OnClick(R.id.back)
  public void back(View view) {
    finish();
  }

  /**
   * 注册接口回调
   */
  HttpOnNextListener registerListener = new HttpOnNextListener() {
    @Override
    public void onNext(Object o) {
      handleRegisterResult((RegisterBodyModel)o);
    }

    // 二次缓存模式
    @Override
    public void onCacheNext(String s) {
      Gson gson = new Gson();
      BaseResultEntity<RegisterBodyModel> result = gson.fromJson(s,
          new TypeToken<BaseResultEntity<RegisterBodyModel>>() {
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

  /**
   * Acts on userStatus and does nothing when the model or the status is null. For example, "0"
   * with flag "0" opens RegisterOverActivity, "0" with flag "1" shows the success toast and closes
   * the screen, and "0" with any other flag does nothing.
   */
  public void handleRegisterResult(RegisterBodyModel model){
    if (model != null) {
      String userStatus = model.getUserStatus();
      if (userStatus != null) {
        //注册用户
        if (userStatus.equals("0")) {
          if(flag.equals("0")){
            Intent intent = new Intent(RegisterActivity.this,
                RegisterOverActivity.class);
            // userId, phone and password go to RegisterOverActivity. The confirm box equals the
            // password box after the checks in register, and request code 1001 routes the answer
            // to onActivityResult.
            intent.putExtra("userId",model.getUserId());
            intent.putExtra("phoneNumber",editPhoneNumber.getText().toString().trim());
            intent.putExtra("password",editPasswordConfirm.getText().toString().trim());
            startActivityForResult(intent,1001);
          }else if(flag.equals("1")){
            Toast.makeText(getApplicationContext(),
                getString(R.string.modify_password_success), Toast.LENGTH_SHORT).show();
            finish();
          }
        }

        // Statuses "1", "2", "4" and "5" only show a toast and leave the screen open for another
        // try.
        if (userStatus.equals("1")) {
          Toast.makeText(getApplicationContext(),
              getString(R.string.the_account_was_titles), Toast.LENGTH_SHORT).show();
        }


        if (userStatus.equals("2")) { //用户未注册
          Toast.makeText(getApplicationContext(),
              getString(R.string.this_account_is_not_registered), Toast.LENGTH_SHORT).show();
        }

        // Status "3" opens RegisterOverActivity in the same way as status "0" in register mode,
        // whatever the flag is.
        if (userStatus.equals("3")) {
          Intent intent = new Intent(RegisterActivity.this,
              RegisterOverActivity.class);
          intent.putExtra("userId",model.getUserId());
          intent.putExtra("phoneNumber",editPhoneNumber.getText().toString().trim());
          intent.putExtra("password",editPasswordConfirm.getText().toString().trim());
          startActivityForResult(intent,1001);
        }
        if (userStatus.equals("4")) {
          Toast.makeText(getApplicationContext(), getString(R.string
              .the_mobile_phone_number_has_been_registered), Toast.LENGTH_SHORT).show();
        }
        if (userStatus.equals("5")) {
          Toast.makeText(getApplicationContext(), getString(R.string
              .the_abnormal_account), Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  /**
   * 调用注册接口
   */
  private void requestRegister(RegisterRequestModel model) {
    // Each call builds a fresh RegisterApi tied to registerListener and hands it to the shared
    // HttpManager instance. The reply comes back through registerListener.
    RegisterApi registerApi = new RegisterApi(registerListener, this);
    registerApi.setModel(model);
    HttpManager manager = HttpManager.getInstance();
    manager.doHttpDeal(registerApi);
  }


  /**
   * 检验验证码接口回调
   */
  HttpOnNextListener checkCodeListener = new HttpOnNextListener() {
    @Override
    public void onNext(Object o) {
      handleCheckResult((CheckVerificationCodeBodyModel )o);
    }

    // 二次缓存模式
    @Override
    public void onCacheNext(String s) {
      Gson gson = new Gson();
      BaseResultEntity<RegisterBodyModel> result = gson.fromJson(s,
          new TypeToken<BaseResultEntity<RegisterBodyModel>>() {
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

  /**
   * Any non-null check result counts as acceptance and sends the register request with the trimmed
   * confirm password and the flag. A null result ends the flow without a message.
   */
  public void handleCheckResult(CheckVerificationCodeBodyModel model){
    if(model!=null){
      requestRegister(new RegisterRequestModel(editPhoneNumber.getText().toString(),
          editPasswordConfirm.getText().toString().trim(),flag));
    }
  }

  private void requestCheckVerificationCode(CheckVerificationCodeRequestModel model) {
    // Built fresh per submit, in the same pattern as requestRegister, with replies going to
    // checkCodeListener.
    CheckVerificationCodeApi checkVerificationCodeApi = new CheckVerificationCodeApi(checkCodeListener, this);
    checkVerificationCodeApi.setModel(model);
    HttpManager manager = HttpManager.getInstance();
    manager.doHttpDeal(checkVerificationCodeApi);
  }

  /**
   * 调用获取验证码接口回调
   */
  HttpOnNextListener getCodeListener = new HttpOnNextListener() {
    @Override
    public void onNext(Object o) {
      handleVerificationCodeResult((GetVerificationCodeBodyModel)o);
    }

    @Override
    public void onCacheNext(String s) {
      Gson gson = new Gson();
      BaseResultEntity<GetVerificationCodeBodyModel> result = gson.fromJson(s,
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


  public void handleVerificationCodeResult(GetVerificationCodeBodyModel model){

  }

  /**
   * 调用获取验证码接口
   */
  private void requestVerificationCode(GetVerificationCodeRequestModel model) {
    // Same request pattern as requestRegister, with replies going to getCodeListener.
    GetVerificationCodeApi getCodeApi = new GetVerificationCodeApi(getCodeListener, this);
    getCodeApi.setModel(model);
    HttpManager manager = HttpManager.getInstance();
    manager.doHttpDeal(getCodeApi);
  }

  /**
   * 获取验证码后开始倒计时60秒
   */
  private void startCountdown() {
    // The period is 1000 ms with no initial delay. The first tick turns 60 into 59, the 60th tick
    // shows 0, and the 61st finds -1, cancels the timer and restores the red button, about 60
    // seconds in all.
    countdownTimer = new Timer();
    countdown = 60;
    countdownTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        // Timer ticks run on a background thread, so the count change and the view updates are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            countdown--;
            if (countdown < 0) {
              countdownTimer.cancel();
              tvGetVerificationCode.setClickable(true);
              tvGetVerificationCode.setText(getString(R.string.get_verification_code));
              tvGetVerificationCode.setBackgroundResource(R.mipmap.get_verification_code_red_bg);
            } else {
              tvGetVerificationCode.setText("" + countdown);
              // Kept unclickable and grey on every tick until the count runs out.
              tvGetVerificationCode.setClickable(false);
              tvGetVerificationCode.setBackgroundResource(R.mipmap.get_verification_code_grey_bg);
            }
          }
        });
      }
    }, 0, 1000);
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops further ticks from posting view updates once the activity is gone. The
    // timer is null when no code was ever requested.
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request 1001, the RegisterOverActivity launch, is handled; any other code is ignored.
    switch (requestCode) {
      case 1001:
        // The screen closes only when the result code is 1001 and isFinish is true; any other
        // answer leaves it open.
        if (resultCode == 1001 && data != null) {
          boolean isFinish = data.getBooleanExtra("isFinish", false);
          if (isFinish) {
            // The launching intent is reused as the result data, so it carries its original extras
            // plus isFinish back to the caller.
            Intent intent = getIntent();
            intent.putExtra("isFinish", true);
            setResult(1001, intent);
            finish();
          }
        }
        break;
    }
  }
}
