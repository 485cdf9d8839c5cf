/*
 * Shows the user's QR code image, which Glide loads from the QR code path of the first stored
 * LoginModel; the personal-center avatar upload writes that path. The back control finishes the
 * screen.
 */
package com.galsarex.olympic.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.sugar.login.LoginModel;

public class MyQrActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.iv_my_qr)
    ImageView myQRCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);

        tvTitle.setText(getResources().getString(R.string.my_qr));

        LoginModel loginModel = LoginModel.first(LoginModel.class);
        // Like the other screens, this dereferences the first stored LoginModel without a null
        // check, so a stored login must exist.
        Glide.with(getApplicationContext()).load(loginModel.getQRCodePath()).into(myQRCode);

    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }
}
