/*
 * Walks the ticket and membership-card sale screens: the entry, the ticket and card lists with
 * paging, pull-to-refresh and sort popups, the details screen, bulk ticket purchase, the member
 * information form with its photo from camera or album, and the card package screen that orders
 * and opens pay. Each test starts a screen with string extras, reads what it shows, then checks
 * the intent it starts next and that a finished-purchase result with code 1001 is passed up.
 * Robolectric moves neither the clock nor frames by itself, so the scroll and refresh steps
 * advance the main looper's clock and draw frames by hand.
 */
package com.galsarex.olympic.ticketsale;

import static com.galsarex.olympic.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.activity.payment.PayOrderActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.activity.ticketsale.BulkPurchaseActivity;
import com.galsarex.olympic.activity.ticketsale.MemberInformationActivity;
import com.galsarex.olympic.activity.ticketsale.MembershipCardDetailsActivity;
import com.galsarex.olympic.activity.ticketsale.MembershipCardListActivity;
import com.galsarex.olympic.activity.ticketsale.MembershipCardToBuyGoodsActivity;
import com.galsarex.olympic.activity.ticketsale.TicketSaleListActivity;
import com.galsarex.olympic.view.dialog.ConfirmDialog;
import com.galsarex.olympic.view.dialog.PhotoSourceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TicketSaleTest {
    /**
     * A swimming count card's extras as key, value pairs; used both to start screens and to check
     * that each screen passes all of them on.
     */
    private static final String[] CARD = {"cardId", "C02", "goodId", "GC02", "orgCode", "ORG2", "cardCode", "MC02", "cardName", "游泳次卡"};

    @Before
    public void setUp() {
        // The test server is obtained before logging in; its return value is not kept.
        TestSupport.server();
        TestSupport.login("13800000008");
    }

    /**
     * extras must come as key, value pairs, as CARD does; the loop steps by two.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void waitFor(long millis) {
        // idleFor moves the main looper's clock forward by the given time and runs whatever falls
        // due in it, such as delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the children at the clock's time, as the display does each frame (their animations run so). */
    private static void drawFrame(ViewGroup parent) {
        try {
            // drawChild is protected in ViewGroup, so it is reached by reflection; passing the
            // current uptime as drawing time lets each child's running animation take its next
            // step.
            Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
            drawChild.setAccessible(true);
            // The canvas takes the parent's size; a parent with zero width or height would make
            // createBitmap throw.
            Canvas canvas = new Canvas(Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888));
            for (int i = 0; i < parent.getChildCount(); i++) {
                drawChild.invoke(parent, canvas, parent.getChildAt(i), SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so callers need not declare them.
            throw new IllegalStateException(e);
        }
    }

    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen; null means nothing was started.
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The pay screen (or the screen it leads to) reports a finished purchase; the screen passes it up. */
    private static void assertPassesResultUp(Activity activity, Intent started) {
        // The result of a finished purchase: code 1001, isFinish true and goType 1.
        shadowOf(activity).receiveResult(started, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("goType", -1));
    }

    private static String row(RecyclerView list, int position, int id) {
        // Only holders already bound are found, so the tests wait or scroll before reading a row.
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void entryLeadsToTicketsAndCards() {
        TicketSaleListActivity entry = start(TicketSaleListActivity.class);
        assertEquals("票务销售", text(entry.getWindow().getDecorView(), R.id.top_title));
        // The card tile opens the list with moduleType 2 and bulk tickets open it with moduleType
        // 1; one list screen serves both.
        click(entry, R.id.rl_ticket_sale_membership_card);
        assertEquals("2", next(entry, MembershipCardListActivity.class).getStringExtra("moduleType"));
        click(entry, R.id.rl_ticket_sale_bulk_purchase);
        Intent tickets = next(entry, MembershipCardListActivity.class);
        assertEquals("1", tickets.getStringExtra("moduleType"));
        assertPassesResultUp(entry, tickets);
    }

    @Test
    public void ticketListPagesRefreshesAndOpensDetails() {
        MembershipCardListActivity screen = start(MembershipCardListActivity.class, "moduleType", "1");
        RecyclerView list = screen.findViewById(R.id.rv_membership_card_purchase);
        // The first page is 10 tickets plus one footer row, 11 items; the short wait lets the rows
        // be laid out.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        waitFor(100);
        assertEquals("批量购票", text(screen.getWindow().getDecorView(), R.id.top_title));
        assertEquals("游泳单次票", row(list, 0, R.id.tv_item_membership_card_name));
        assertEquals("30.00元", row(list, 0, R.id.tv_item_membership_card_prices));
        // Tickets show their use period; the card list test checks that cards hide it.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_membership_card_use_period).getVisibility());

        // scrolled to the footer: the next page (the last 2 tickets) is loaded
        list.smoothScrollToPosition(10);
        TestSupport.idleUntil(() -> {
            waitFor(200);
            return list.getAdapter().getItemCount() == 13;
        });
        // The footer now reads 暂无更多, no more pages.
        list.scrollToPosition(12);
        waitFor(100);
        assertEquals("暂无更多", row(list, 12, R.id.tvLoadText));

        // pulled down at the top: page 1 again
        list.scrollToPosition(0);
        waitFor(100);
        View refresh = screen.findViewById(R.id.swipeRefreshLayout);
        long down = SystemClock.uptimeMillis();
        for (int y = 20, action = MotionEvent.ACTION_DOWN; y <= 620; y += 100, action = MotionEvent.ACTION_MOVE) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, action, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 100, 620, 0));
        // Each check draws a frame and moves the clock 100 ms so the refresh animation can run;
        // reloading page 1 brings the count back from 13 to 11.
        TestSupport.idleUntil(() -> {
            drawFrame((ViewGroup) refresh);
            waitFor(100);
            return list.getAdapter().getItemCount() == 11;
        });

        // The second ticket's row opens details with its fields as extras, including its page URL
        // on the test server.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = next(screen, MembershipCardDetailsActivity.class);
        assertEquals("T02", details.getStringExtra("cardId"));
        assertEquals("羽毛球单次票", details.getStringExtra("cardName"));
        assertEquals("40.00", details.getStringExtra("price"));
        assertEquals("1", details.getStringExtra("moduleType"));
        assertEquals("TK02", details.getStringExtra("cardCode"));
        assertEquals("3", details.getStringExtra("goodType"));
        assertEquals(TestSupport.server().url() + "img/ticket_detail_02.png", details.getStringExtra("htmlUrl"));
        assertPassesResultUp(screen, details);
    }

    @Test
    public void cardListTitleAndSortPopups() {
        MembershipCardListActivity screen = start(MembershipCardListActivity.class, "moduleType", "2");
        RecyclerView list = screen.findViewById(R.id.rv_membership_card_purchase);
        // Four items: the three cards and the footer, which already reads no more because all fit
        // on one page.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        waitFor(100);
        assertEquals("会员卡购买", text(screen.getWindow().getDecorView(), R.id.top_title));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_membership_card_use_period).getVisibility());
        assertEquals("暂无更多", row(list, 3, R.id.tvLoadText));

        // The price sort opens a popup with two orders and turns its label red.
        click(screen, R.id.rl_sort_price);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView sorts = popup.getContentView().findViewById(R.id.rv_item_membership_card_purchase);
        waitFor(100);
        assertEquals(2, sorts.getAdapter().getItemCount());
        assertEquals("价格从低到高", row(sorts, 0, R.id.tv_item_popup_window));
        assertEquals("价格从高到低", row(sorts, 1, R.id.tv_item_popup_window));
        assertEquals(screen.getResources().getColor(R.color.common_red), ((TextView) screen.findViewById(R.id.tv_sort_price)).getCurrentTextColor());
        // choosing a sort reloads the cards: the same three, not three more
        sorts.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() != 4);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4 || list.getAdapter().getItemCount() == 7);
        assertEquals(4, list.getAdapter().getItemCount());
        // Dismissed before the second popup opens.
        popup.dismiss();

        click(screen, R.id.rl_sort_type);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_item_membership_card_purchase);
        // The type popup lists four types, 储值卡 first, and turns its own label red.
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("储值卡", row(types, 0, R.id.tv_item_popup_window));
        assertEquals(screen.getResources().getColor(R.color.common_red), ((TextView) screen.findViewById(R.id.tv_sort_type)).getCurrentTextColor());
    }

    @Test
    public void ticketDetailsLeadToBulkPurchase() {
        String page = TestSupport.server().url() + "img/ticket_detail_01.png";
        // A ticket, moduleType 1, with price and detail page: the price line shows and the WebView
        // loads htmlUrl.
        MembershipCardDetailsActivity details = start(MembershipCardDetailsActivity.class, "cardId", "T01", "goodId", "TG01",
                "goodType", "3", "price", "30.00", "cardName", "游泳单次票", "cardCode", "TK01", "moduleType", "1",
                "orgCode", "ORG2", "htmlUrl", page, "purchaseNotice", "购票后7天内有效");
        assertEquals("游泳单次票", text(details.getWindow().getDecorView(), R.id.top_title));
        assertEquals("售价：", text(details.getWindow().getDecorView(), R.id.tv_membership_card_details_selling_price));
        assertEquals("30.00元", text(details.getWindow().getDecorView(), R.id.tv_membership_card_details_price));
        assertEquals(page, shadowOf((WebView) details.findViewById(R.id.web_view_membership_card_details)).getLastLoadedUrl());
        // For a ticket, buy online goes straight to bulk purchase with the card's id, price and
        // good type.
        click(details, R.id.iv_membership_card_details_buy_online);
        Intent bulk = next(details, BulkPurchaseActivity.class);
        assertEquals("T01", bulk.getStringExtra("cardId"));
        assertEquals("30.00", bulk.getStringExtra("price"));
        assertEquals("3", bulk.getStringExtra("goodType"));
        assertPassesResultUp(details, bulk);
    }

    @Test
    public void cardDetailsAskForMemberInformationFirst() {
        // A card, moduleType 2, with an empty htmlUrl: the slogan replaces the price label and the
        // price is hidden.
        MembershipCardDetailsActivity details = start(MembershipCardDetailsActivity.class, "cardId", "C02", "goodId", "GC02",
                "price", "300.00", "cardName", "游泳次卡", "cardCode", "MC02", "moduleType", "2", "orgCode", "ORG2",
                "htmlUrl", "", "purchaseNotice", "不予退换");
        assertEquals("精彩运动，等你参与", text(details.getWindow().getDecorView(), R.id.tv_membership_card_details_selling_price));
        assertEquals(View.GONE, details.findViewById(R.id.tv_membership_card_details_price).getVisibility());
        // Here buying leads to the member information form with every card extra; the screen
        // starts it asynchronously, so the test waits first. The last test shows the notice dialog
        // instead.
        click(details, R.id.iv_membership_card_details_buy_online);
        TestSupport.idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent info = next(details, MemberInformationActivity.class);
        for (int i = 0; i < CARD.length; i += 2) {
            assertEquals(CARD[i + 1], info.getStringExtra(CARD[i]));
        }
    }

    @Test
    public void bulkPurchaseCountsAndOrders() {
        BulkPurchaseActivity bulk = start(BulkPurchaseActivity.class, "cardId", "T01", "cardName", "游泳单次票", "price", "30.00",
                "orgCode", "ORG2", "goodId", "TG01", "goodType", "3", "cardCode", "TK01");
        View screen = bulk.getWindow().getDecorView();
        assertEquals("30.00元/张", text(screen, R.id.tv_bulk_ticket_price));
        assertEquals("合计：30.00元", text(screen, R.id.tv_bulk_purchase_total_price));
        // Minus at 1 stays at 1; three adds and one minus give 3, and the total is 3 × 30.00 =
        // 90.00.
        click(bulk, R.id.rl_bulk_purchase_minus);
        assertEquals("1", text(screen, R.id.tv_bulk_purchase_quantity));
        assertEquals("合计：30.00元", text(screen, R.id.tv_bulk_purchase_total_price));
        click(bulk, R.id.rl_bulk_purchase_add);
        click(bulk, R.id.rl_bulk_purchase_add);
        click(bulk, R.id.rl_bulk_purchase_add);
        click(bulk, R.id.rl_bulk_purchase_minus);
        assertEquals("3", text(screen, R.id.tv_bulk_purchase_quantity));
        assertEquals("合计：90.00元", text(screen, R.id.tv_bulk_purchase_total_price));

        // Submitting creates the order and then opens pay with paySource 3, the total and a book
        // number.
        click(bulk, R.id.iv_bulk_purchase_total_submit_orders);
        TestSupport.idleUntil(() -> shadowOf(bulk).peekNextStartedActivity() != null);
        Intent pay = next(bulk, PayTypeActivity.class);
        assertEquals("3", pay.getStringExtra("paySource"));
        assertEquals("90.00", pay.getStringExtra("price"));
        assertNotNull(pay.getStringExtra("bookNumber"));
        assertPassesResultUp(bulk, pay);
    }

    /** Writes a picture where the camera or the gallery app would. */
    private static File picture(File file) throws IOException {
        // Parent directories are created first so the file can be written at the camera's output
        // path.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        }
        return file;
    }

    private static void choosePhotoSource(MemberInformationActivity info, int source) {
        // The photo tile opens a PhotoSourceDialog; source is the id of its camera or album entry.
        click(info, R.id.vip_photo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhotoSourceDialog);
        dialog.findViewById(source).performClick();
    }

    @Test
    public void memberInformationWithCameraPhotoIsSubmitted() throws IOException {
        MemberInformationActivity info = start(MemberInformationActivity.class, CARD);
        assertEquals("会员信息", text(info.getWindow().getDecorView(), R.id.top_title));

        // The camera gets a capture intent with an output URI; the test writes a picture there and
        // returns OK, and the screen asks to crop that same URI.
        choosePhotoSource(info, R.id.tv_photo_source_camera);
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(output.getPath()));
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(output, crop.getData());
        // Once the crop returns, the photo is uploaded and the form is checked again, which gives
        // a toast for the empty name.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // uploaded: the screen checks the form again and asks for the missing name
        TestSupport.idleUntil(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) info.findViewById(R.id.user_name)).setText("张三");
        ((TextView) info.findViewById(R.id.identity_card)).setText("11010119900101123X");
        // woman_rb picks a gender and tv_rules ticks the agreement; with name, ID number and an
        // uploaded photo, submit goes on to the package screen with every card extra.
        click(info, R.id.woman_rb);
        click(info, R.id.tv_rules);
        click(info, R.id.submit_btn);
        TestSupport.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent buy = next(info, MembershipCardToBuyGoodsActivity.class);
        for (int i = 0; i < CARD.length; i += 2) {
            assertEquals(CARD[i + 1], buy.getStringExtra(CARD[i]));
        }
        assertPassesResultUp(info, buy);
    }

    @Test
    public void memberInformationWithFailedUploadIsNotSubmitted() {
        MemberInformationActivity info = start(MemberInformationActivity.class, CARD);
        choosePhotoSource(info, R.id.tv_photo_source_camera);
        Intent camera = shadowOf(info).getNextStartedActivity();
        // the camera left no picture, so the upload fails
        new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).delete();
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        TestSupport.idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) info.findViewById(R.id.user_name)).setText("张三");
        ((TextView) info.findViewById(R.id.identity_card)).setText("11010119900101123X");
        click(info, R.id.tv_rules);
        click(info, R.id.submit_btn);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        // Half a second on the clock and still nothing started: the missing photo stopped the
        // submit.
        waitFor(500);
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void memberInformationRefusesIncompleteFormsAndPicksFromAlbum() throws IOException {
        MemberInformationActivity info = start(MemberInformationActivity.class, CARD);
        // The checks run in order (agreement, then name, then ID number, then photo), and each
        // step satisfies one and meets the next.
        click(info, R.id.submit_btn);
        assertEquals("请先勾选同意《星河运动馆购卡须知》!", ShadowToast.getTextOfLatestToast());
        click(info, R.id.iv_vip_rules);
        click(info, R.id.submit_btn);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) info.findViewById(R.id.user_name)).setText("张三");
        TextView id = info.findViewById(R.id.identity_card);
        // An 18-digit number starting with 0 is refused; the 15-digit form below is accepted, and
        // only the photo remains.
        id.setText("01010119900101123X");
        id.requestFocus();
        click(info, R.id.submit_btn);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        id.setText("110101900101123");
        click(info, R.id.submit_btn);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        // the album needs the storage permission first
        choosePhotoSource(info, R.id.tv_photo_source_album);
        // Without READ_EXTERNAL_STORAGE the album entry requests it with code 101; after it is
        // granted, the same entry opens ACTION_PICK.
        assertEquals(101, shadowOf(info).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        choosePhotoSource(info, R.id.tv_photo_source_album);
        Intent album = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"));
        // The picked file's URI comes back as data and is what the crop is asked to read.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals(Uri.fromFile(picked), crop.getData());
        // the crop is written to the app's own file, not over the album picture
        assertNotEquals(Uri.fromFile(picked), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The notice link opens the web page screen on the test server's notice page.
        click(info, R.id.annual_card_purchase_notice);
        Intent notice = next(info, HTMLActivity.class);
        assertEquals("星河运动馆购卡须知", notice.getStringExtra("title"));
        assertEquals(TestSupport.server().url() + "api/gkxz.html", notice.getStringExtra("url"));
    }

    /** Chooses a package of the card on the package screen and orders it; the pay screen's intent. */
    private static Intent orderPackage(MembershipCardToBuyGoodsActivity buy, int position) {
        GridView grid = buy.findViewById(R.id.gv_membership_card_to_buy_goods);
        // The package grid fills after its load with two packages.
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 2);
        // performItemClick with no view selects the package at that position as a tap would.
        grid.performItemClick(null, position, 0);
        click(buy, R.id.iv_membership_card_to_buy_goods_submit_order);
        TestSupport.idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null);
        return next(buy, PayTypeActivity.class);
    }

    @Test
    public void cardPackageIsChosenAndOrdered() {
        MembershipCardToBuyGoodsActivity buy = start(MembershipCardToBuyGoodsActivity.class, CARD);
        GridView grid = buy.findViewById(R.id.gv_membership_card_to_buy_goods);
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 2);
        // getView builds a cell outside the grid's own layout, enough to read its texts.
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("游泳10次", text(first, R.id.good_name));
        assertEquals("10次", text(first, R.id.tv_item_vip_goods_payment_price));
        assertEquals("售价：300.00元", text(first, R.id.tv_item_vip_goods_payment_prices));
        click(buy, R.id.iv_membership_card_to_buy_goods_submit_order);
        // Ordering with no package chosen only gives a toast.
        assertEquals("请先选择一个商品", ShadowToast.getTextOfLatestToast());

        Intent pay = orderPackage(buy, 1);
        // Package 1 costs 560.00; the total line and the pay intent's price agree, and paySource
        // is 2 for cards.
        assertEquals("合计：560.00元", text(buy.getWindow().getDecorView(), R.id.tv_membership_card_to_buy_goods_total_price));
        assertEquals("2", pay.getStringExtra("paySource"));
        assertEquals("560.00", pay.getStringExtra("price"));
        assertPassesResultUp(buy, pay);
    }

    @Test
    public void holderOfAPaidCardBuysAfterTheNotice() {
        // a card package paid by card, with billing switched to paid
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class,
                orderPackage(start(MembershipCardToBuyGoodsActivity.class, CARD), 0)).setup().get();
        RecyclerView payTypes = pay.findViewById(R.id.rv_pay_type_list);
        // Member-card row, then pay; the password screen opens, and the card is paid with
        // billingPaid on only around the confirm tap.
        payTypes.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(pay, R.id.iv_immediate_payment);
        TestSupport.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayOrderActivity cardPay = Robolectric.buildActivity(PayOrderActivity.class, next(pay, PayOrderActivity.class)).setup().get();
        ((TextView) cardPay.findViewById(R.id.et_pay_password)).setText("123456");
        TestSupport.server().state().billingPaid = true;
        try {
            click(cardPay, R.id.btn_pay_confirm);
            TestSupport.idleUntil(() -> shadowOf(cardPay).peekNextStartedActivity() != null);
        } finally {
            TestSupport.server().state().billingPaid = false;
        }

        // The same card's details now show the notice dialog with purchaseNotice as its content,
        // and confirming goes straight to the package screen with every card extra, without the
        // member form.
        MembershipCardDetailsActivity details = start(MembershipCardDetailsActivity.class, "cardId", "C02", "goodId", "GC02",
                "price", "300.00", "cardName", "游泳次卡", "cardCode", "MC02", "moduleType", "2", "orgCode", "ORG2",
                "htmlUrl", "", "purchaseNotice", "不予退换");
        click(details, R.id.iv_membership_card_details_buy_online);
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("预订退订须知", text(notice.getWindow().getDecorView(), R.id.confirm_dialog_title));
        assertEquals("不予退换", text(notice.getWindow().getDecorView(), R.id.confirm_dialog_content));
        notice.findViewById(R.id.confirm_dialog_confirm).performClick();
        Intent buy = next(details, MembershipCardToBuyGoodsActivity.class);
        for (int i = 0; i < CARD.length; i += 2) {
            assertEquals(CARD[i + 1], buy.getStringExtra(CARD[i]));
        }
    }
}
