package com.galsarex.olympic.core;

import static com.galsarex.olympic.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.login.RegisterActivity;
import com.galsarex.olympic.activity.login.RegisterOverActivity;
import com.galsarex.olympic.activity.setting.SettingHeightActivity;
import com.galsarex.olympic.activity.setting.SettingWidthActivity;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.view.fancycoverflow.FancyCoverFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Register, reset a password, complete the profile (issue 12, jobs 3-5). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13812120012";

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view, then runs the looper: ButterKnife ignores every tap until the last one is handled there. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills the register screen (flag "0" register, "1" reset) with a fresh SMS code and submits. */
    static RegisterActivity register(String phone, String flag, String password) {
        StubServer server = TestSupport.server();
        RegisterActivity a = start(RegisterActivity.class, new Intent().putExtra("flag", flag));
        type(a, R.id.edit_phone_number, phone);
        server.state().smsCodes.remove(phone + "|3");
        click(a, R.id.tv_get_verification_code);
        idleUntil(() -> server.state().smsCodes.containsKey(phone + "|3"));
        type(a, R.id.register_edit_verification_code, server.state().smsCodes.get(phone + "|3"));
        type(a, R.id.edit_password, password);
        type(a, R.id.edit_password_confirm, password);
        click(a, R.id.register_button);
        return a;
    }

    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void registerThenCompleteProfile() {
        RegisterActivity register = register(PHONE, "0", "123456");
        assertEquals("新用户注册", text(register, R.id.top_title));
        Intent profileIntent = next(register);
        assertEquals(RegisterOverActivity.class.getName(), profileIntent.getComponent().getClassName());
        assertEquals(PHONE, profileIntent.getStringExtra("phoneNumber"));
        assertEquals("123456", profileIntent.getStringExtra("password"));

        RegisterOverActivity profile = start(RegisterOverActivity.class, profileIntent);
        assertEquals("170cm", text(profile, R.id.tv_height));
        click(profile, R.id.tv_woman);
        assertEquals("160cm", text(profile, R.id.tv_height));
        assertEquals("50kg", text(profile, R.id.tv_weight));
        click(profile, R.id.btn_register_complete);
        toast("昵称不能为空");
        click(profile, R.id.linearlayout_random_nickname);
        idleUntil(() -> text(profile, R.id.edit_name).length() > 0);
        ((FancyCoverFlow) profile.findViewById(R.id.fancy_cover_flow)).setSelection(25);

        // Height: one notch down on the picker, then a tap confirms.
        click(profile, R.id.rl_height_view);
        Intent heightIntent = next(profile);
        assertEquals("160", heightIntent.getStringExtra("height"));
        SettingHeightActivity height = start(SettingHeightActivity.class, heightIntent);
        NumberPicker picker = (NumberPicker) height.findViewById(R.id.height_setting_select_numberPicker);
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        for (int i = 0; i < 20; i++) {
            shadowOf(height.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            picker.computeScroll();
        }
        drag(picker, 100, 100);
        assertEquals(13, shadowOf(height).getResultCode());
        shadowOf(profile).receiveResult(heightIntent, 13, shadowOf(height).getResultIntent());
        assertEquals("161cm", text(profile, R.id.tv_height));

        // Weight: a drag of two rows up on the wheel, then a tap.
        click(profile, R.id.rl_weight_view);
        Intent weightIntent = next(profile);
        SettingWidthActivity weight = start(SettingWidthActivity.class, weightIntent);
        View wheel = weight.findViewById(R.id.weight_setting_select_numberPicker);
        int row = ((android.view.ViewGroup) wheel).getChildAt(0).getHeight();
        drag(wheel, 300, 300 - 2 * row - 1);
        drag(wheel, 100, 100);
        shadowOf(profile).receiveResult(weightIntent, shadowOf(weight).getResultCode(), shadowOf(weight).getResultIntent());
        assertEquals("52kg", text(profile, R.id.tv_weight));

        String nickname = text(profile, R.id.edit_name);
        click(profile, R.id.btn_register_complete);
        idleUntil(profile::isFinishing);
        assertEquals(1001, shadowOf(profile).getResultCode());
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("isFinish", false));
        LoginModel stored = LoginModel.first(LoginModel.class);
        assertEquals(PHONE, stored.phoneNumber);
        assertEquals(nickname, stored.nickName);
        assertEquals("2", stored.sex);
        assertEquals("161cm", stored.userHeight);
        assertEquals("52kg", stored.userWeight);
        assertEquals("head_man25.jpg", stored.userHeadPath);
        assertEquals("0", stored.userStatus);

        // The chain closes the register screen with the same result.
        shadowOf(register).receiveResult(profileIntent, 1001, shadowOf(profile).getResultIntent());
        assertTrue(register.isFinishing());
        assertEquals(1001, shadowOf(register).getResultCode());
    }

    @Test
    public void resetPassword() {
        TestSupport.login("13812120013");
        RegisterActivity reset = register("13812120013", "1", "654321");
        assertEquals("重置密码", text(reset, R.id.top_title));
        toast("密码修改成功");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void registerRefusesMistakes() {
        TestSupport.server();
        RegisterActivity a = start(RegisterActivity.class, new Intent().putExtra("flag", "0"));
        type(a, R.id.edit_phone_number, "16812120014");
        click(a, R.id.register_button);
        toast("请输入正确的手机号码");
        type(a, R.id.edit_phone_number, "13812120014");
        type(a, R.id.register_edit_verification_code, "12345");
        click(a, R.id.register_button);
        toast("请输入正确的短信验证码");
        type(a, R.id.register_edit_verification_code, "123456");
        type(a, R.id.edit_password, "12345");
        click(a, R.id.register_button);
        toast("请输入6位密码");
        type(a, R.id.edit_password, "123456");
        type(a, R.id.edit_password_confirm, "654321");
        click(a, R.id.register_button);
        toast("两次输入的密码不一致");
        type(a, R.id.edit_password_confirm, "123456");
        click(a, R.id.register_button);
        toast("验证码错误");

        TestSupport.login("13812120015");
        register("13812120015", "0", "123456");
        toast("该手机号码已注册");
        register("13812120016", "1", "123456");
        toast("该账号尚未注册");
    }
}
