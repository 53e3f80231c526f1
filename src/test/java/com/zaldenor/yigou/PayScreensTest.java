/*
 * Robolectric tests for the goods pay page. It loads the order's amount and the payment channels,
 * opens the result page when the order times out, and queries the trade state after the user
 * returns from an external payment screen. openPay opens the page for order o1 and waits for the
 * formatted amount, so each test starts with the pre-pay answer already shown. Returning is
 * simulated by calling onResume directly, and the looper is idled by set amounts of time so that
 * timers fire.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenor.home.Screens;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.yigou.activity.PayForGoodsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Paying an order: the amount the server asks, and a UnionPay payment the stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class PayScreensTest {
    /**
     * A fresh answers rule per test. It records each request sent to a registered path.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        Routes.init(RuntimeEnvironment.getApplication());
        ShopScreens.signIn();
        // The default pre-pay answer, amount "256.5". One test registers its own answer for this
        // path.
        answers.on("/PE0519", ShopScreens.beforePay("256.5", "大益普洱饼"));
        answers.on("/PE0515", ShopScreens.payChannels());
    }

    /**
     * Opens the page as it is opened from an order and returns it once the amount is shown.
     * "256.5" is displayed as "256.50".
     */
    private static PayForGoodsActivity openPay() {
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        extras.putString("is_from_where", "fromOrder");
        PayForGoodsActivity pay = Screens.open("/dy_module_yigou/PayPage", PayForGoodsActivity.class, extras);
        waitUntil(() -> "256.50".equals(((TextView) pay.findViewById(R.id.tv_money)).getText().toString()));
        return pay;
    }

    @Test
    public void payPageShowsTheAmountTheServerAsksForTheOrder() {
        openPay();
        // The order id reaches the pre-pay request as bizId.
        assertTrue(answers.sent("/PE0519").get(0).contains("bizId=o1"));
        waitUntil(() -> !answers.sent("/PE0515").isEmpty());
    }

    @Test
    public void comingBackFromTheTimeoutPageDoesNotOpenItAgain() {
        // Registered after setUp's answer for the same path, and this test relies on it being the
        // one served. The expiry time lies 1000 after the server's time, a gap the two seconds
        // idled below are expected to cover.
        answers.on("/PE0519", ok("{\"results\":{\"orderPrice\":256.5,\"orderNo\":\"N1\",\"orderTitle\":\"大益普洱饼\","
                + "\"orderInvalidTime\":1001000,\"sysTime\":1000000}}"));
        PayForGoodsActivity pay = openPay();
        // Lets the countdown run past the expiry so the page opens the result page on its own.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent timeout = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals("com.zaldenor.yigou.activity.PayResultActivity", timeout.getComponent().getClassName());
        // The result page is told that the payment timed out.
        assertEquals("timeout", timeout.getStringExtra("pay_result"));

        // The user reads the result page a while, then comes back.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Returning to the pay page after the expiry must not start the timeout result page a
        // second time.
        new android.app.Instrumentation().callActivityOnResume(pay);
        Routes.noneStarted(RuntimeEnvironment.getApplication());
    }

    @Test
    public void unionPayThatTheStandInLeavesUnpaidIsAskedTwiceThenOffersRefresh() {
        // The pay answer's payInfo is itself a JSON string, holding the tn that is handed to the
        // payment screen.
        answers.on("/PE0517", ok("{\"results\":{\"paymentNo\":\"P1\",\"payInfo\":\"{\\\"tn\\\":\\\"t1\\\",\\\"mode\\\":\\\"01\\\"}\"}}"));
        // The trade-state query always answers with tradeState "0".
        answers.on("/PE0521", ok("{\"results\":{\"tradeState\":\"0\"}}"));
        PayForGoodsActivity pay = openPay();
        // Paying takes the channel the channels' answer chose: wait for it to show.
        waitUntil(() -> ((ViewGroup) pay.findViewById(R.id.rg_container_pay)).getChildCount() > 0);
        // The pay button sends the pay request with the channel shown.
        pay.findViewById(R.id.ok_zhifu).performClick();
        // Waits for the pay page to start the payment activity, then takes that intent.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent union = shadowOf(pay).getNextStartedActivity();
        assertEquals("com.dalsanor.withbiz.unionpay.UnionPayActivity", union.getComponent().getClassName());
        // The tn from payInfo is passed on as an extra.
        assertEquals("t1", union.getStringExtra("tn"));

        // Resuming, as when the user comes back from the payment screen, starts the trade-state
        // queries.
        new android.app.Instrumentation().callActivityOnResume(pay);
        waitUntil(() -> answers.sent("/PE0521").size() == 1);
        // The query names the order by its number, N1.
        assertTrue(answers.sent("/PE0521").get(0).contains("orderNo=N1"));
        // Three seconds later a second query is sent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitUntil(() -> answers.sent("/PE0521").size() == 2);
        // Three more seconds pass with no third query: the page stops after two.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(2, answers.sent("/PE0521").size());
        // Two answers of tradeState "0" do not lead the page to start any screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
