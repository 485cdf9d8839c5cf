/*
 * Exercises the splash, main tabs, home page, app update download, news list and demo screens
 * under Robolectric against the stub server. It reuses AccountTest's helpers for starting screens,
 * waiting and reading toasts. Network answers arrive off the main thread, so tests wait with
 * idleUntil, while timers and animations are driven by advancing the main looper. Screens opened
 * for a result are read from the shadow's started-activity queues, and their results are fed back
 * with receiveResult.
 */
package com.galsarex.olympic.core;

import static com.galsarex.olympic.TestSupport.click;
import static com.galsarex.olympic.TestSupport.idleUntil;
import static com.galsarex.olympic.core.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.*;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.*;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.activity.login.LoginActivity;
import com.galsarex.olympic.activity.main.MainFragmentActivity;
import com.galsarex.olympic.activity.mine.MyOrderListActivity;
import com.galsarex.olympic.activity.news.NewsListActivity;
import com.galsarex.olympic.activity.venue.VenueDetailsActivity;
import com.galsarex.olympic.model.sugar.app.AppInfoModel;
import com.galsarex.olympic.view.dialog.DownLoadNewAppSer;
import com.galsarex.olympic.view.dialog.DownloadProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

/** The start, the main screen, home, app update, news and the demo. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The user answers the screen's permission question, if it asks one. */
    static void answer(Activity a, String permission, int answer) {
        // Only the most recent request is examined, and only its first permission is compared.
        PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked != null) {
            assertEquals(permission, asked.requestedPermissions[0]);
            // Pops the intent that the permission request queued, so later next() calls see the
            // screen started after the answer.
            shadowOf(a).getNextStartedActivity();
            // On denial the permission stays ungranted, so the system state matches the denial in
            // the result array.
            if (answer == PackageManager.PERMISSION_GRANTED) {
                shadowOf(a.getApplication()).grantPermissions(permission);
            }
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer});
        }
    }

    static SplashScreenActivity splash(int answer) {
        SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent());
        answer(splash, Manifest.permission.READ_PHONE_STATE, answer);
        // Two seconds of looper time let anything the splash posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    static MainFragmentActivity home() {
        TestSupport.login("13712120031");
        MainFragmentActivity a = start(MainFragmentActivity.class, new Intent());
        // An adapter on the function grid is the sign used here that the home page has loaded.
        idleUntil(() -> ((GridView) a.findViewById(R.id.gv_home_function_list)).getAdapter() != null);
        return a;
    }

    /** The screen started last, with its request code (-1 for none). */
    static IntentForResult started(Activity a) {
        // A start for result is queued on both the plain and the for-result queues, so both are
        // popped to keep them in step. A plain start reports request code -1.
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** A finger pulling the list down far enough to refresh, then the spinner's animation ending (Robolectric doesn't draw it). */
    static void pull(ViewGroup swipe) throws Exception {
        // Sends a down, 15 moves of 40 pixels each from y 10 to 610, and an up, which is far
        // enough to pass the refresh trigger.
        drag(swipe, 10, 610, 15);
        // The layout only reports a refresh after its spinner's animation ends. Nothing is drawn,
        // so that end never comes on its own, and View's onAnimationEnd is invoked by reflection
        // on the spinner child.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                animationEnd.invoke(swipe.getChildAt(i));
            }
        }
    }

    @Test
    public void splashOpensLoginThenMainOnceLoggedIn() {
        SplashScreenActivity splash = splash(PackageManager.PERMISSION_GRANTED);
        assertEquals(LoginActivity.class.getName(), nextName(splash));
        assertTrue(splash.isFinishing());
        // App info is stored only after the phone-state permission has been granted.
        assertEquals("1.0", AppInfoModel.first(AppInfoModel.class).appVersion);
        TestSupport.login("13612120041");
        // With a stored login, the same splash leads to the main screen instead.
        assertEquals(MAIN, nextName(splash(PackageManager.PERMISSION_GRANTED)));
    }

    @Test
    public void deniedPhoneStateStillOpensLogin() {
        SplashScreenActivity splash = splash(PackageManager.PERMISSION_DENIED);
        // The denial is announced by a toast, yet navigation still continues to login.
        toast("READ_PHONE_STATE Denied");
        assertEquals(LoginActivity.class.getName(), nextName(splash));
        assertNull(AppInfoModel.first(AppInfoModel.class));
    }

    @Test
    public void tabsSwitchAndBackReturnsHome() {
        MainFragmentActivity a = home();
        FragmentManager fragments = a.getSupportFragmentManager();
        String[] tags = {"homepage", "navigation", "venues", "mine"};
        int[] tabs = {R.id.main_fragment_bottom_main, R.id.main_fragment_bottom_navigation, R.id.main_fragment_bottom_venues, R.id.main_fragment_bottom_mine};
        // Tabs are clicked from the second onward. After each click, the current fragment is shown
        // and every earlier one is hidden.
        for (int tab = 1; tab < 4; tab++) {
            click(a, tabs[tab]);
            // Only tags up to the current tab are checked, because later tabs have not been
            // visited yet.
            for (int f = 0; f <= tab; f++) {
                assertEquals(tags[f], f != tab, fragments.findFragmentByTag(tags[f]).isHidden());
            }
        }
        // Back on another tab returns to home instead of leaving; the second back finishes the
        // activity.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) a.findViewById(R.id.main_fragment_bottom_main)).isChecked());
        assertFalse(fragments.findFragmentByTag("homepage").isHidden());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeShowsItsPartsAndOpensScreens() throws Exception {
        MainFragmentActivity a = home();
        assertEquals("奥体中心", text(a, R.id.top_title));
        ViewGroup dots = (ViewGroup) a.findViewById(R.id.dot_layout);
        assertEquals(3, dots.getChildCount());
        assertEquals("全民健身月精彩活动", text(a, R.id.tv_new_title));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.view_flipper)).getChildCount());
        assertEquals("奥体中心全民健身月开幕", text(a, R.id.tv_home_news_list_first_content));
        RecyclerView recommend = (RecyclerView) a.findViewById(R.id.rv_recommend_news_list);
        assertEquals(3, recommend.getAdapter().getItemCount());

        // The grid: each id opens its screen; the others are not open yet.
        String[] screens = {"HTMLActivity 场馆介绍 -1", "TicketSaleListActivity null 1001", "ParkingListActivity null 1001", "",
                "TrainProgramListActivity 文体培训 1001", "", "", "", "HTMLActivity 关于奥体 -1", "VenueSelectionActivity 场地预订 1001", "HTMLActivity 客服中心 -1"};
        GridView grid = (GridView) a.findViewById(R.id.gv_home_function_list);
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            IntentForResult opened = started(a);
            // The regex strips everything up to the last dot of the short class name.
            assertEquals(screens[i], opened == null ? "" : opened.intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                    + " " + opened.intent.getStringExtra("title") + " " + opened.requestCode);
        }
        // The four empty grid entries account for the four toasts.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        // The carousel advances every three seconds; the venue item opens the venue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("奥体羽毛球馆开放预订", text(a, R.id.tv_new_title));
        assertTrue(dots.getChildAt(1).isEnabled());
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the current page's offset is the page that is
            // showing.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                pager.getChildAt(i).performClick();
            }
        }
        IntentForResult venue = started(a);
        assertEquals(VenueDetailsActivity.class.getName() + " V101 1001", venue.intent.getComponent().getClassName() + " " + venue.intent.getStringExtra("venueId") + " " + venue.requestCode);

        recommend.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("羽毛球公开赛报名开始", next(a).getStringExtra("title"));
        click(a, R.id.main_toolbar_center_title);
        assertEquals(NewsListActivity.class.getName(), nextName(a));

        // A paid result with goType 1 reaches the home tab and opens my orders.
        shadowOf(a).receiveResult(venue.intent, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertEquals(MyOrderListActivity.class.getName(), nextName(a));

        // Pulling down loads the page again.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) a.findViewById(R.id.swipe_container);
        pull(swipe);
        // The refresh clears the dots before reloading, so none remain right after the pull.
        assertEquals(0, dots.getChildCount());
        idleUntil(() -> !swipe.isRefreshing());
        assertEquals(3, dots.getChildCount());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.view_flipper)).getChildCount());
    }

    @Test
    public void updateNeedsFreeSpace() {
        home();
        // The update dialog appears on its own when home opens, because the server offers version
        // 2.0.
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("版本：2.0", ((TextView) update.findViewById(R.id.update_version_name)).getText().toString());
        update.findViewById(R.id.update_btn_up).performClick();
        toast("存储空间不足");
        assertFalse(update.isShowing());
    }

    @Test
    public void updateDownloadsTheNewVersion() {
        // Registers 50000 free blocks for external storage so the free-space check passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        MainFragmentActivity a = home();
        ShadowDialog.getLatestDialog().findViewById(R.id.update_btn_up).performClick();
        // The download first asks for storage read permission.
        answer(a, Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(TestSupport.server().url() + "download/olympic-2.0.apk", service.getStringExtra("url"));
        DownloadProgressDialog progress = start(DownloadProgressDialog.class, next(a));
        // The service is built and started by hand, because startService is only recorded here.
        Robolectric.buildService(DownLoadNewAppSer.class, service).create().startCommand(0, 1);
        idleUntil(progress::isFinishing);
        assertEquals("100%", text(progress, R.id.download_percent));
        Intent install = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installed file's length must match the 256 KiB the server sends.
        assertEquals(256 * 1024, new File(install.getData().getPath()).length());
    }

    @Test
    public void newsPagesRefreshesAndOpensRows() throws Exception {
        TestSupport.server();
        NewsListActivity a = start(NewsListActivity.class, new Intent());
        assertEquals("新闻资讯", text(a, R.id.top_title));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_news_list);
        // The first page shows 10 rows plus the footer, 11 items in all.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);

        // Scrolling to the end loads page 2, the last: the footer says there is no more.
        list.smoothScrollToPosition(10);
        // A smooth scroll advances on animation frames, so two seconds of looper time let it reach
        // the end and load page 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        idleUntil(() -> list.findViewHolderForAdapterPosition(12) != null);
        // Position 12 is the footer, after the 12 rows of two pages.
        assertEquals("暂无更多", ((TextView) list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.tvLoadText)).getText().toString());

        // Pulling down starts again at page 1.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull((ViewGroup) a.findViewById(R.id.swipeRefreshLayout));
        // Right after the pull, only the footer remains until page 1 arrives.
        assertEquals(1, list.getAdapter().getItemCount());
        idleUntil(() -> list.getAdapter().getItemCount() == 11);

        // Position 1 is the second news row.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = next(a);
        assertEquals(HTMLActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("游泳馆夏季开放时间调整 " + TestSupport.server().url() + "html/news_02.html", web.getStringExtra("title") + " " + web.getStringExtra("url"));
    }

    @Test
    public void demoRunsEveryStep() {
        TestSupport.server();
        DemoActivity demo = start(DemoActivity.class, new Intent());
        assertEquals("奥体中心", text(demo, R.id.text));
        for (String log : new String[]{"onResponse() smsIp ==" + TestSupport.server().url(), "id==1", "没有数据"}) {
            // The log lines are awaited in this order, each within idleUntil's time limit.
            idleUntil(() -> ShadowLog.getLogsForTag("test").stream().anyMatch(l -> l.msg.equals(log)));
        }
        // The image loads off the main thread; it is done once the view holds a
        // GlideBitmapDrawable.
        idleUntil(() -> ((ImageView) demo.findViewById(R.id.image)).getDrawable() instanceof GlideBitmapDrawable);
    }
}
