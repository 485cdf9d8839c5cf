/*
 * Covers the personal-centre screens for a user logged in as PHONE: the profile fields, camera and
 * album avatar flows through a crop step, identity authentication with its result sent back to the
 * centre, the QR screen, the about screen's call permission flow and the rules web page. The
 * outside apps (camera, cropper, gallery, dialer, permission dialog) are played by the test:
 * started intents are taken from the shadow activity and answers are fed back with receiveResult
 * or onRequestPermissionsResult. MediaScan is registered as the media store only for the camera
 * test, which needs its call method.
 */
package com.galsarex.olympic.mineprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.mine.AboutAppActivity;
import com.galsarex.olympic.activity.mine.ClassRulesActivity;
import com.galsarex.olympic.activity.mine.IdentityAuthActivity;
import com.galsarex.olympic.activity.mine.MyPersonalCenterActivity;
import com.galsarex.olympic.activity.mine.MyQrActivity;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String PHONE = "13810100002";
    /**
     * An 18-character ID that the auth screen accepts in the success test and stores unchanged.
     */
    private static final String ID = "11010519491231002X";

    @Before
    public void setUp() {
        TestSupport.login(PHONE);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both fields are filled before the tap; the validation toasts are read right after, with no
     * wait.
     */
    private static void submitAuth(IdentityAuthActivity activity, String name, String id) {
        ((EditText) activity.findViewById(R.id.user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.identity_card)).setText(id);
        tap(activity, R.id.submit_btn);
    }

    /** The host's media store: a camera output file is scanned before the camera starts. */
    public static class MediaScan extends ContentProvider {
        /**
         * Answers every method name the same way: the path given in arg comes back as a file Uri
         * under EXTRA_STREAM, so the app gets a Uri for the file it asked about.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        // Nothing else of the media store is used.
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cameraPhotoIsCroppedUploadedAndStored() throws Exception {
        // Registered before the activity starts so the app's call on the media store authority
        // reaches MediaScan.
        Robolectric.buildContentProvider(MediaScan.class).create(MediaStore.AUTHORITY);
        MyPersonalCenterActivity activity = Robolectric.setupActivity(MyPersonalCenterActivity.class);
        // These values come from the user stored by the login in setUp.
        assertEquals("测试用户", text(activity, R.id.tv_my_name));
        assertEquals(PHONE, text(activity, R.id.tv_my_phone_numb));
        assertEquals("男", text(activity, R.id.tv_my_sex));
        tap(activity, R.id.my_take_pictures);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app picks the output file itself and must already have made its directory, since the
        // camera writes straight into it.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(photo.getParentFile().isDirectory());
        // A few bytes starting with the PNG signature are enough for the app to go on to the crop
        // step.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The camera answers with no data, so the app has to use the file it chose, not anything
        // in the result intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(photo), crop.getData());
        // A successful crop starts the upload; the test waits until the stored head path holds a
        // server "upload/" path.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        TestSupport.idleUntil(() -> LoginModel.first(LoginModel.class).getUserHeadPath().contains("upload/"));
        LoginModel stored = LoginModel.first(LoginModel.class);
        // The stored QR path is named after the user id, e.g. a path ending in "qr_<userId>.png".
        assertTrue(stored.getQRCodePath().endsWith("qr_" + stored.getUserId() + ".png"));
    }

    @Test
    public void albumPhotoGoesToCropAndCancelIsToasted() throws Exception {
        MyPersonalCenterActivity activity = Robolectric.setupActivity(MyPersonalCenterActivity.class);
        // Granted before the tap, so the album tap starts the pick intent directly rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(activity, R.id.my_local_photo_album);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An empty temp file is returned as the picked image.
        File picked = File.createTempFile("album", ".png");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(picked), crop.getData());
        // the crop is written to the app's own file, not over the album photo
        assertNotEquals(Uri.fromFile(picked), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A cancelled crop only shows the toast below.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertEquals("取消头像设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void identityAuthFromPersonalCentreShowsIdAndHidesButton() {
        MyPersonalCenterActivity centre = Robolectric.setupActivity(MyPersonalCenterActivity.class);
        // The button shows while the user has no ID on record.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.auth_btn).getVisibility());
        tap(centre, R.id.auth_btn);
        Intent started = shadowOf(centre).getNextStartedActivity();
        assertEquals(PHONE, started.getStringExtra("phoneNumber"));
        IdentityAuthActivity auth = Robolectric.buildActivity(IdentityAuthActivity.class, started).setup().get();
        submitAuth(auth, "张三", ID);
        TestSupport.idleUntil(auth::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The auth screen finishes with result code 1001, not RESULT_OK, and the name and ID are
        // already saved in LoginModel before the centre hears back.
        assertEquals(1001, shadowOf(auth).getResultCode());
        assertEquals("张三", LoginModel.first(LoginModel.class).getName());
        assertEquals(ID, LoginModel.first(LoginModel.class).getIDcard());
        // Passing the auth screen's own code and intent back makes the centre show the ID and hide
        // the button.
        shadowOf(centre).receiveResult(started, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals(ID, text(centre, R.id.tv_my_id_numb));
        assertEquals(View.GONE, centre.findViewById(R.id.auth_btn).getVisibility());
    }

    @Test
    public void identityAuthRefusesEmptyNameAndBadId() {
        IdentityAuthActivity activity = Robolectric.buildActivity(IdentityAuthActivity.class,
                new Intent().putExtra("phoneNumber", PHONE)).setup().get();
        // Checks run in order: empty name, then empty ID, then ID format; the 13-character ID
        // fails the format check, and the screen stays open throughout.
        submitAuth(activity, "", ID);
        assertEquals(activity.getString(R.string.username_is_empty), ShadowToast.getTextOfLatestToast());
        submitAuth(activity, "张三", "");
        assertEquals(activity.getString(R.string.id_card_is_empty), ShadowToast.getTextOfLatestToast());
        submitAuth(activity, "张三", "1101051949123");
        assertEquals(activity.getString(R.string.please_enter_the_correct_id_number), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myQrShowsTheServedImage() throws Exception {
        // Under native graphics the drawable really draws into pixels, so the image can be
        // decoded.
        MyQrActivity activity = Robolectric.setupActivity(MyQrActivity.class);
        assertEquals(activity.getString(R.string.my_qr), ((TextView) activity.findViewById(R.id.top_title)).getText());
        ImageView qr = activity.findViewById(R.id.iv_my_qr);
        // The image arrives asynchronously from the server.
        TestSupport.idleUntil(() -> qr.getDrawable() != null);
        // the picture is the QR code of my member number
        Bitmap code = Bitmap.createBitmap(qr.getDrawable().getIntrinsicWidth(), qr.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap matches the drawable's intrinsic size, so the whole code is drawn; pixels
        // holds width times height ARGB ints, row by row.
        qr.getDrawable().setBounds(0, 0, code.getWidth(), code.getHeight());
        qr.getDrawable().draw(new Canvas(code));
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing reads the drawn pixels, and the decoded text must equal the stored user id.
        assertEquals(LoginModel.first(LoginModel.class).getUserId(), new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
    }

    @Test
    public void aboutShowsVersionAndCallsAfterPermission() {
        AboutAppActivity activity = Robolectric.setupActivity(AboutAppActivity.class);
        assertEquals("版本号:1.0", ((TextView) activity.findViewById(R.id.about_code)).getText().toString());
        // Clicked by hand and idled, as the tap helper would, because the phone_layout click goes
        // on to a permission request.
        activity.findViewById(R.id.phone_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission only the host's permission request starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // The request made by the click is for CALL_PHONE only, checked at index 0.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The result goes straight to the activity with request code 111, the code the screen acts
        // on to place the call.
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String number = ((TextView) activity.findViewById(R.id.phone_number)).getText().toString();
        // The call intent dials whatever number the screen shows, as a "tel:" Uri.
        assertEquals(Uri.parse("tel:" + number), call.getData());
    }

    @Test
    public void gradeRulesLoadTheGivenPage() {
        // The screen must load exactly the URL given in "ruleHtmlPath", here a page under the test
        // server's base URL.
        String page = TestSupport.server().url() + "html/grade_rules.html";
        ClassRulesActivity activity = Robolectric.buildActivity(ClassRulesActivity.class,
                new Intent().putExtra("ruleHtmlPath", page)).setup().get();
        assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.web_view_class_rules)).getLastLoadedUrl());
    }
}
