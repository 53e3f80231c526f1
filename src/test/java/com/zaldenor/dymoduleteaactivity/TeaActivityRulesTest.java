/*
 * Drives three tea-activity screens under Robolectric and checks rules they keep: a refused
 * sign-up, the bounds of the sign-up count stepper, and a payment whose order has run out of time.
 * Each test registers server answers by path on the Answers rule, drives the screen, then checks
 * the requests the rule recorded and what the screen shows or starts. The refused sign-up reuses
 * TeaActivityScreensTest's OPEN answer and its openDetail and signUp steps, so a change to those
 * reaches this test too.
 */
package com.zaldenor.dymoduleteaactivity;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.torvomex.utils.SPUtils;
import com.zaldenor.dymoduleteaactivity.activity.PayForActivity;
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean;
import com.zaldenor.dymoduleteaactivity.customview.ItemAddSubView4Activity;
import com.zaldenor.home.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Tea activities: the rules sign-up and payment rest on (a refused sign-up, the sign-up count stepper, an order past its time). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class TeaActivityRulesTest {
    /**
     * Each test registers its answers on this rule and reads back the requests sent to each path.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Test
    public void aRefusedSignUpRefreshesTheDetailAndOpensNoPayment() throws Exception {
        // The login flag is stored before the detail opens, the state in which the sign-up taps
        // send their request.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        answers.on("/api/TP0001", ok(TeaActivityScreensTest.OPEN));
        answers.on("/api/TP0002", fail("enroll.fail.moment", "名额已满"));
        TeaActivityScreensTest.signUp(TeaActivityScreensTest.openDetail());
        // Two detail requests mean one on opening and one more after the refusal, since the
        // refusal reloads the detail; only one sign-up request went out and no screen was started.
        waitUntil(() -> answers.sent("/api/TP0001").size() == 2);
        assertEquals(1, answers.sent("/api/TP0002").size());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signUpCountStepperWarnsItsListenerAtTheMinimumAndTheLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the maximum at 2 and the count starting at the minimum of 1, sub warns "min 1", the
        // first add reaches 2 silently and the second add warns "max 2"; the inventory warning
        // must not fire at all.
        ItemAddSubView4Activity view = new ItemAddSubView4Activity(activity).setMaxBuyNum(2);
        List<String> warned = new ArrayList<>();
        view.setOnWarnListener(new ItemAddSubView4Activity.OnWarnListener() {
            public void onWarningForInventory(int inventory) { warned.add("inventory " + inventory); }
            public void onWarningForBuyMax(int max) { warned.add("max " + max); }
            public void onWarningForBuyMin(int min) { warned.add("min " + min); }
        });
        view.findViewById(R.id.add_sub_view_sub).performClick();
        view.findViewById(R.id.add_sub_view_add).performClick();
        view.findViewById(R.id.add_sub_view_add).performClick();
        assertEquals(List.of("min 1", "max 2"), warned);
    }

    @Test
    public void anOrderPastItsTimeCannotBePaidAndBackLeavesAtOnce() {
        // orderInvalidTime equals cTime (both 1000000), so no time is left to pay and the screen
        // must show the timeout text with the pay button disabled.
        answers.on("/api/TP0007", ok("{\"beforePay\":{\"orderPrice\":88,\"zaldenorPayBalance\":100,\"isBalanceEnough\":1,"
                + "\"orderInvalidTime\":1000000,\"cTime\":1000000}}"));
        answers.on("/api/TP0001", ok("{\"activity\":{\"id\":\"a1\",\"mainTitle\":\"春茶品鉴会\"}}"));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o2");
        extras.putSerializable("activity_detail", new Gson().fromJson("{\"id\":\"a1\",\"mainTitle\":\"春茶品鉴会\",\"type\":1}", ActivityDetailBean.class));
        PayForActivity activity = Screens.open("/dy_module_tea_activity/PayForPage", PayForActivity.class, extras);
        waitUntil(() -> shows(activity, "支付超时"));
        assertFalse(activity.findViewById(R.id.go_pay_bt).isEnabled());
        // Back on a timed-out order finishes the screen at once, and no TP0006 request may go out
        // on the way.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(answers.sent("/api/TP0006").isEmpty());
    }
}
