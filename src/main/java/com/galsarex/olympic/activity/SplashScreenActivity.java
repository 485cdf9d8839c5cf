/*
 * Shows the splash layout, stores device and app details as one AppInfoModel row, and after a
 * fixed delay opens either the main screen or the login screen. On Android 6.0 and later the
 * READ_PHONE_STATE permission is checked or requested first. saveAppInfo runs only once the
 * permission is held; a denial skips saving and goes straight to navigateNext. Where it goes
 * depends on whether a LoginModel row exists, which LoginActivity writes when its login request
 * returns a user.
 */
package com.galsarex.olympic.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.login.LoginActivity;
import com.galsarex.olympic.activity.main.MainFragmentActivity;
import com.galsarex.olympic.model.sugar.app.AppInfoModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.util.VersionUtil;

public class SplashScreenActivity extends Activity {
    private static final int REQUEST_PHONE_STATE_PERMISSION = 123;
    /**
     * Milliseconds navigateNext waits before leaving, so the splash layout stays visible for two
     * seconds.
     */
    private static final long MESSAGE_DELAY = 2000L;

    private AppInfoModel appInfoModel;
    private LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        // Before Android 6.0 (API 23) permissions are granted at install, so the device id can be
        // read without a runtime request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveAppInfo();
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives later in onRequestPermissionsResult under this request code;
                // until then nothing is saved or navigated.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE_PERMISSION);
            } else {
                saveAppInfo();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_STATE_PERMISSION:
                // An interrupted request delivers empty results, which counts as a denial
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveAppInfo();
                } else {
                    Toast.makeText(this, "READ_PHONE_STATE Denied", Toast.LENGTH_SHORT).show();
                    // Navigation still happens on denial, only without refreshing the stored app
                    // info.
                    navigateNext();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void navigateNext() {
        // The login row is read when the delay starts, not when the Runnable runs.
        loginModel = LoginModel.first(LoginModel.class);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                if (loginModel != null) {
                    intent.setClass(SplashScreenActivity.this, MainFragmentActivity.class);
                } else {
                    intent.setClass(SplashScreenActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash screen from the back stack, so Back from the next
                // screen does not return here.
                finish();
            }
        }, MESSAGE_DELAY);
    }

    private void saveAppInfo() {
        // Clearing the table first keeps at most one AppInfoModel row, rewritten on every launch
        // that reaches here.
        AppInfoModel.deleteAll(AppInfoModel.class);
        appInfoModel = new AppInfoModel();
        appInfoModel.deviceId = VersionUtil.getDeviceId(getApplicationContext());
        appInfoModel.appVersion = VersionUtil.getVersionName(getApplicationContext());
        appInfoModel.devModuleID = Build.MODEL;
        appInfoModel.save();
        navigateNext();
    }
}
