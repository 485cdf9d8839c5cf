/*
 * Shows the app version and a fixed title, closes on the back button, and dials the number
 * displayed in phone_number when its row is tapped. On API 23 and above, dialing waits for the
 * CALL_PHONE runtime permission. call requests it under code 111, and onRequestPermissionsResult
 * places the call once it is granted or shows a toast when it is denied.
 */
package com.galsarex.olympic.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.util.VersionUtil;

/**
 * <P>@category关于奥体 </p>
 */
public class AboutAppActivity extends BaseActivity {

    @BindView(R.id.about_code)
    TextView code;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        code.setText("版本号:" + VersionUtil.getVersionName(this));
        topTitle.setText("关于奥体");
    }


    @OnClick(R.id.back)
    public void back(View view) {
        this.finish();
    }


    @OnClick(R.id.phone_layout)
    public void call(View view) {

        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // Returns without calling; the call is placed later from
                // onRequestPermissionsResult if the user grants the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 111);
                return;
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
                // An empty result array, which the platform delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callPhone() {
        // Starts ACTION_CALL directly with whatever text phone_number holds, which is why the
        // permission is checked first.
        startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber.getText().toString())));
    }
}
