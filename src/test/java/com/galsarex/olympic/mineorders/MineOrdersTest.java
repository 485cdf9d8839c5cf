/*
 * Robolectric tests drive the mine tab and its screens against the StubServer that TestSupport
 * supplies. Each test logs in its own phone number and seeds cards, orders and payments through
 * the app's own Retrofit services (bind, order, paidRecharge, pay). It then starts a screen and
 * checks its texts, toasts, started intents and returned results. The waiting helpers (idleUntil,
 * count, toast, nextForResult) poll while the main looper runs, because most screens fill in only
 * after a network answer. The seeding helpers all read the user field, so each test must call
 * TestSupport.login before using them.
 */
package com.galsarex.olympic.mineorders;

import static com.galsarex.olympic.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.mine.*;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.fragment.main.MainMineFragment;
import com.galsarex.olympic.manager.RetrofitClient;
import com.galsarex.olympic.model.createorder.CreateOrderRequestModel;
import com.galsarex.olympic.model.createorder.GoodOrderList;
import com.galsarex.olympic.model.mine.bindmembershipcard.BindMembershipCardRequestModel;
import com.galsarex.olympic.model.payment.cardpay.OtherPayCheckRequestModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.ticketsale.cardrecharge.MemberCardRechargeRequestModel;
import com.galsarex.olympic.request.common.CreateOrderRequest;
import com.galsarex.olympic.request.mine.BindMembershipCardRequest;
import com.galsarex.olympic.request.payment.OtherPayCheckRequest;
import com.galsarex.olympic.request.ticketsale.MemberCardRechargeRequest;
import com.galsarex.olympic.view.dialog.CommonDialog;
import com.galsarex.olympic.view.dialog.ConfirmDialog;
import com.galsarex.olympic.view.fancycoverflow.dialog.MembershipLossDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** The mine tab, my orders, cards, recharge, bind and loss, member centre, coupons, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineOrdersTest {
    /**
     * Shared server whose state the tests both read and change: billingPaid is flipped by pay,
     * smsCodes holds the codes sent, and orders holds each stored order as JSON.
     */
    private final StubServer server = TestSupport.server();
    /**
     * Set at the top of each test; bind, order and pay read its userId and phoneNumber, so calling
     * them before login throws a NullPointerException.
     */
    private LoginModel user;

    /** A tap left unhandled when an earlier test ended (its looper is gone) would block every tap. */
    @Before
    public void enableTaps() throws Exception {
        // The field is static, so setBoolean takes a null target; if ButterKnife renames it,
        // getDeclaredField throws and every test fails in setup.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static <T> T api(Class<T> service) {
        // Seeding goes through the same singleton Retrofit client the screens use, so it reaches
        // the same server the screens query.
        return RetrofitClient.getInstance().createService(service);
    }

    /** A card of the seed, bound to the user as the bind screen does. */
    private void bind(String cardId) throws Exception {
        // The response is not checked; a refused bind surfaces only later, when a screen misses
        // the card.
        api(BindMembershipCardRequest.class).bindMembershipCard(new BindMembershipCardRequestModel(cardId, user.phoneNumber)).execute();
    }

    /** A recharge of a card (a package or an amount), paid as the recharge and pay screens do. */
    private String paidRecharge(String cardId, String type, String goodId, String money) throws Exception {
        // The same money fills both amount fields. A null body throws here. For example, type "1"
        // with a null good and "100" recharges an amount, while type "3" with "RC301" and a null
        // amount buys a package.
        return pay(api(MemberCardRechargeRequest.class).memberCardRecharge(new MemberCardRechargeRequestModel(
                user.userId, goodId, type, cardId, null, money, money, "OLY01")).execute().body().getBody().getBookNumber());
    }

    private String pay(String bookNumber) throws Exception {
        // billingPaid is set only for the duration of this one check; the finally resets it even
        // if the call throws, so later orders stay unpaid.
        server.state().billingPaid = true;
        try {
            api(OtherPayCheckRequest.class).otherPayCheck(new OtherPayCheckRequestModel(user.userId, "", bookNumber, "", "PT2", "")).execute();
        } finally {
            server.state().billingPaid = false;
        }
        return bookNumber;
    }

    /** An order of one good as the app's order screens make it, paid if asked; bookings(n): n unpaid, one paid. */
    private String order(String paySource, String source, String name, String goodId, String goodType, String amount, boolean paid) throws Exception {
        // One order line with quantity "1", whose price and total both equal amount; only the book
        // number is kept.
        String bookNumber = api(CreateOrderRequest.class).createOrder(new CreateOrderRequestModel(user.userId,
                Collections.singletonList(new GoodOrderList(source, goodId, "", goodType, amount, amount, name, "1", "")),
                paySource, source, name, "OLY01", amount, amount, "0")).execute().body().getBody().getBookNumber();
        return paid ? pay(bookNumber) : bookNumber;
    }

    /**
     * Names and good ids are indexed 0..n and the paid order is created last. For example,
     * bookings(2) makes 羽毛球场0 and 羽毛球场1 unpaid and 羽毛球场2 paid, and returns the paid order's book
     * number.
     */
    private String bookings(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            order("1", "V1", "羽毛球场" + i, "S" + i, "1", "50", false);
        }
        return order("1", "V1", "羽毛球场" + n, "S" + n, "1", "50", true);
    }

    private static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setClass replaces any component already in the intent, so an intent captured from
        // another screen can be started as the given class; setup runs the activity through
        // create, start, resume and visible.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps once the looper has run: ButterKnife ignores a tap until the previous one is handled. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void toast(String expected) {
        // Polls rather than asserting once, because the toast often follows a network answer; it
        // waits until this text is the latest toast.
        idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String next(Activity activity) {
        // getNextStartedActivity consumes the intent, so each call sees the next start; with none
        // started it returns null and this throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static IntentForResult nextForResult(Activity activity) {
        // Peeking does not consume, so the wait leaves the intent for the get that follows.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void count(RecyclerView list, int rows) {
        // Waits for both the adapter and the size, since some screens install the adapter only
        // after their first answer.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls and idles so the holder is laid out; findViewHolderForAdapterPosition gives null
        // for a position not on screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts of a shown row, in order, the purchase time without its date. */
    private static String texts(RecyclerView list, int position) {
        StringBuilder texts = new StringBuilder();
        collect(row(list, position), texts);
        // Removes the date-dependent part after 购买时间： up to the next bar, so "购买时间：X|" becomes
        // "购买时间：|" and rows compare as fixed strings.
        return texts.toString().replaceAll("购买时间：[^|]*", "购买时间：");
    }

    private static void collect(View view, StringBuilder texts) {
        // Depth-first walk: each visible TextView adds its text and a bar, so an empty text shows
        // as "||". A ViewGroup is walked whatever its own visibility, so visible children of a
        // hidden group are still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The content of the QR code the latest dialog shows. */
    private static String qrCode() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a CommonDialog that is still showing.
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.common_dialog_image)).getDrawable()).getBitmap();
        // getPixels fills ARGB values row by row with a stride of the width, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing's QRCodeReader throws if it finds no code in the bitmap.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    @Test
    public void mineTabShowsMeMyCountsAndOpensMyScreens() throws Exception {
        user = TestSupport.login("13511000012");
        // Two unpaid bookings and one paid one; the pending-payment count below must read 2.
        bookings(2);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be read on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMineFragment()).commitNow();
        assertEquals("我的", text(host, R.id.top_title));
        assertEquals("会员号：" + user.userId, text(host, R.id.tv_member_number));
        assertEquals("测试用户", text(host, R.id.tv_user_name));
        assertEquals(R.mipmap.man_icon, shadowOf(((ImageView) host.findViewById(R.id.iv_my_sex)).getDrawable()).getCreatedFromResId());
        // two unpaid bookings and the two usable coupons
        idleUntil(() -> "2".equals(text(host, R.id.tv_number_of_pending_payment)));
        assertEquals("2", text(host, R.id.tv_number_of_coupons));

        // Parallel arrays: tapping entries[i] must start screens[i].
        int[] entries = {R.id.right_setting, R.id.iv_my_qr, R.id.rl_my_order, R.id.rl_about_olympic};
        Class<?>[] screens = {SystemSettingActivity.class, MyQrActivity.class, MyOrderListActivity.class, AboutAppActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(host, entries[i]);
            assertEquals(screens[i].getName(), next(host));
        }
        tap(host, R.id.rl_my_coupons);
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        ImageView head = host.findViewById(R.id.iv_main_my_fragment_my_head);
        tap(host, R.id.rl_my_personal_center);
        IntentForResult centre = nextForResult(host);
        assertEquals(MyPersonalCenterActivity.class.getName(), centre.intent.getComponent().getClassName());
        // a new avatar stored by the personal centre shows on return
        user.userHeadPath = server.url() + "img/head.png";
        user.save();
        // Result code 0 with no data.
        shadowOf(host).receiveResult(centre.intent, 0, null);
        idleUntil(() -> head.getDrawable() instanceof BitmapDrawable);

        // my cards, then a paid recharge that asks for my orders
        tap(host, R.id.rl_my_main_card_coupons);
        IntentForResult cards = nextForResult(host);
        assertEquals(MyCardPackageListActivity.class.getName(), cards.intent.getComponent().getClassName());
        // Result code 1001 with isFinish and goType 1 makes the tab go on to my orders.
        shadowOf(host).receiveResult(cards.intent, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertEquals(MyOrderListActivity.class.getName(), next(host));
    }

    @Test
    public void myOrdersByTabPagedAndARowOpensItsDetails() throws Exception {
        user = TestSupport.login("13511000001");
        // Ten unpaid orders plus one paid one, eleven in all.
        String paid = bookings(10);
        MyOrderListActivity orders = start(MyOrderListActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.rv_my_order_list);
        // Page one shows the newest ten orders (羽毛球场10 down to 羽毛球场1) and a load-more footer at
        // index 10, so there are 11 rows.
        count(list, 11);
        assertEquals("|待使用|羽毛球场10||羽毛球场10|¥50元|¥50元|×1|购买时间：|¥50元|合计：¥50元|不可使用|", texts(list, 0));
        assertEquals("|待付款|羽毛球场9||羽毛球场9|¥50元|¥50元|×1|购买时间：|¥50元|合计：¥50元|去付款|", texts(list, 1));
        assertEquals("上拉加载更多...|", texts(list, 10));

        // a fling that stops on the last row loads page 2
        list.fling(0, 30000);
        // Runs the looper for five seconds so the fling settles and the load-more request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Page two adds 羽毛球场0 at index 10, and the footer moves down, giving 12 rows.
        count(list, 12);
        assertTrue(texts(list, 10).startsWith("|待付款|羽毛球场0|"));
        // pull to refresh: page 1 again, with an order made meanwhile
        order("1", "V1", "网球场", "S11", "1", "80", false);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(orders.findViewById(R.id.swipeRefreshLayout), "mListener")).onRefresh();
        // Page one is reloaded to 11 rows, with the new 网球场 order newest at row 0.
        idleUntil(() -> list.getAdapter().getItemCount() == 11 && texts(list, 0).contains("网球场"));

        tap(orders, R.id.tv_pending_payment);
        // The pending tab now holds eleven unpaid orders; a page of ten plus the footer is 11
        // rows, and 网球场 at row 0 puts 羽毛球场9 at row 1.
        idleUntil(() -> list.getAdapter().getItemCount() == 11 && texts(list, 1).contains("羽毛球场9"));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.iv_pending_payment).getVisibility());
        tap(orders, R.id.tv_pending_evaluation);
        count(list, 1);
        tap(orders, R.id.tv_to_use);
        // Row 0 of this tab is the one paid booking, whose book number the details intent must
        // carry.
        count(list, 2);
        row(list, 0).performClick();
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(paid, details.getStringExtra("bookNumber"));
    }

    @Test
    public void refundAnOrderFromTheList() throws Exception {
        user = TestSupport.login("13511000002");
        // bookings(0) makes only the one paid booking.
        bookings(0);
        MyOrderListActivity orders = start(MyOrderListActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.rv_my_order_list);
        tap(orders, R.id.tv_to_use);
        count(list, 2);
        // the refund button of a paid booking (hidden by the row's blanked pay-source codes)
        row(list, 0).findViewById(R.id.tv_item_my_order_delete).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("退单须知", ((TextView) notice.findViewById(R.id.confirm_dialog_title)).getText().toString());
        // The refund notice shows the booking's amount, 50.
        assertEquals("50", ((TextView) notice.findViewById(R.id.confirm_dialog_content)).getText().toString());
        notice.findViewById(R.id.confirm_dialog_confirm).performClick();
        // After the confirm, the refunded booking leaves this tab.
        count(list, 1);

        tap(orders, R.id.tv_refund);
        count(list, 2);
        assertTrue(texts(list, 0).startsWith("|退款中|"));

        // a row bound again to an order in a state the list has no words for keeps nothing of the unpaid order before
        order("1", "V1", "网球场", "S1", "1", "80", false);
        String odd = order("1", "V1", "篮球场", "S2", "1", "60", false);
        // Changes the server's stored JSON for the 篮球场 order, so the next load returns status
        // "13".
        server.state().orders.stream().filter(o -> odd.equals(o.get("bookNumber").getAsString())).findFirst().get().addProperty("orderStatus", "13");
        tap(orders, R.id.tv_whole);
        // The whole tab lists the refunded booking, 网球场 and 篮球场, with 篮球场 newest at row 0, which
        // puts the unpaid 网球场 at row 1.
        count(list, 4);
        assertTrue(texts(list, 1).contains("|待付款|"));
        RecyclerView.ViewHolder unpaid = list.findViewHolderForAdapterPosition(1);
        // Binds position 0 (the status-13 order) into the holder that showed the unpaid order, as
        // recycling would.
        list.getAdapter().bindViewHolder(unpaid, 0);
        StringBuilder shown = new StringBuilder();
        collect(unpaid.itemView, shown);
        // The rebound row must show the 60 total of its new order and no payment text left over
        // from the old one.
        assertTrue(shown.toString(), shown.toString().contains("合计：¥60元") && !shown.toString().contains("付款"));
    }

    @Test
    public void orderDetailsShowTheOrderCallTheMerchantAndAskRefund() throws Exception {
        user = TestSupport.login("13511000003");
        bind("88011005");
        // A 100 amount recharge of the bound card, paid; its book number opens the details screen.
        String bookNumber = paidRecharge("88011005", "1", null, "100");
        MyOrderDetailsActivity details = start(MyOrderDetailsActivity.class, new Intent().putExtra("bookNumber", bookNumber));
        // Waits for the details to arrive before reading any field.
        idleUntil(() -> !text(details, R.id.tv_my_order_details_order_name).isEmpty());
        assertEquals("奥体储值卡", text(details, R.id.tv_my_order_details_order_name));
        assertEquals("88011005", text(details, R.id.tv_my_order_details_goods_describe_first));
        assertEquals("申请退款", text(details, R.id.tv_order_status));
        assertEquals("奥体中心服务台", text(details, R.id.tv_my_order_details_merchants_location));
        assertTrue(text(details, R.id.tv_my_order_details_book_number).endsWith(bookNumber));
        assertTrue(text(details, R.id.tv_my_order_details_buy_the_phone_number).endsWith("13511000003"));

        tap(details, R.id.tv_my_order_details_merchants_phone);
        Intent call = shadowOf(details).getNextStartedActivity();
        // ACTION_CALL dials at once; the number comes from the merchant data.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02586690000", call.getDataString());

        // the refund is asked without an answer on screen; of two asks, the stand-in answering in turn refuses one
        tap(details, R.id.tv_order_status);
        tap(details, R.id.tv_order_status);
        toast("该订单不能退款");
        // the other answer is handled here, not in the next test
        Dispatcher calls = ((OkHttpClient) ((Retrofit) ReflectionHelpers.getStaticField(RetrofitClient.class, "retrofit")).callFactory()).dispatcher();
        idleUntil(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCardsAfterIdentityAuthWithQrCodesAndRecharge() throws Exception {
        user = TestSupport.login("13511000008");
        bind("88011003");
        paidRecharge("88011003", "3", "RC301", null);
        // Pay source "2" seeds card orders and "3" ticket orders; the three identical tickets fill
        // the ticket tab.
        order("2", "C03", "健身年卡", "GC03A", "4", "200", true);
        String chip = order("2", "C01", "储值会员卡", "GC01A", "1", "450", true);
        order("3", "T01", "游泳单次票", "TG01", "3", "30", true);
        order("3", "T01", "游泳单次票", "TG01", "3", "30", true);
        String ticket = order("3", "T01", "游泳单次票", "TG01", "3", "30", true);
        MyCardPackageListActivity cards = start(MyCardPackageListActivity.class, new Intent());
        // not identified yet: the failed load opens identity auth, whose success reloads the list
        IntentForResult auth = nextForResult(cards);
        assertEquals(1002, auth.requestCode);
        // The captured intent is started as IdentityAuthActivity, and its result is passed back
        // below by hand.
        IdentityAuthActivity identity = start(IdentityAuthActivity.class, auth.intent);
        type(identity, R.id.user_name, "张三");
        type(identity, R.id.identity_card, "320102199001011234");
        tap(identity, R.id.submit_btn);
        idleUntil(identity::isFinishing);
        shadowOf(cards).receiveResult(auth.intent, shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());

        RecyclerView list = cards.findViewById(R.id.rv_my_card_package_list);
        // Three cards plus the closing "暂无更多" row make 4 rows.
        count(list, 4);
        assertEquals("游泳次卡|剩余次数：20次|购买时间：|二维码|充值|", texts(list, 0));
        assertEquals("储值会员卡|余额：500元|购买时间：|二维码|充值|", texts(list, 1));
        // The expiry is today plus the 30 days shown, so this line follows the test machine's
        // date.
        assertEquals("健身年卡|有效天数：30天|购买时间：|到期时间：" + LocalDate.now().plusDays(30) + "|二维码|续费|", texts(list, 2));
        assertEquals("暂无更多|", texts(list, 3));
        row(list, 0).findViewById(R.id.qrcode_img).performClick();
        // The QR code of the bound card encodes its card id.
        assertEquals("88011003", qrCode());
        row(list, 1).findViewById(R.id.iv_card_package_recharge).performClick();
        IntentForResult recharge = nextForResult(cards);
        assertEquals(1001, recharge.requestCode);
        // The card id passed on is the book number of the stored-value card order.
        assertEquals(chip, recharge.intent.getStringExtra("cardId"));
        assertEquals("1", recharge.intent.getStringExtra("cardType"));

        tap(cards, R.id.tv_my_ticket);
        // Three tickets plus the closing row, shown in holders that showed cards before.
        count(list, 4);
        // the rows reused from the cards, one with an expiry date, show none for a ticket
        for (int i = 0; i < 3; i++) {
            assertEquals("游泳单次票|购买后7天内有效|购买时间：|二维码|", texts(list, i));
        }
        row(list, 0).findViewById(R.id.qrcode_img).performClick();
        // A ticket's QR code encodes its book number followed by a comma; row 0 is the newest
        // ticket.
        assertEquals(ticket + ",", qrCode());

        // a paid recharge comes back through this list to the mine tab
        shadowOf(cards).receiveResult(recharge.intent, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        // The list passes the recharge result up unchanged: code 1001 with goType 1, and it
        // finishes.
        assertEquals(1001, shadowOf(cards).getResultCode());
        assertEquals(1, shadowOf(cards).getResultIntent().getIntExtra("goType", -1));
        assertTrue(cards.isFinishing());
    }

    @Test
    public void rechargeAnAmountOrRenewWithAPackageThenPay() throws Exception {
        user = TestSupport.login("13511000004");
        bind("88011002");
        bind("88011004");
        MembershipCardRechargeActivity recharge = start(MembershipCardRechargeActivity.class,
                new Intent().putExtra("cardType", "2").putExtra("cardId", "88011002").putExtra("cardName", "奥体金卡"));
        assertEquals("会员卡充值", text(recharge, R.id.top_title));
        // Tapped with no amount entered.
        tap(recharge, R.id.iv_membership_card_recharge_submit_order);
        assertEquals("请先输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.recharge_amount, "600");
        // Waits for the screen to work out the amount credited to the card, which differs from the
        // 600 paid.
        idleUntil(() -> "650".equals(text(recharge, R.id.to_card_amount)));
        assertEquals("合计：600元", text(recharge, R.id.tv_membership_card_recharge_total_price));
        tap(recharge, R.id.iv_membership_card_recharge_submit_order);
        Intent payment = nextForResult(recharge).intent;
        assertEquals(PayTypeActivity.class.getName(), payment.getComponent().getClassName());
        // The amount recharge goes to payment with pay source "14" and the typed price.
        assertEquals("14", payment.getStringExtra("paySource"));
        assertEquals("600", payment.getStringExtra("price"));
        shadowOf(recharge).receiveResult(payment, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertEquals(1001, shadowOf(recharge).getResultCode());
        assertTrue(recharge.isFinishing());

        MembershipCardRechargeActivity renew = start(MembershipCardRechargeActivity.class,
                new Intent().putExtra("cardType", "4").putExtra("cardId", "88011004").putExtra("cardName", "健身月卡"));
        assertEquals("会员卡续费", text(renew, R.id.top_title));
        GridView grid = renew.findViewById(R.id.gv_membership_card_recharge_price);
        idleUntil(() -> grid.getAdapter() != null);
        // Card type "4" loads two renewal packages into the grid in place of an amount field.
        assertEquals(2, grid.getAdapter().getCount());
        tap(renew, R.id.iv_membership_card_recharge_submit_order);
        assertEquals("请先选择一个商品", ShadowToast.getTextOfLatestToast());
        // Selects the package at position 1, whose total is 540.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals("合计：540元", text(renew, R.id.tv_membership_card_recharge_total_price));
        tap(renew, R.id.iv_membership_card_recharge_submit_order);
        assertEquals("540", nextForResult(renew).intent.getStringExtra("price"));
    }

    @Test
    public void bindACardAfterTheSmsCheck() {
        user = TestSupport.login("13511000006");
        MembershipCardBindOrLossReporting screen = start(MembershipCardBindOrLossReporting.class, new Intent().putExtra("type", "bind"));
        assertEquals("会员卡绑定", text(screen, R.id.top_title));
        assertEquals("13511000006", text(screen, R.id.tv_phone_number));
        tap(screen, R.id.tv_verification_code);
        // The server keys sent codes by phone and a suffix; the bind request is stored under 6,
        // and a loss report under 5 in the next test.
        idleUntil(() -> server.state().smsCodes.containsKey("13511000006|6"));
        // A code that was not sent must be refused before the card number is checked.
        type(screen, R.id.et_verification_code, "12345");
        tap(screen, R.id.iv_confirm_bind_or_loss_reporting);
        toast("验证码错误");
        type(screen, R.id.et_verification_code, server.state().smsCodes.get("13511000006|6"));
        tap(screen, R.id.iv_confirm_bind_or_loss_reporting);
        toast("请输入正确的会员卡号");

        type(screen, R.id.et_vip_card_bind_numb, "88011001");
        tap(screen, R.id.iv_confirm_bind_or_loss_reporting);
        toast("绑定成功");
        // Binding the same card a second time is refused.
        tap(screen, R.id.iv_confirm_bind_or_loss_reporting);
        toast("该会员卡已被绑定");
    }

    @Test
    public void reportACardLostShowsTheLossDialog() throws Exception {
        user = TestSupport.login("13511000007");
        bind("88011006");
        MembershipCardBindOrLossReporting screen = start(MembershipCardBindOrLossReporting.class,
                new Intent().putExtra("type", "loss").putExtra("membershipCardId", "88011006"));
        assertEquals("会员卡挂失", text(screen, R.id.top_title));
        assertEquals("88011006", text(screen, R.id.et_vip_card_bind_numb));
        assertFalse(screen.findViewById(R.id.et_vip_card_bind_numb).isEnabled());
        tap(screen, R.id.tv_verification_code);
        idleUntil(() -> server.state().smsCodes.containsKey("13511000007|5"));
        type(screen, R.id.et_verification_code, server.state().smsCodes.get("13511000007|5"));
        tap(screen, R.id.iv_confirm_bind_or_loss_reporting);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MembershipLossDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_confirm).performClick();
        assertFalse(dialog.isShowing());

        // A second report on the card finds nothing, because the first report removed it from the
        // user's cards.
        tap(screen, R.id.iv_confirm_bind_or_loss_reporting);
        toast("未找到该会员卡");
    }

    @Test
    public void memberCentreShowsLevelGrowthPointsAndPrivileges() throws Exception {
        user = TestSupport.login("13511000010");
        // A paid order of 1250 gives the growth value that the level is computed from.
        order("1", "V1", "年度包场", "S1", "1", "1250", true);
        MemberCenterActivity centre = start(MemberCenterActivity.class, new Intent());
        idleUntil(() -> !text(centre, R.id.tv_vip_center_lever).isEmpty());
        assertEquals("会员中心", text(centre, R.id.top_title));
        assertEquals("V2", text(centre, R.id.tv_vip_center_lever));
        assertEquals("银卡会员", text(centre, R.id.tv_member_center_vip_level));
        assertEquals("1250", text(centre, R.id.tv_membercenter_jifen));
        assertEquals("750", text(centre, R.id.tv_vip_center_need_growth_value));
        ProgressBar level = centre.findViewById(R.id.pb_member_center_level_progress);
        // Of the 1250 growth, 250 lies past the 1000 threshold of V2, and 1000 − 250 = 750 is
        // still needed.
        assertEquals("250/1000", level.getProgress() + "/" + level.getMax());
        GridView privileges = centre.findViewById(R.id.gv_my_prerogative);
        // Builds the view at position 1 directly from the grid's adapter, without laying out the
        // grid.
        assertEquals("免费停车", ((TextView) privileges.getAdapter().getView(1, null, privileges)
                .findViewById(R.id.tv_member_privilege)).getText().toString());

        tap(centre, R.id.top_button);
        Intent rules = shadowOf(centre).getNextStartedActivity();
        assertEquals(ClassRulesActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page is served by the same server.
        assertEquals(server.url() + "html/grade_rule.html", rules.getStringExtra("ruleHtmlPath"));
    }

    @Test
    public void myCouponsByState() {
        user = TestSupport.login("13511000009");
        MyCouponListActivity coupons = start(MyCouponListActivity.class, new Intent());
        RecyclerView list = coupons.findViewById(R.id.rv_my_coupon_list);
        // Two usable coupons.
        count(list, 2);
        assertEquals("5|停车优惠券|仅限停车使用|2030-12-31|", texts(list, 0));
        tap(coupons, R.id.tv_already_use);
        count(list, 1);
        assertEquals("50|培训优惠券|满500元可用|2030-06-30|", texts(list, 0));
        // Keeps the adapter shown now, because the expired tab installs a new one; a plain count
        // of 1 would already hold with the old adapter.
        RecyclerView.Adapter<?> used = list.getAdapter();
        tap(coupons, R.id.tv_expired);
        idleUntil(() -> list.getAdapter() != used);
        assertEquals("3|停车优惠券|仅限停车使用|2017-03-01|", texts(list, 0));
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.iv_expired).getVisibility());
    }

    @Test
    public void settingsSendFeedbackAndOpenAddresses() {
        user = TestSupport.login("13511000011");
        SystemSettingActivity settings = start(SystemSettingActivity.class, new Intent());
        assertEquals("设置", text(settings, R.id.top_title));
        tap(settings, R.id.btn_setting_send_feedback);
        toast("请输入反馈内容");
        type(settings, R.id.et_setting_feedback, "希望增加夜场");
        tap(settings, R.id.btn_setting_send_feedback);
        toast("感谢您的反馈");
        // A sent feedback clears the field.
        assertEquals("", text(settings, R.id.et_setting_feedback));
        tap(settings, R.id.tv_setting_address);
        assertEquals(MyAddressListActivity.class.getName(), next(settings));
    }
}
