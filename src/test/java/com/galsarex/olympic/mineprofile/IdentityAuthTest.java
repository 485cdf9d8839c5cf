package com.galsarex.olympic.mineprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.mine.IdentityAuthActivity;
import com.galsarex.olympic.model.sugar.login.LoginModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdentityAuthTest {
    private static final String PHONE = "13810100001";

    @Before
    public void setUp() {
        TestSupport.login(PHONE);
    }

    private IdentityAuthActivity start() {
        Intent intent = new Intent().putExtra("phoneNumber", PHONE);
        return Robolectric.buildActivity(IdentityAuthActivity.class, intent).setup().get();
    }

    private static void submit(IdentityAuthActivity activity, String name, String id) {
        ((EditText) activity.findViewById(R.id.user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.identity_card)).setText(id);
        activity.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void authStoresNameAndIdAndAnswers1001() {
        IdentityAuthActivity activity = start();
        submit(activity, "张三", "11010519491231002X");
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(1001, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("isSuccess", false));
        assertEquals("11010519491231002X", result.getStringExtra("idNumber"));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        LoginModel stored = LoginModel.first(LoginModel.class);
        assertEquals("张三", stored.getName());
        assertEquals("11010519491231002X", stored.getIDcard());
    }

    @Test
    public void emptyNameOrBadIdIsRefused() {
        IdentityAuthActivity activity = start();
        submit(activity, "", "110105194912310021");
        assertEquals(activity.getString(R.string.username_is_empty), ShadowToast.getTextOfLatestToast());
        submit(activity, "张三", "");
        assertEquals(activity.getString(R.string.id_card_is_empty), ShadowToast.getTextOfLatestToast());
        submit(activity, "张三", "1101051949123");
        assertEquals(activity.getString(R.string.please_enter_the_correct_id_number), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
