/*
 * Covers the screens around a payment: the member-card password screen, the pay-success screen,
 * the web page screen and the empty-data screen. Orders come from PayTypeActivityTest's helpers,
 * and each screen is built from an intent shaped as its caller builds it. The server's billingPaid
 * flag decides whether the card payment is refused or goes through. The web page test drives the
 * WebView's clients through Robolectric's shadow, with no page actually rendered.
 */
package com.galsarex.olympic.payment;

import static com.galsarex.olympic.payment.PayTypeActivityTest.order;
import static com.galsarex.olympic.payment.PayTypeActivityTest.payScreen;
import static com.galsarex.olympic.payment.PayTypeActivityTest.tap;
import static com.galsarex.olympic.payment.PayTypeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.activity.common.NoDataActivity;
import com.galsarex.olympic.activity.payment.PayOrderActivity;
import com.galsarex.olympic.activity.payment.PaySuccessActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.model.createorder.CreateOrderBodyModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Card pay, payment done, the closed pay screen, the web page and the no-data page. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
    /**
     * Kept so tests can switch billingPaid and build URLs on the server.
     */
    private StubServer server;
    private String userId;

    @Before
    public void setUp() {
        server = TestSupport.server();
        userId = TestSupport.login("13900000402").getUserId();
    }

    /** The card pay screen as PayTypeActivity starts it. */
    private PayOrderActivity cardPay(CreateOrderBodyModel order) {
        // The extras PayTypeActivity sends for card pay (checked in PayTypeActivityTest), with a
        // fixed timestamp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("discountAmoun", "9.5").putExtra("orderId", order.getBookNumber())
                .putExtra("payTypeId", "PT6").putExtra("timestamp", "1700000000");
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    private void payWithPassword(PayOrderActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.et_pay_password)).setText(password);
        tap(activity.findViewById(R.id.btn_pay_confirm));
    }

    @Test
    public void cardPayNeedsAPasswordAndShowsTheRefusalOfBilling() throws Exception {
        PayOrderActivity activity = cardPay(order(userId, "100.0"));
        assertEquals("会员卡支付", text(activity, R.id.top_title));
        // An empty password is refused locally with a toast.
        payWithPassword(activity, "");
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());

        // With billingPaid off the billing refuses, so the screen shows the retry toast, starts
        // nothing and stays open.
        payWithPassword(activity, "123456");
        TestSupport.idleUntil(() -> "支付失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidCardPayOpensPaySuccessAndThePaidOrderNoLongerOpensItsPayScreen() throws Exception {
        CreateOrderBodyModel order = order(userId, "100.0");
        PayOrderActivity activity = cardPay(order);
        // billingPaid is on only until the success screen starts; the finally block turns it off
        // even if the wait fails.
        server.state().billingPaid = true;
        try {
            payWithPassword(activity, "123456");
            TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        } finally {
            server.state().billingPaid = false;
        }
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getBookNumber(), next.getStringExtra("orderId"));
        // The success screen's result with isFinish closes the password screen and passes goType
        // up.
        shadowOf(activity).receiveResult(next, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("goType", -1));

        // Opening the pay screen again for the now-paid order makes it finish with no tap.
        PayTypeActivity payType = payScreen(order);
        TestSupport.idleUntil(payType::isFinishing);
    }

    @Test
    public void paySuccessShowsTheOrderAndAnswersTheChainWithTheOrderList() throws Exception {
        CreateOrderBodyModel order = order(userId, "88.0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("orderId", order.getBookNumber()).putExtra("type", "1").putExtra("paySource", "2");
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        // The order details arrive after opening, so the test waits for the order number line; the
        // name and amount come from the order created above.
        TestSupport.idleUntil(() -> text(activity, R.id.tv_pay_success_number).equals("订单编号：" + order.getBookNumber()));
        assertEquals("羽毛球馆", text(activity, R.id.tv_pay_success_name));
        assertEquals("¥88.0元", text(activity, R.id.tv_pay_success_amount));

        // View order closes the screen with 1001, isFinish and goType 1, the same result the pay
        // screens pass up.
        tap(activity.findViewById(R.id.btn_view_order));
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFinish", false));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("goType", -1));
    }

    @Test
    public void webPageGoesBackInItsHistoryThenCloses() {
        // A URL on the test server, which the screen loads as soon as it opens.
        String url = server.url() + "img/news.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HTMLActivity.class)
                .putExtra("title", "新闻").putExtra("url", url);
        HTMLActivity activity = Robolectric.buildActivity(HTMLActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("新闻", text(activity, R.id.top_title));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // A tel: link is passed to the system as an intent carrying that URI instead of being
        // loaded in the page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086");
        assertEquals(Uri.parse("tel:10086"), shadowOf(activity).getNextStartedActivity().getData());
        // a link that no installed app opens leaves the page as it is
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "nosuchapp://page"));
        // a video played full screen is shown in the page's place until it ends
        View video = new View(activity);
        // onShowCustomView puts the given view on screen; onHideCustomView removes it again and
        // leaves the WebView visible.
        shadowOf(webView).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isShown());
        shadowOf(webView).getWebChromeClient().onHideCustomView();
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // An ordinary http link is loaded in the same WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, server.url() + "img/page2.png");
        assertEquals(server.url() + "img/page2.png", shadowOf(webView).getLastLoadedUrl());
        // the pages the WebView has shown, in its history
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).pushEntryToHistory(server.url() + "img/page2.png");

        activity.findViewById(R.id.back).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDataPageShowsItsTitleAndBackCloses() {
        // title is the only extra, and it becomes the page title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoDataActivity.class).putExtra("title", "我的优惠券");
        NoDataActivity activity = Robolectric.buildActivity(NoDataActivity.class, intent).setup().get();
        assertEquals("我的优惠券", text(activity, R.id.top_title));
        tap(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }
}
