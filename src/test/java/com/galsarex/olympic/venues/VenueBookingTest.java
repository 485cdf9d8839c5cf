/*
 * Tests booking a venue. A sale date tapped on the details screen opens the slot grid, where the
 * selection rules, the running total and date switching are checked. Submitting then either
 * prompts for a membership card or, after a notice dialog, leads to order confirmation and the
 * payment screen. book() replays the hop from details to booking: it starts BookVenuesActivity
 * with the intent that details started for a result. The grid is a ListView of sites, each row
 * holding a GridView of slots under a header GridView of times. cell() indexes into it, and tap()
 * lays the screen out again so the cells and totals are rebound.
 */
package com.galsarex.olympic.venues;

import static com.galsarex.olympic.payment.PayTypeActivityTest.paidCard;
import static com.galsarex.olympic.venues.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.activity.ticketsale.MembershipCardListActivity;
import com.galsarex.olympic.activity.venue.BookVenuesActivity;
import com.galsarex.olympic.activity.venue.BookVenuesOrderConfirmActivity;
import com.galsarex.olympic.activity.venue.VenueDetailsActivity;
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;
import com.galsarex.olympic.view.dialog.ConfirmDialog;
import com.galsarex.olympic.view.fancycoverflow.dialog.OrderVenuesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VenueBookingTest {

    /**
     * Filled by setUp from the login. paidCard needs it to give this account a card.
     */
    private String userId;

    @Before
    public void setUp() {
        userId = TestSupport.login("13900000902").userId;
    }

    /** The badminton venue's details, a tap on its sale date of the given day, and the booking screen it opens. */
    private static BookVenuesActivity book(int day) {
        // day is the child index in the sale-date grid, so book(2) taps the third date.
        VenueDetailsActivity details = start(VenueDetailsActivity.class,
                new Intent().putExtra("venueId", "V101").putExtra("venueName", "奥体羽毛球馆"));
        GridView dates = details.findViewById(R.id.gv_date);
        TestSupport.idleUntil(() -> dates.getAdapter() != null);
        // GridView children exist only after a layout pass. Without it, getChildAt(day) returns
        // null.
        layout(details);
        dates.getChildAt(day).performClick();
        BookVenuesActivity booking = start(BookVenuesActivity.class,
                shadowOf(details).getNextStartedActivityForResult().intent);
        // The header grid has the same venues_list id as every site row's grid, so the lookup
        // starts from listView_head to get the header and not the first site row.
        GridView times = booking.findViewById(R.id.listView_head).findViewById(R.id.venues_list);
        TestSupport.idleUntil(() -> times.getAdapter() != null);
        layout(booking);
        return booking;
    }

    /** The grid cell of a site (row) and time slot (column). */
    private static View cell(BookVenuesActivity booking, int site, int slot) {
        // getChildAt counts only laid-out children, so site must be a row that fits within the
        // 2400-pixel height used by layout().
        View row = ((ListView) booking.findViewById(R.id.mListView)).getChildAt(site);
        return ((ViewGroup) row.findViewById(R.id.venues_list)).getChildAt(slot);
    }

    private static void tap(BookVenuesActivity booking, int site, int slot) {
        // Screens.click idles the main looper after the tap so posted work runs, and the layout
        // that follows rebinds the cells.
        click(cell(booking, site, slot));
        layout(booking);
    }

    private static Dialog submit(BookVenuesActivity booking, Class<? extends Dialog> kind) {
        click(booking.findViewById(R.id.btn_submit));
        // ShadowDialog reports the most recently shown dialog. The wait ends once it is of the
        // expected class.
        TestSupport.idleUntil(() -> kind.isInstance(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void slotGridKeepsTheSelectionRulesAndAsksForACardFirst() throws Exception {
        BookVenuesActivity booking = book(2);
        assertEquals("奥体羽毛球馆", text(booking, R.id.top_title));
        GridView times = booking.findViewById(R.id.listView_head).findViewById(R.id.venues_list);
        assertEquals("08:00-09:00", text(times.getChildAt(0), R.id.mTextView));
        // Three sites, and therefore three rows of slots.
        assertEquals(3, ((ListView) booking.findViewById(R.id.mListView)).getAdapter().getCount());
        assertEquals("2号场", text(((ListView) booking.findViewById(R.id.mListView)).getChildAt(1), R.id.start_time));
        assertEquals("¥ 40.00", text(cell(booking, 0, 0), R.id.mTextView));
        assertEquals(7, ((GridView) booking.findViewById(R.id.date_list)).getAdapter().getCount());
        assertEquals("(最多选择2片场地)", text(booking, R.id.max_select));

        // The taps walk through the rules. Slot 0 of site 0 gives ¥ 40, and slot 0 of site 1 is
        // refused as cross-site. Slot 2 is refused because it skips slot 1. Slot 1 makes ¥ 80 with
        // two chosen. A third slot is refused at the limit of 2, and the total stays ¥ 80.
        tap(booking, 0, 0);
        assertEquals("¥ 40", text(booking, R.id.total_number));
        tap(booking, 1, 0);
        assertEquals("该场地不可跨场地购买", ShadowToast.getTextOfLatestToast());
        tap(booking, 0, 2);
        assertEquals("必须选择连续时间段！", ShadowToast.getTextOfLatestToast());
        tap(booking, 0, 1);
        assertEquals("¥ 80", text(booking, R.id.total_number));
        assertEquals(2, ((GridView) booking.findViewById(R.id.selected_list)).getAdapter().getCount());
        tap(booking, 0, 2);
        assertEquals("最多选择2片场地", ShadowToast.getTextOfLatestToast());
        assertEquals("¥ 80", text(booking, R.id.total_number));

        // Switching to the fifth date reloads the grid, and the selection is dropped, so the wait
        // is on the total returning to ¥ 0.
        click(((GridView) booking.findViewById(R.id.date_list)).getChildAt(4));
        TestSupport.idleUntil(() -> "¥ 0".equals(text(booking, R.id.total_number)));
        layout(booking);
        assertEquals("¥ 40.00", text(cell(booking, 0, 1), R.id.mTextView));

        // The submit that follows, with only this card, shows the card prompt rather than the
        // booking notice.
        paidCard(userId, "C02", "GC02A", "3", "游泳次卡", "ORG2", "300.00"); // the swimming hall's card opens no badminton booking
        Dialog prompt = submit(booking, OrderVenuesDialog.class);
        click(prompt.findViewById(R.id.iv_immediately_purchase_membership_card));
        Intent cards = shadowOf(booking).getNextStartedActivity();
        assertEquals(MembershipCardListActivity.class.getName(), cards.getComponent().getClassName());
        // Booking asks for module type "2", while the card-only venue in the browse tests asks for
        // "1".
        assertEquals("2", cards.getStringExtra("moduleType"));
    }

    @Test
    public void confirmedBookingCreatesTheOrderAndTakesItsSlots() throws Exception {
        // The card is for ORG1, the orgCode the details screen passes for this venue. With it,
        // submit shows the notice dialog.
        paidCard(userId, "C01", "GC01A", "1", "储值会员卡", "ORG1", "300.00");
        BookVenuesActivity booking = book(3);
        // Submitting with nothing selected still shows the notice, but confirming it starts
        // nothing. The order step needs chosen slots.
        Dialog notice = submit(booking, ConfirmDialog.class);
        assertEquals("预订成功后不可退订，请按时到场。", text(notice.getWindow().getDecorView(), R.id.confirm_dialog_content));
        click(notice.findViewById(R.id.confirm_dialog_confirm));
        assertNull(shadowOf(booking).getNextStartedActivityForResult());

        tap(booking, 0, 2);
        tap(booking, 0, 3);
        // Slots 2 and 3 on this day cost 50.00 each, as the order line below shows, which gives ¥
        // 100.
        assertEquals("¥ 100", text(booking, R.id.total_number));
        click(submit(booking, ConfirmDialog.class).findViewById(R.id.confirm_dialog_confirm));
        Intent confirm = shadowOf(booking).getNextStartedActivityForResult().intent;
        assertEquals(BookVenuesOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1", confirm.getStringExtra("paySource"));

        BookVenuesOrderConfirmActivity order = start(BookVenuesOrderConfirmActivity.class, confirm);
        layout(order);
        assertEquals("确认订单", text(order, R.id.top_title));
        // The order screen prints the total as 100.0, with one decimal, while the grid shows ¥
        // 100.
        assertEquals("合计：100.0元", text(order, R.id.tv_venues_order_total_price));
        View line = ((ListView) order.findViewById(R.id.lv_venues_order_confirm)).getChildAt(0);
        assertEquals("奥体羽毛球馆", text(line, R.id.item_venues_order_name));
        // Only the first order line is checked: the site and slot time joined by a dash, with that
        // slot's 50.00 of the 100 total.
        assertEquals("1号场—10:00-11:00", text(line, R.id.tv_item_venues_order_details));
        assertEquals("50.00元", text(line, R.id.tv_item_venues_order_price));

        click(order.findViewById(R.id.venues_order_confirm_ok));
        // Confirming creates the order asynchronously. peek waits without taking the intent off
        // the queue, so the next line can still read it.
        TestSupport.idleUntil(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("100.0", pay.getStringExtra("price"));
        assertEquals("1", pay.getStringExtra("paySource"));
        // bookNumber comes from the order that was just created, so only its presence is checked.
        assertTrue(pay.getStringExtra("bookNumber").length() > 0);
        assertEquals(3, ((List<PayTypeListModel>) pay.getSerializableExtra("payTypeList")).size());

        // Reopening the same day shows the ordered slot 2 with empty text, while slot 1 keeps its
        // price. Tapping slot 3 leaves the total at ¥ 0, so taken slots cannot be selected.
        BookVenuesActivity again = book(3);
        assertEquals("", text(cell(again, 0, 2), R.id.mTextView));
        assertEquals("¥ 40.00", text(cell(again, 0, 1), R.id.mTextView));
        tap(again, 0, 3);
        assertEquals("¥ 0", text(again, R.id.total_number));
    }
}
