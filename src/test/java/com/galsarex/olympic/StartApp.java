/*
 * Boots the app's launcher activity under Robolectric against the stub server, follows at most one
 * hand-off to another activity, and prints the visible texts of the screen it ends on, plus any
 * showing dialog. Any permission the launcher requests is granted. The main looper is then
 * advanced two seconds so delayed posts run, and afterwards it is idled in rounds while answers
 * from background threads arrive.
 */
package com.galsarex.olympic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts the app's launcher against the backend stand-in and prints the screen it lands on: mvn -B -o test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // server() starts the stub and sets AppConfig.serverUrl, so this must happen before the
        // launcher is built.
        System.out.println("Backend stand-in: " + TestSupport.server().url());
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Activity activity = launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            // The user allows what the start screen asks for.
            shadowOf(activity).getNextStartedActivity();
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            // A fresh int array is all zeros, which equals PackageManager.PERMISSION_GRANTED for
            // every requested permission.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // Only one hand-off is followed; a screen that forwards again is printed as it is.
            activity = launch(next);
        }
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 50 ms give about a second of real time for background answers to be
            // posted, and each idle runs what was posted.
            Thread.sleep(50); // the screen's requests are answered meanwhile
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Loads the target class by name from the intent's component, and setup() drives it
        // through create, start, resume and visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Prints the visible texts of a view tree in order, hints of empty fields in brackets. */
    private static void print(View view) {
        // Buttons and EditTexts extend TextView, so they are printed too, but only while shown and
        // holding text or a hint.
        if (view instanceof TextView && view.isShown() && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        // Depth-first in child index order, so output follows the layout's order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
