package com.galsarex.olympic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galsarex.olympic.config.AppConfig;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the backend stand-in once, points the app at it, and logs a user in as the login screen does. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    public static StubServer server() {
        if (server == null) {
            server = StubServer.start();
        }
        AppConfig.serverUrl = server.url();
        return server;
    }

    /** A user of this phone number, registered on the stand-in, logged in and stored like LoginActivity does. */
    public static LoginModel login(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", server().state().nextId("U"));
        user.addProperty("phoneNumber", phone);
        user.addProperty("password", "123456");
        user.addProperty("nickName", "测试用户");
        user.addProperty("sex", "1");
        user.addProperty("userStatus", "0");
        server.state().users.put(phone, user);
        server.state().currentUser = user;
        LoginModel.deleteAll(LoginModel.class);
        LoginModel loginModel = new LoginModel();
        loginModel.userId = user.get("userId").getAsString();
        loginModel.phoneNumber = phone;
        loginModel.nickName = "测试用户";
        loginModel.sex = "1";
        loginModel.userHeadPath = "";
        loginModel.QRCodePath = server.url() + "img/qr_" + loginModel.userId + ".png";
        loginModel.name = "";
        loginModel.IDcard = "";
        loginModel.birthDay = "";
        loginModel.deliveryAddressId = "";
        loginModel.userStatus = "0";
        loginModel.save();
        return loginModel;
    }

    /**
     * Taps a view as a user does and runs the main looper, which re-enables ButterKnife's click
     * guard for the next tap.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
