/*
 * Drives the login, register, password reset and profile screens end to end under Robolectric,
 * with the stub server's State holding users and SMS codes. Helpers type into fields, tap through
 * TestSupport.click, and wait with idleUntil for started activities or toasts, since server
 * answers arrive off the main thread. Robolectric does not run activities that are chained for a
 * result. So each test starts the next screen from the captured intent and returns its result with
 * receiveResult.
 */
package com.galsarex.olympic.core;

import static com.galsarex.olympic.TestSupport.click;
import static com.galsarex.olympic.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.login.*;
import com.galsarex.olympic.activity.main.MainFragmentActivity;
import com.galsarex.olympic.activity.setting.*;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.view.fancycoverflow.FancyCoverFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.State;

/** Log in, register, reset a password, complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Class name that started intents are compared with to assert that the main screen was
     * reached.
     */
    static final String MAIN = MainFragmentActivity.class.getName();

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() brings the activity to resumed and visible, so its views are laid out and accept
        // clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        // Peeks first so an intent is consumed only once it exists. Each call pops one started
        // activity, so calls must follow the order in which screens open them.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String nextName(Activity a) {
        return next(a).getComponent().getClassName();
    }

    static void toast(String text) {
        // Returns once the latest toast has this text; otherwise it fails at idleUntil's
        // ten-second limit.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for an SMS code on this screen and types the code the stand-in sent into that field. */
    static void smsCode(Activity a, String phone, int field) {
        State state = TestSupport.server().state();
        // The code is stored under phone plus "|3". Removing any old entry first means the wait
        // below only ends for a code sent by this tap.
        state.smsCodes.remove(phone + "|3");
        click(a, R.id.tv_get_verification_code);
        idleUntil(() -> state.smsCodes.containsKey(phone + "|3"));
        // Typed only after the server has recorded it, so the field holds exactly the code it will
        // accept.
        type(a, field, state.smsCodes.get(phone + "|3"));
    }

    /** The register screen (flag "0" register, "1" reset) filled in and submitted. */
    static RegisterActivity register(String phone, String flag, String password) {
        // The flag selects the mode: "0" registers and "1" resets, as the title checks in the
        // tests confirm.
        RegisterActivity a = start(RegisterActivity.class, new Intent().putExtra("flag", flag));
        type(a, R.id.edit_phone_number, phone);
        smsCode(a, phone, R.id.register_edit_verification_code);
        type(a, R.id.edit_password, password);
        type(a, R.id.edit_password_confirm, password);
        // Submitting only sends the request; callers wait for a toast or a started screen.
        click(a, R.id.register_button);
        return a;
    }

    static LoginActivity login(String phone, String password) {
        // Ensures serverUrl points at the stub before the login screen can send anything.
        TestSupport.server();
        LoginActivity a = start(LoginActivity.class, new Intent());
        type(a, R.id.login_editNumber, phone);
        type(a, R.id.login_edit_password, password);
        click(a, R.id.bt_login);
        return a;
    }

    /** A finger down at fromY, moved to toY in the given number of moves, and up: with no move, a tap. */
    static void drag(View view, float fromY, float toY, int moves) {
        // Sends moves+2 events: a down at step 0, moves at steps 1 through moves, and an up at
        // step moves+1. For example, moves 1 gives a down at fromY, one move to toY, and an up at
        // toY.
        for (int i = 0; i <= moves + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > moves ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event time is the step in milliseconds and x stays at 10. Math.max keeps the
            // division defined when moves is 0, and Math.min pins the up event to toY.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, 10, fromY + (toY - fromY) * Math.min(i, moves) / Math.max(moves, 1), 0));
        }
    }

    @Test
    public void passwordAndSmsLogin() {
        // Registers the user on the server, then deletes the local copy so the screen's own login
        // must store it again.
        TestSupport.login("13912120021");
        LoginModel.deleteAll(LoginModel.class);
        LoginActivity a = login("13912120021", "123456");
        assertEquals(MAIN, nextName(a));
        // A successful login both opens main and finishes the login screen.
        assertTrue(a.isFinishing());
        assertEquals("13912120021", LoginModel.first(LoginModel.class).phoneNumber);

        // The empty password is not checked on this path, because the mode is switched to SMS code
        // before submitting.
        a = login("13912120021", "");
        click(a, R.id.switch_the_login);
        // After the switch, the toggle's label offers the way back to password login.
        assertEquals("密码登录", text(a, R.id.switch_the_login));
        smsCode(a, "13912120021", R.id.login_edit_verification_code);
        click(a, R.id.bt_login);
        assertEquals(MAIN, nextName(a));

        login("13912120021", "654321");
        // A wrong password on the password path gets the combined password-or-code error.
        toast("密码或验证码错误");
    }

    @Test
    public void loginStatusesLinksAndMistakes() {
        LoginActivity a = login("1391212002", "123456");
        // Ten digits fail the phone check before any request is sent.
        toast("请输入正确的手机号码");
        type(a, R.id.login_editNumber, "13912120023");
        type(a, R.id.login_edit_password, "");
        click(a, R.id.bt_login);
        toast("请输入登录密码");
        click(a, R.id.switch_the_login);
        click(a, R.id.bt_login);
        toast("请输入验证码");
        click(a, R.id.register);
        // Register and forgot-password open the same screen, told apart only by the flag extra.
        assertEquals("0", next(a).getStringExtra("flag"));
        click(a, R.id.tv_forgot_password);
        assertEquals("1", next(a).getStringExtra("flag"));

        TestSupport.login("13912120024");
        // Setting userStatus to "1" on the server makes login refuse the account with a toast.
        TestSupport.server().state().users.get("13912120024").addProperty("userStatus", "1");
        login("13912120024", "123456");
        toast("该账号已被封！");

        // Registered without a profile: the login goes on to complete it, and that chain's result opens the main screen.
        register("13912120025", "0", "123456");
        // Waits for the registration to reach the server so the login below finds the user.
        idleUntil(() -> TestSupport.server().state().users.containsKey("13912120025"));
        a = login("13912120025", "123456");
        Intent profile = next(a);
        assertEquals(RegisterOverActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("123456", profile.getStringExtra("password"));
        // Returns the profile screen's result with code 1001 and isFinish true, which makes the
        // login screen go on to main.
        shadowOf(a).receiveResult(profile, 1001, new Intent().putExtra("isFinish", true));
        assertEquals(MAIN, nextName(a));
    }

    @Test
    public void registerThenCompleteProfile() {
        RegisterActivity register = register("13812120012", "0", "123456");
        assertEquals("新用户注册", text(register, R.id.top_title));
        assertEquals(12f, ((TextView) register.findViewById(R.id.regist_warm_prompt)).getTextSize()
                / register.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        Intent profileIntent = next(register);
        assertEquals("13812120012", profileIntent.getStringExtra("phoneNumber"));

        RegisterOverActivity profile = start(RegisterOverActivity.class, profileIntent);
        assertEquals("170cm", text(profile, R.id.tv_height));
        click(profile, R.id.tv_woman);
        // The default height follows sex: 170cm, then 160cm once woman is picked.
        assertEquals("160cm", text(profile, R.id.tv_height));
        click(profile, R.id.btn_register_complete);
        toast("昵称不能为空");
        click(profile, R.id.linearlayout_random_nickname);
        // The random nickname is filled in asynchronously, so the test waits for text to appear.
        idleUntil(() -> text(profile, R.id.edit_name).length() > 0);
        ((FancyCoverFlow) profile.findViewById(R.id.fancy_cover_flow)).setSelection(25);

        // Height: one notch down on the picker, then a tap confirms.
        click(profile, R.id.rl_height_view);
        Intent heightIntent = next(profile);
        // The height is passed without its unit.
        assertEquals("160", heightIntent.getStringExtra("height"));
        SettingHeightActivity height = start(SettingHeightActivity.class, heightIntent);
        NumberPicker picker = (NumberPicker) height.findViewById(R.id.height_setting_select_numberPicker);
        // DPAD_DOWN changes the picker's value by one with an animated scroll. Since nothing draws
        // under Robolectric, the loop advances time and calls computeScroll so the scroll settles
        // on 161.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            picker.computeScroll();
        }
        // A tap with no movement confirms the picker's value and sets the activity result.
        drag(picker, 100, 100, 0);
        shadowOf(profile).receiveResult(heightIntent, shadowOf(height).getResultCode(), shadowOf(height).getResultIntent());
        assertEquals("161cm", text(profile, R.id.tv_height));

        // Weight: a drag of two rows up on the wheel, then a tap.
        click(profile, R.id.rl_weight_view);
        Intent weightIntent = next(profile);
        SettingWidthActivity weight = start(SettingWidthActivity.class, weightIntent);
        View wheel = weight.findViewById(R.id.weight_setting_select_numberPicker);
        // One row's height, read from the first child, is the unit for the drag below.
        int row = ((ViewGroup) wheel).getChildAt(0).getHeight();
        // Drags upward by two rows plus one pixel in a single move; the assertion below expects
        // 52kg.
        drag(wheel, 300, 300 - 2 * row - 1, 1);
        drag(wheel, 100, 100, 0);
        shadowOf(profile).receiveResult(weightIntent, shadowOf(weight).getResultCode(), shadowOf(weight).getResultIntent());
        assertEquals("52kg", text(profile, R.id.tv_weight));

        String nickname = text(profile, R.id.edit_name);
        click(profile, R.id.btn_register_complete);
        // The profile screen finishes once the completion request has been answered.
        idleUntil(profile::isFinishing);
        LoginModel stored = LoginModel.first(LoginModel.class);
        // Compares all stored fields as one space-joined string; sex "2" follows the woman choice
        // made earlier.
        assertEquals("13812120012 " + nickname + " 2 161cm 52kg head_man25.jpg 0", stored.phoneNumber + " " + stored.nickName
                + " " + stored.sex + " " + stored.userHeight + " " + stored.userWeight + " " + stored.userHeadPath + " " + stored.userStatus);

        // The chain closes the register screen with the same result, for the login screen.
        shadowOf(register).receiveResult(profileIntent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        assertEquals(1001, shadowOf(register).getResultCode());
        assertTrue(shadowOf(register).getResultIntent().getBooleanExtra("isFinish", false));
    }

    @Test
    public void resetPasswordThenLogin() {
        TestSupport.login("13812120013");
        // Flag "1" runs the same form as a reset, which needs an existing user.
        RegisterActivity reset = register("13812120013", "1", "654321");
        assertEquals("重置密码", text(reset, R.id.top_title));
        toast("密码修改成功");
        assertTrue(reset.isFinishing());
        // Only the new password logs in afterwards.
        assertEquals(MAIN, nextName(login("13812120013", "654321")));
    }

    @Test
    public void registerRefusesMistakes() {
        TestSupport.server();
        RegisterActivity a = start(RegisterActivity.class, new Intent().putExtra("flag", "0"));
        // Each row holds phone, SMS code, password, confirmation and the expected toast. Each row
        // corrects the previous mistake, so the checks are reached in order. The last row passes
        // every local check but is refused, because no code was sent for that number.
        String[][] steps = {{"16812120014", "", "", "", "请输入正确的手机号码"}, {"13812120014", "12345", "", "", "请输入正确的短信验证码"},
                {"13812120014", "123456", "12345", "", "请输入6位密码"}, {"13812120014", "123456", "123456", "654321", "两次输入的密码不一致"},
                {"13812120014", "123456", "123456", "123456", "验证码错误"}};
        for (String[] step : steps) {
            type(a, R.id.edit_phone_number, step[0]);
            type(a, R.id.register_edit_verification_code, step[1]);
            type(a, R.id.edit_password, step[2]);
            type(a, R.id.edit_password_confirm, step[3]);
            click(a, R.id.register_button);
            toast(step[4]);
        }
        TestSupport.login("13812120015");
        register("13812120015", "0", "123456");
        // An already registered number cannot register again, and an unknown number cannot reset
        // its password.
        toast("该手机号码已注册");
        register("13812120016", "1", "123456");
        toast("该账号尚未注册");
    }
}
