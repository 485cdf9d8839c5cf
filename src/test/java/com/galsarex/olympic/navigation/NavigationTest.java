/*
 * Tests the map tab and the three route screens. MainNavigationFragment, hosted in a bare
 * FragmentActivity, asks for fine location and, while shown, saves each device fix as "geoLat" and
 * "geoLng" in LocalStorage. A route screen takes its destination from the "latitude" and
 * "longitude" extras, starts from the stored position, and announces the route through
 * TextToSpeech, whose last spoken text the shadow returns. The helpers chain: openMapTab, then
 * answerPermission, then fix, joined in locate, which navigate calls before opening a route. The
 * controller of any route opened is kept in `route` and torn down after the test.
 */
package com.galsarex.olympic.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.navigation.RideRouteCalculateActivity;
import com.galsarex.olympic.activity.navigation.SingleRouteCalculateActivity;
import com.galsarex.olympic.activity.navigation.WalkRouteCalculateActivity;
import com.galsarex.olympic.fragment.main.MainNavigationFragment;
import com.galsarex.olympic.util.LocalStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The map tab stores my position; the route screens guide there by voice. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The last route screen opened, or null when a test opens none.
     */
    private ActivityController<? extends Activity> route;

    @After
    public void closeRoute() {
        if (route != null) {
            // Runs the route screen through pause, stop and destroy after each test that opened
            // one.
            route.pause().stop().destroy();
        }
    }

    @Test
    public void mapTabAsksForLocationAndStoresEachFix() {
        FragmentActivity host = openMapTab();
        assertEquals("场馆导航", ((TextView) host.findViewById(R.id.top_title)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.back).getVisibility());
        assertTrue(host.findViewById(R.id.map) instanceof MapView);

        // Granting makes the tab start locating, so the next fix is saved as the strings "39.9"
        // and "116.4".
        answerPermission(host, PackageManager.PERMISSION_GRANTED);
        fix(39.9, 116.4);
        LocalStorage storage = new LocalStorage(host);
        assertEquals("39.9", storage.get("geoLat"));
        assertEquals("116.4", storage.get("geoLng"));

        // a hidden tab stops locating
        host.getSupportFragmentManager().beginTransaction()
                .hide(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // This fix comes after the tab was hidden, so the stored latitude stays "39.9" and not
        // "31.2".
        fix(31.2, 121.5);
        assertEquals("39.9", storage.get("geoLat"));
    }

    @Test
    public void deniedLocationShowsToastAndStoresNothing() {
        FragmentActivity host = openMapTab();
        // When denied, the tab shows the toast and saves nothing even when a fix comes in.
        answerPermission(host, PackageManager.PERMISSION_DENIED);
        fix(39.9, 116.4);
        assertEquals("ACCESS_FINE_LOCATION Denied", ShadowToast.getTextOfLatestToast());
        assertNull(new LocalStorage(host).get("geoLat"));
    }

    @Test
    public void driveToVenueSpeaksGuidanceUntilArrival() {
        // Going from the stored 39.9, 116.4 to 39.91, 116.41, the first announcement gives a
        // distance of about 1.4 km.
        assertEquals("开始导航，全程约1.4公里", navigate(SingleRouteCalculateActivity.class, 39.91, 116.41));
        // Five minutes of looper time let the guidance run until the arrival sentence.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("到达目的地，本次导航结束", spoken());

        ((ViewGroup) route.get().findViewById(R.id.navi_view)).getChildAt(0).performClick();
        assertTrue(route.get().isFinishing());
    }

    @Test
    public void walkThere() {
        // 39.905, 116.4 lies due north of the start, and the walk is announced as 555 m.
        assertEquals("开始导航，全程约555米", navigate(WalkRouteCalculateActivity.class, 39.905, 116.4));
    }

    @Test
    public void rideThere() {
        assertEquals("开始导航，全程约2.4公里", navigate(RideRouteCalculateActivity.class, 39.92, 116.39));
    }

    @Test
    public void routeWithoutDestinationShowsFailureToast() {
        locate();
        // No destination extras, so route planning fails with the error toast and nothing is
        // spoken.
        route = Robolectric.buildActivity(SingleRouteCalculateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleRouteCalculateActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("errorInfo:2", ShadowToast.getTextOfLatestToast());
        assertNull(spoken());
    }

    @Test
    public void failedSpeechInitShowsToast() {
        navigate(WalkRouteCalculateActivity.class, 39.905, 116.4);
        // The init listener is called with TextToSpeech.ERROR (-1), and that value shows in the
        // toast.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("初始化失败,错误码：-1", ShadowToast.getTextOfLatestToast());
    }

    private FragmentActivity openMapTab() {
        // commitNow attaches the fragment at once, so its permission request exists when
        // answerPermission reads it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainNavigationFragment()).commitNow();
        return host;
    }

    /** The user answers the location permission dialog the tab asked for. */
    private void answerPermission(FragmentActivity host, int answer) {
        // The tab's last request must ask for fine location alone.
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granted in the app only when the answer is a grant, so the permission state matches
            // the answer given.
            shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The answer goes to the host with the tab's own request code, as the system dialog would
        // send it.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
    }

    /** The device reports a position. */
    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The simulated location goes to the registered listeners, and idling runs the handling
        // they post.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** My position, stored by the map tab, is where routes start. */
    private void locate() {
        // Each route starts from 39.9, 116.4, saved by a freshly opened and granted map tab.
        answerPermission(openMapTab(), PackageManager.PERMISSION_GRANTED);
        fix(39.9, 116.4);
    }

    private String navigate(Class<? extends Activity> screen, double lat, double lng) {
        locate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("latitude", lat).putExtra("longitude", lng);
        // setup takes the screen to resumed; the controller is kept so closeRoute can end it.
        route = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return spoken();
    }

    private String spoken() {
        // Gives the last text passed to the newest TextToSpeech instance, or null when nothing has
        // been spoken.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }
}
