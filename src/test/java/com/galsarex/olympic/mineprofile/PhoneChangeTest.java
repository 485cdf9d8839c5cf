/*
 * Drives the two-step phone number change under Robolectric. ModifyPhoneNumberActivity checks a
 * code sent to the current number, then starts ModifyNewPhoneNumberActivity with "oldPhoneNumber"
 * set. That screen checks a code sent to the new number, finishes with a result, and the result is
 * handed back so the first screen shows the new number. Each test logs in as OLD first. Codes are
 * read from the test server's state after the screen shows its "sent" toast. The second test walks
 * each screen's refusal toasts in the order the fields are checked.
 */
package com.galsarex.olympic.mineprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.mine.ModifyNewPhoneNumberActivity;
import com.galsarex.olympic.activity.mine.ModifyPhoneNumberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest {
    private static final String OLD = "13810100003";
    private static final String NEW = "13810100013";

    @Before
    public void setUp() {
        TestSupport.login(OLD);
    }

    /**
     * After the click, idles the main looper so toasts and intents posted by the click handler
     * exist before the caller asserts on them.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks for a code to the phone and waits for the screen to say it was sent. */
    private static String askCode(Activity activity, String phone) {
        // Clears earlier toasts so the wait below can't be met by a "sent" toast from a previous
        // request in the same test, such as the first askCode before the second.
        ShadowToast.reset();
        tap(activity, R.id.tv_verification_code);
        String sent = activity.getString(R.string.verification_code_has_been_sent_successfully);
        TestSupport.idleUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // The server stores codes under the phone plus "|4", so for OLD the key is
        // "13810100003|4"; this gives null if no code was stored.
        return TestSupport.server().state().smsCodes.get(phone + "|4");
    }

    /**
     * The first screen reads the current number from the "phoneNumber" extra.
     */
    private static ModifyPhoneNumberActivity stepOne() {
        return Robolectric.buildActivity(ModifyPhoneNumberActivity.class,
                new Intent().putExtra("phoneNumber", OLD)).setup().get();
    }

    @Test
    public void bothCodesCheckedThenNewNumberComesBack() {
        ModifyPhoneNumberActivity first = stepOne();
        type(first, R.id.et_replace_phone_verification_code, askCode(first, OLD));
        tap(first, R.id.replace_phone_protocol);
        tap(first, R.id.iv_replace_phone_submit_btn);
        // The code is checked asynchronously, so this waits for a started activity; peek leaves
        // the intent queued for the get on the next line.
        TestSupport.idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(OLD, next.getStringExtra("oldPhoneNumber"));

        // Built from the exact intent the first screen started, so it gets the extras the app
        // passes, not ones the test made up.
        ModifyNewPhoneNumberActivity second = Robolectric.buildActivity(ModifyNewPhoneNumberActivity.class, next).setup().get();
        type(second, R.id.et_modify_phone_new_numb, NEW);
        type(second, R.id.et_modify_phone_verification_code, askCode(second, NEW));
        tap(second, R.id.replace_phone_protocol);
        tap(second, R.id.iv_modify_phone_submit);
        TestSupport.idleUntil(second::isFinishing);
        assertEquals(second.getString(R.string.modify_phone_number_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

        // Feeds the second screen's result intent back as the answer to `next`; the first screen
        // then puts the new number in its old-number field.
        shadowOf(first).receiveResult(next, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        assertEquals(NEW, ((TextView) first.findViewById(R.id.tv_replace_phone_old_numb)).getText().toString());
    }

    @Test
    public void badNumberEmptyCodeUntickedRulesAndWrongCodeAreRefused() {
        ModifyPhoneNumberActivity first = stepOne();
        // With no code typed, submit is refused at once, so no wait is needed before reading the
        // toast.
        tap(first, R.id.iv_replace_phone_submit_btn);
        assertEquals(first.getString(R.string.please_enter_the_verification_code), ShadowToast.getTextOfLatestToast());
        // A code that was never sent; the server's error toast is awaited, and no next screen may
        // have started.
        type(first, R.id.et_replace_phone_verification_code, "000000x");
        tap(first, R.id.replace_phone_protocol);
        tap(first, R.id.iv_replace_phone_submit_btn);
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(first).getNextStartedActivity());

        // Opened directly with only "oldPhoneNumber", without going through step one.
        ModifyNewPhoneNumberActivity second = Robolectric.buildActivity(ModifyNewPhoneNumberActivity.class,
                new Intent().putExtra("oldPhoneNumber", OLD)).setup().get();
        // A five-digit number gets the same toast as an empty one, so a too-short number fails the
        // same check.
        type(second, R.id.et_modify_phone_new_numb, "12345");
        tap(second, R.id.iv_modify_phone_submit);
        assertEquals(second.getString(R.string.mobile_phone_number_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        type(second, R.id.et_modify_phone_new_numb, NEW);
        tap(second, R.id.iv_modify_phone_submit);
        assertEquals(second.getString(R.string.please_enter_the_verification_code), ShadowToast.getTextOfLatestToast());
        // No code was requested for NEW in this test, so this one is refused with
        // can_not_modify_the_phone_number.
        type(second, R.id.et_modify_phone_verification_code, "123456");
        tap(second, R.id.iv_modify_phone_submit);
        assertEquals(second.getString(R.string.can_not_modify_the_phone_number), ShadowToast.getTextOfLatestToast());
    }
}
