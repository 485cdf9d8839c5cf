package com.galsarex.olympic.mineprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.mine.AboutAppActivity;
import com.galsarex.olympic.activity.mine.ClassRulesActivity;
import com.galsarex.olympic.activity.mine.MyQrActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutAndQrTest {
    private static final String PHONE = "13810100006";

    @Before
    public void setUp() {
        TestSupport.login(PHONE);
    }

    @Test
    public void myQrShowsTheServedImage() {
        MyQrActivity activity = Robolectric.setupActivity(MyQrActivity.class);
        assertEquals(activity.getString(R.string.my_qr), ((TextView) activity.findViewById(R.id.top_title)).getText());
        ImageView qr = activity.findViewById(R.id.iv_my_qr);
        TestSupport.idleUntil(() -> qr.getDrawable() != null);
    }

    @Test
    public void aboutShowsVersionAndCallsAfterPermission() {
        AboutAppActivity activity = Robolectric.setupActivity(AboutAppActivity.class);
        assertEquals("版本号:1.0", ((TextView) activity.findViewById(R.id.about_code)).getText().toString());
        activity.findViewById(R.id.phone_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission only the host's permission request starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String number = ((TextView) activity.findViewById(R.id.phone_number)).getText().toString();
        assertEquals(Uri.parse("tel:" + number), call.getData());
    }

    @Test
    public void gradeRulesLoadTheGivenPage() {
        String page = TestSupport.server().url() + "html/grade_rules.html";
        ClassRulesActivity activity = Robolectric.buildActivity(ClassRulesActivity.class,
                new Intent().putExtra("ruleHtmlPath", page)).setup().get();
        assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.web_view_class_rules)).getLastLoadedUrl());
    }
}
