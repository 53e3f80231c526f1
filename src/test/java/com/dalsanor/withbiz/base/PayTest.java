/*
 * Drives payResult and fetchOrderState on a bare BasePayActivity subclass under Robolectric. It
 * checks the activities started, the toasts, the needCheck flag and the calls the base makes back
 * into the subclass.
 */
package com.dalsanor.withbiz.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.bean.BeforePay;
import com.dalsanor.withbiz.databinding.ScanReviewImageBinding;
import com.dalsanor.withbiz.unionpay.UnionPayActivity;
import com.torvomex.base.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment base: the order's channel decides where it goes, UnionPay's screen answers unpaid
 * (no plug-in here), and the order state is polled once before the user is asked. The paying
 * screens that extend it (shop, activities) are out of this build, so a bare subclass hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationLike.class)
public class PayTest {
    /**
     * Records each callback as a string, "check" for a re-check and the result passed to
     * fetchUserLevel, so tests can assert which calls happened and in what order.
     */
    public static class Pay extends BasePayActivity<ScanReviewImageBinding> {
        final List<String> events = new ArrayList<>();
        @Override public ScanReviewImageBinding initViewBinding() { return ScanReviewImageBinding.inflate(getLayoutInflater()); }
        @Override protected void initViewData() { }
        @Override public void checkOrderStateAgain() { events.add("check"); }
        @Override public void fetchUserLevel(String result) { events.add(result); }
        @Override protected int getLayoutId() { return -1; }
        @Override protected boolean getLightMode() { return false; }
    }

    private Pay pay;

    @Before
    public void setUp() {
        pay = Robolectric.buildActivity(Pay.class).setup().get();
    }

    /**
     * Reads the latest toast's text through its view, which must be a TextView for the cast to
     * hold.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void unionPayOrderOpensItsScreenWhichAnswersUnpaid() {
        BeforePay.PrePay order = new BeforePay.PrePay();
        order.paymentNo = "P1";
        order.payInfo = "{\"tn\":\"7710\",\"mode\":\"00\"}";
        // Channel 3 with a success flag: the tn value inside payInfo becomes the started screen's
        // tn extra, and needCheck is set so the order is checked later.
        pay.payResult(3, true, order, false);
        Intent union = shadowOf(pay).getNextStartedActivity();
        assertEquals(UnionPayActivity.class.getName(), union.getComponent().getClassName());
        assertEquals("7710", union.getStringExtra("tn"));
        assertTrue(pay.getNeedCheck());

        // Building the started screen from the same intent runs it, and it is already finishing
        // once setup returns.
        Activity screen = Robolectric.buildActivity(UnionPayActivity.class, union).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatOrderWithoutPayInfoSaysThePaymentFailed() {
        BeforePay.PrePay order = new BeforePay.PrePay();
        order.paymentNo = "P1";
        // With no payInfo the payment fails at once, so needCheck stays false and nothing is
        // polled.
        pay.payResult(1, true, order, false);
        assertEquals("支付失败，请重试", toast());
        assertFalse(pay.getNeedCheck());
    }

    @Test
    public void refusedOrderShowsTheServersMessage() {
        BaseResponse refused = new BaseResponse();
        refused.returnMsg = "订单已关闭";
        // A false success flag makes the third argument a BaseResponse whose returnMsg becomes the
        // toast, and no screen is started.
        pay.payResult(3, false, refused, false);
        assertEquals("订单已关闭", toast());
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void unpaidStateIsPolledOnceThenTheUserIsAsked() {
        pay.setNeedCheck(true);
        pay.fetchOrderState(1);
        // Advancing the main looper's clock by 2000 ms lets a delayed re-check due within that
        // time run.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("check"), pay.events);
        // A second unpaid answer adds no check; the progress dialog shows its finish prompt
        // instead, so the user decides.
        pay.fetchOrderState(1);
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("check"), pay.events);
        assertEquals(View.VISIBLE, pay.getMProgressDialog().findViewById(R.id.ll_finish_prompt).getVisibility());
        // State 2 calls fetchUserLevel with "success" without any looper idle.
        pay.fetchOrderState(2);
        assertEquals(List.of("check", "success"), pay.events);
    }
}
