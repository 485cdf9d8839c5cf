/*
 * Takes the member card payment password, sends it with order data from the starting intent to the
 * pay-check API, and opens PaySuccessActivity once the check succeeds. The caller must put the
 * discountAmoun, orderId, payTypeId and timestamp extras on the intent. loginUser is read once in
 * onCreate and is used by payConfirm. When the success screen returns result 1001 with isFinish
 * set, this screen copies isFinish and goType into its own result and finishes, which passes the
 * close on to whoever started it.
 */
package com.galsarex.olympic.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.payment.cardpay.OtherPayCheckRequestModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.payment.OtherPayCheckApi;

import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

/**
 * 会员卡支付界面：输入会员卡支付密码，校验密码并扣款
 */
public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView title;
    @BindView(R.id.et_pay_password)
    EditText etPayPassword;
    //登录实体
    private LoginModel loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        // loginUser is dereferenced in payConfirm without a null check, so a stored login record
        // must exist before the user confirms.
        loginUser = LoginModel.first(LoginModel.class);
        title.setText(getString(R.string.pay_card_title));
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /**
     * 校验会员卡支付密码并支付
     */
    @OnClick(R.id.btn_pay_confirm)
    public void payConfirm(View view) {
        String passWord = etPayPassword.getText().toString();
        // An empty password stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(getApplicationContext(), "请输入支付密码", Toast.LENGTH_SHORT).show();
            return;
        }
        OtherPayCheckApi otherPayCheckApi = new OtherPayCheckApi(payCheckListener, PayOrderActivity.this);
        // The key discountAmoun is read exactly as spelled; if the caller used a different key,
        // getStringExtra returns null and null is sent as the amount.
        otherPayCheckApi.setRequest(new OtherPayCheckRequestModel(
                loginUser.getUserId(),
                getIntent().getStringExtra("discountAmoun"),
                getIntent().getStringExtra("orderId"),
                passWord,
                getIntent().getStringExtra("payTypeId"),
                getIntent().getStringExtra("timestamp")));
        // The reply arrives later in payCheckListener.onNext.
        HttpManager.getInstance().doHttpDeal(otherPayCheckApi);
    }

    /**
     * 支付成功后进入支付成功界面；失败时提示后台返回的原因
     */
    HttpOnNextListener payCheckListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            // The payload o is not read. orderId is forwarded so that the success screen can load
            // the order, and request code 1001 matches the case in onActivityResult.
            Intent intent = new Intent(PayOrderActivity.this, PaySuccessActivity.class);
            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
            intent.putExtra("type", "1");
            intent.putExtra("paySource", "2");
            startActivityForResult(intent, 1001);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // PaySuccessActivity sets result 1001 with isFinish true and goType 1 in its
                // onCreate. On return, this branch therefore hands result 1001 with goType 1 to
                // its own caller and closes.
                if (resultCode == 1001 && data != null && data.getBooleanExtra("isFinish", false)) {
                    Intent intent = getIntent();
                    intent.putExtra("isFinish", true);
                    // -1 stands in when the returned data has no goType.
                    intent.putExtra("goType", data.getIntExtra("goType", -1));
                    setResult(1001, intent);
                    finish();
                }
                break;
        }
    }
}
