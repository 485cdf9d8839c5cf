/*
 * Tests the pay-type screen for orders made through the app's own Retrofit requests: what it
 * shows, how the chosen pay type changes the amount, and where each type leads, with Alipay
 * failing, WeChat without the app giving a toast and the member card opening the password screen.
 * It also sends a WeChat pay answer through the SDK's channel to the WeChat entry activity and
 * checks that only the success code opens the pay-success screen. PaymentScreensTest imports
 * order, payScreen, tap and text from here, and paidCard is public for other tests.
 */
package com.galsarex.olympic.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.payment.PayOrderActivity;
import com.galsarex.olympic.activity.payment.PaySuccessActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.manager.RetrofitClient;
import com.galsarex.olympic.model.createorder.CreateOrderBodyModel;
import com.galsarex.olympic.model.createorder.CreateOrderRequestModel;
import com.galsarex.olympic.model.createorder.GoodOrderList;
import com.galsarex.olympic.model.payment.cardpay.OtherPayCheckRequestModel;
import com.galsarex.olympic.request.common.CreateOrderRequest;
import com.galsarex.olympic.request.payment.OtherPayCheckRequest;
import com.galsarex.olympic.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Collections;

/** Paying an order, the WeChat answer and the result chain. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeActivityTest {
    private String userId;

    @Before
    public void setUp() {
        // The test server is obtained before logging in; its return value is not kept here.
        TestSupport.server();
        userId = TestSupport.login("13900000401").getUserId();
    }

    /** An unpaid order made through the app's own create-order request, as the selling screens make it. */
    static CreateOrderBodyModel order(String userId, String price) throws Exception {
        GoodOrderList good = new GoodOrderList("G1", "G1", "S1", "1", price, price, "羽毛球场 1号", "1", "");
        // execute() runs the create-order call synchronously; the inner body is the order whose
        // book number, total amount, pay types and coupons payScreen reads.
        return RetrofitClient.getInstance().createService(CreateOrderRequest.class)
                .createOrder(new CreateOrderRequestModel(userId, Collections.singletonList(good), "1", "V1", "羽毛球馆", "ORG1", price, price, "0"))
                .execute().body().getBody();
    }

    /** A membership card of the seed (paySource "2") bought as the ticket sale buys it and paid by card, with billing switched to paid. */
    public static void paidCard(String userId, String cardId, String goodId, String goodType, String cardName, String orgCode, String price) throws Exception {
        GoodOrderList good = new GoodOrderList(cardId, goodId, "", goodType, price, price, cardName, "1", "");
        CreateOrderBodyModel card = RetrofitClient.getInstance().createService(CreateOrderRequest.class)
                .createOrder(new CreateOrderRequestModel(userId, Collections.singletonList(good), "2", cardId, cardName, orgCode, price, price, "0"))
                .execute().body().getBody();
        // billingPaid is on only for the card check; the finally block switches it off even if the
        // call throws.
        TestSupport.server().state().billingPaid = true;
        try {
            RetrofitClient.getInstance().createService(OtherPayCheckRequest.class)
                    .otherPayCheck(new OtherPayCheckRequestModel(userId, "", card.getBookNumber(), "123456", "PT6", "")).execute();
        } finally {
            TestSupport.server().state().billingPaid = false;
        }
    }

    /** The pay screen started as BookVenuesOrderConfirmActivity starts it. */
    static PayTypeActivity payScreen(CreateOrderBodyModel order) {
        // Extras under the names the pay screen reads; the lists are cast to Serializable because
        // Intent.putExtra has no overload for a plain List.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class)
                .putExtra("orgCode", "ORG1").putExtra("bookNumber", order.getBookNumber())
                .putExtra("price", order.getTotalAmount()).putExtra("paySource", "1")
                .putExtra("payTypeList", (Serializable) order.getPayTypeList())
                .putExtra("couponList", (Serializable) order.getCouponList());
        return Robolectric.buildActivity(PayTypeActivity.class, intent).setup().get();
    }

    /** Taps a view and lets the main looper run (the binding's debounce re-enables clicks there). */
    static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void choose(PayTypeActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.rv_pay_type_list);
        // Taps the row at that adapter position; in these tests 0 is Alipay, 1 WeChat and 2 the
        // member card.
        tap(list.findViewHolderForAdapterPosition(row).itemView);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void pay(PayTypeActivity activity, int row) {
        choose(activity, row);
        tap(activity.findViewById(R.id.iv_immediate_payment));
    }

    @Test
    public void showsTheOrderItsCountdownAndTheAmountOfTheChosenPayType() throws Exception {
        // Buying a stored-value card first gives the card row a balance to show, 1000元 asserted
        // below for a price of 880.00.
        paidCard(userId, "C01", "GC01B", "1", "储值会员卡", "ORG1", "880.00"); // a stored-value card of 1000
        CreateOrderBodyModel order = order(userId, "150.0");
        PayTypeActivity activity = payScreen(order);
        assertEquals(order.getBookNumber(), text(activity, R.id.payment_number));
        assertEquals("¥150.0元", text(activity, R.id.payment_price));
        // The countdown starts below fifteen minutes, so just after opening the text reads 14
        // minutes and some seconds; the test waits for that text.
        TestSupport.idleUntil(() -> text(activity, R.id.payment_text).startsWith("剩余支付时间   14:"));

        RecyclerView list = activity.findViewById(R.id.rv_pay_type_list);
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(2);
        assertEquals("会员卡支付(余额：1000元)", ((TextView) card.itemView.findViewById(R.id.tv_iv_pay_type)).getText().toString());

        // Paying with no row chosen only gives a toast.
        tap(activity.findViewById(R.id.iv_immediate_payment));
        assertEquals("请先选择一个支付方式", ShadowToast.getTextOfLatestToast());

        choose(activity, 2);
        // The card pay type gives 150.0 × 0.95 = 142.50; going back to row 0 restores the full
        // 150.00, both shown with two decimals.
        assertEquals("¥142.50", text(activity, R.id.tv_the_actual_amount_paid));
        choose(activity, 0);
        assertEquals("¥150.00", text(activity, R.id.tv_the_actual_amount_paid));
    }

    @Test
    public void alipayAnswersUnpaidAndTheScreenStays() throws Exception {
        PayTypeActivity activity = payScreen(order(userId, "80.0"));
        pay(activity, 0);
        // Here Alipay answers unpaid, so the screen only gives a toast, stays open and starts
        // nothing.
        TestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wechatWithoutTheAppToastsThatItIsNotInstalled() throws Exception {
        PayTypeActivity activity = payScreen(order(userId, "80.0"));
        pay(activity, 1);
        // Robolectric's package manager has no WeChat app installed, so the screen gives a toast
        // instead of opening it.
        TestSupport.idleUntil(() -> "没有安装微信~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cardPayOpensThePasswordScreenAndADoneResultClosesTheChain() throws Exception {
        CreateOrderBodyModel order = order(userId, "100.0");
        PayTypeActivity activity = payScreen(order);
        pay(activity, 2);
        // Card pay starts the password screen for a result; its extras carry the order number, the
        // 9.5 discount, the card pay type id and a non-empty timestamp.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getBookNumber(), next.getStringExtra("orderId"));
        assertEquals("9.5", next.getStringExtra("discountAmoun"));
        assertEquals("PT6", next.getStringExtra("payTypeId"));
        assertTrue(next.getStringExtra("timestamp").length() > 0);

        // A result with isFinish from the password screen closes the pay screen and passes code
        // 1001 with the same extras up the chain.
        shadowOf(activity).receiveResult(next, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFinish", false));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("goType", -1));
    }

    /** WeChat calls WXPayEntryActivity by name with its answer, as its SDK's channel sends it. */
    static void wechatAnswers(int errCode) {
        // The answer is packed as the SDK packs it: PayResp.toBundle, a token entry, and a target
        // naming this app's package and WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send only starts an activity on the application, so the intent is taken from the
        // application's shadow and the entry activity is built from it by hand.
        Intent fromWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat).setup().get();
        // The entry activity hands the answer on and finishes at once.
        assertTrue(entry.isFinishing());
        TestSupport.idleUntil(() -> true);
    }

    @Test
    public void wechatSuccessOpensPaySuccessAndOtherCodesDoNothing() throws Exception {
        CreateOrderBodyModel order = order(userId, "60.0");
        PayTypeActivity activity = payScreen(order);

        // errCode -2 is the SDK's user-cancel code and starts nothing on the pay screen; 0 is
        // success and opens the pay-success screen with the order number.
        wechatAnswers(-2);
        assertNull(shadowOf(activity).getNextStartedActivity());

        wechatAnswers(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getBookNumber(), next.getStringExtra("orderId"));
    }
}
