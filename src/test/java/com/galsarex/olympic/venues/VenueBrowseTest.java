/*
 * Covers browsing: the venue-type screen and its tab fragment, the paged and refreshable venue
 * list, and the details screen with its call, route, booking and card-list exits. Each test starts
 * a screen with Screens.start and waits for data with TestSupport.idleUntil. It then lays out the
 * window so RecyclerView and GridView children can be read and clicked by index. Launches are read
 * from the shadow activity's queue of started intents. Results are fed back with receiveResult or
 * by calling onActivityResult directly, to check how result 1001 closes screens back toward the
 * caller.
 */
package com.galsarex.olympic.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galsarex.olympic.venues.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.mine.MyOrderListActivity;
import com.galsarex.olympic.activity.navigation.SingleRouteCalculateActivity;
import com.galsarex.olympic.activity.ticketsale.MembershipCardListActivity;
import com.galsarex.olympic.activity.venue.BookVenuesActivity;
import com.galsarex.olympic.activity.venue.VenueDetailsActivity;
import com.galsarex.olympic.activity.venue.VenueListActivity;
import com.galsarex.olympic.activity.venue.VenueSelectionActivity;
import com.galsarex.olympic.fragment.main.MainVenueSelectionFragment;
import com.galsarex.olympic.model.venue.venuedetails.VenueSiteSellOrderModel;
import com.galsarex.olympic.util.LocalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VenueBrowseTest {

    @Before
    public void setUp() {
        // Every test runs logged in as this account.
        TestSupport.login("13900000901");
    }

    @Test
    public void venueTypesOpenTheListOfATypeAndPassTheCloseSignalUp() {
        // The title extra does not set the header: the assertion below expects the screen's own
        // title.
        VenueSelectionActivity activity = start(VenueSelectionActivity.class,
                new Intent().putExtra("title", "场地预订"));
        RecyclerView list = activity.findViewById(R.id.rv_venue_selection);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        // Rows exist as children only after this layout, and getChildAt(2) depends on it.
        layout(activity);
        assertEquals("场馆列表", text(activity, R.id.top_title));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("篮球", text(list.getChildAt(2), R.id.tv_venue_selection));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VenueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T1", next.getStringExtra("venueTypeCode"));
        assertEquals("羽毛球", next.getStringExtra("venueTypeName"));

        // A 1001 result with isFinish false leaves the screen open. The second result, with
        // isFinish true and a goType, finishes it and forwards both the code and goType.
        shadowOf(activity).receiveResult(next, 1001, new Intent().putExtra("isFinish", false));
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(next, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("goType", -1));
    }

    @Test
    public void venueTabListsTypesAndOpensTheOrderListAfterAPaidOrder() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainVenueSelectionFragment tab = new MainVenueSelectionFragment();
        // commitNow attaches the fragment synchronously, so its views are in the host's content
        // before findViewById runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_venue_selection);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        layout(host);
        assertEquals("场馆列表", text(host, R.id.top_title));
        // Shown as a tab, the screen hides its back button.
        assertEquals(View.GONE, host.findViewById(R.id.back).getVisibility());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(VenueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("游泳", next.getStringExtra("venueTypeName"));

        // The result is fed straight to the fragment, with 1001 as both request and result code.
        // Unlike the activity, which finishes, the tab opens the order list.
        tab.onActivityResult(1001, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void venueListPagesByTenLoadsMoreAtTheBottomAndRefreshes() throws Exception {
        VenueListActivity activity = start(VenueListActivity.class,
                new Intent().putExtra("venueTypeCode", "T1").putExtra("venueTypeName", "羽毛球"));
        RecyclerView list = activity.findViewById(R.id.rv_venue_list);
        // Ten venues plus the load-more footer make 11 rows.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        layout(activity);
        assertEquals("羽毛球", text(activity, R.id.top_title));
        assertEquals("奥体羽毛球馆", text(list.getChildAt(0), R.id.tv_item_venue_list_name));
        assertEquals("40元/小时起", text(list.getChildAt(0), R.id.tv_item_venue_list_price));
        assertEquals("上拉加载更多...", text(list.getChildAt(10), R.id.tvLoadText));

        // The drag goes upward from 600 to 100 in ten 50-pixel steps 100 ms apart, then holds
        // still for three moves before ACTION_UP at t+1400.
        drag(list, 600, 100);
        // A second page of two venues gives 12 plus the footer.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 13);
        layout(activity);
        assertEquals("暂无更多", text(list.getChildAt(list.getChildCount() - 1), R.id.tvLoadText));

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // Dragging downward from the top of the SwipeRefreshLayout starts its refreshing state.
        drag(swipe, 10, 900);
        assertTrue(swipe.isRefreshing());
        // The spinner tells its listener at the end of its animation, which only a drawn frame ends.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so setAccessible is needed before the listener can be read and
        // called in place of the finished animation.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh reloads from the first page, so the count drops back from 13 to 11.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        layout(activity);
        // Refreshing is switched off once the reloaded page is shown.
        assertFalse(swipe.isRefreshing());
        assertEquals("上拉加载更多...", text(list.getChildAt(10), R.id.tvLoadText));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VenueDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("V101", next.getStringExtra("venueId"));
        assertEquals("奥体羽毛球馆", next.getStringExtra("venueName"));
    }

    @Test
    public void venueListSendsTheStoredPositionAndTellsItsCallerOnBack() {
        // With these stored coordinates, the same type code lists a different first venue than in
        // the test above. This is how the test sees the stored position take effect.
        LocalStorage storage = new LocalStorage(org.robolectric.RuntimeEnvironment.getApplication());
        storage.put("geoLng", "117.2120");
        storage.put("geoLat", "36.6620");
        // No venueTypeName is passed, so the header falls back to the screen's default title.
        VenueListActivity activity = start(VenueListActivity.class, new Intent().putExtra("venueTypeCode", "T1"));
        RecyclerView list = activity.findViewById(R.id.rv_venue_list);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        layout(activity);
        assertEquals("场馆列表", text(activity, R.id.top_title));
        assertEquals("羽毛球馆12", text(list.getChildAt(0), R.id.tv_item_venue_list_name));
        // Back returns result 1001 with isBack set to true, rather than just closing.
        activity.onBackPressed();
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isBack", false));
    }

    @Test
    public void venueDetailsShowTheVenueCallNavigateAndOpenBooking() {
        VenueDetailsActivity activity = start(VenueDetailsActivity.class,
                new Intent().putExtra("venueId", "V101").putExtra("venueName", "奥体羽毛球馆"));
        // A non-empty phone field is the sign that the venue has loaded.
        TestSupport.idleUntil(() -> text(activity, R.id.tv_venues_details_phone).length() > 0);
        layout(activity);
        assertEquals("场馆外景", text(activity, R.id.tv_main_title));
        assertEquals("奥体羽毛球馆", text(activity, R.id.top_title));
        assertEquals("免费停车、淋浴、器材租借", text(activity, R.id.tv_venues_details_service));
        assertEquals("K51路奥体中心站", text(activity, R.id.tv_venues_details_bus));
        assertEquals("地铁1号线奥体中心站", text(activity, R.id.tv_venues_details_subway));
        assertEquals("奥体中心西区1号", text(activity, R.id.tv_venues_details_address));
        // One focus dot is shown per header picture. Moving the pager one page changes the caption
        // above it.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.focus_point)).getChildCount());
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.head_viewpager);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals("比赛场地", text(activity, R.id.tv_main_title));
        // This venue sells by date, so the ticket shortcut stays hidden.
        assertFalse(activity.findViewById(R.id.iv_venue_details_go_to_the_ticket).isShown());

        // The open and close rows each toggle their own detail text, and the open row leaves the
        // close text hidden.
        click(activity.findViewById(R.id.rl_venue_details_open));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_venue_details_open).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_venue_details_close).getVisibility());
        click(activity.findViewById(R.id.rl_venue_details_close));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_venue_details_close).getVisibility());

        click(activity.findViewById(R.id.mobileView));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent's tel: URI is built from the loaded phone number.
        assertEquals("tel:0531-88880001", call.getDataString());
        click(activity.findViewById(R.id.addressView));
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleRouteCalculateActivity.class.getName(), route.getComponent().getClassName());
        // The doubles are compared with a 1e-9 tolerance. The coordinates come from the loaded
        // venue, not from the stored position.
        assertEquals(36.651, route.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(117.201, route.getDoubleExtra("longitude", 0), 1e-9);

        GridView dates = activity.findViewById(R.id.gv_date);
        assertEquals(7, dates.getAdapter().getCount());
        // Tapping the second date marks only that day as selected in the list passed along, and
        // the date extra carries its sale date.
        dates.getChildAt(1).performClick();
        Intent book = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BookVenuesActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("V101", book.getStringExtra("venueId"));
        assertEquals("ORG1", book.getStringExtra("orgCode"));
        // maxSelect "2" and isCrossBuy "0" are the values behind the selection limit and the
        // cross-site refusal checked in the booking tests.
        assertEquals("2", book.getStringExtra("maxSelect"));
        assertEquals("0", book.getStringExtra("isCrossBuy"));
        List<VenueSiteSellOrderModel> days = (List<VenueSiteSellOrderModel>) book.getSerializableExtra("fightEntity");
        assertTrue(days.get(1).isSelect() && !days.get(0).isSelect());
        assertEquals(days.get(1).getSaleDate(), book.getStringExtra("date"));
    }

    @Test
    public void addressOfAVenueThatDidNotLoadOpensNothing() throws Exception {
        // No view changes for an unknown venue, so there is nothing to wait on. The sleep gives
        // any off-thread load real time to finish before the looper runs the posted callbacks.
        VenueDetailsActivity activity = start(VenueDetailsActivity.class, new Intent().putExtra("venueId", "V999"));
        Thread.sleep(500);
        shadowOf(activity.getMainLooper()).idle();
        click(activity.findViewById(R.id.addressView));
        // With no venue loaded, the address tap starts nothing, so the queue is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cardOnlyVenueFromTheHomeCarouselOffersTheCardList() {
        VenueDetailsActivity activity = start(VenueDetailsActivity.class, new Intent().putExtra("venueId", "V201"));
        TestSupport.idleUntil(() -> text(activity, R.id.tv_venues_details_phone).length() > 0);
        assertEquals("场馆列表", text(activity, R.id.top_title));
        // This venue has no date grid. Its ticket shortcut is shown instead and opens the card
        // list with module type "1".
        assertEquals(View.GONE, activity.findViewById(R.id.gv_date).getVisibility());
        View ticket = activity.findViewById(R.id.iv_venue_details_go_to_the_ticket);
        assertTrue(ticket.isShown());
        click(ticket);
        Intent cards = shadowOf(activity).getNextStartedActivity();
        assertEquals(MembershipCardListActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("1", cards.getStringExtra("moduleType"));
    }
}
