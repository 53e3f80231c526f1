/*
 * Robolectric tests for the payment screens other than the goods pay page: the service and
 * web-goods pay pages, the pay result page, the six-box e-card code page, and recharging. setUp
 * signs the user in and gives every test the same pre-pay answer and payment channel list. Each
 * test then opens its screen with an order id and checks the amounts shown, the request fields
 * sent, toasts, and whether navigation happened.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevan.dayi.testing.Routes;
import com.torvomex.utils.SPUtils;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.GoPayForServiceActivity;
import com.zaldenor.yigou.activity.PayActivity4Recharge;
import com.zaldenor.yigou.activity.PayForWebGoodsActivity;
import com.zaldenor.yigou.activity.PayResultActivity;
import com.zaldenor.yigou.activity.YiKaTongPayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The other payment screens: service and web-goods pay pages, the pay result, and the e-card code page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class PayKindsTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        // Routes is set up so the tests can check that no screen was started.
        Routes.init(RuntimeEnvironment.getApplication());
        ShopScreens.signIn();
        // Pre-pay details: amount "88" and a title. Each pay screen requests them as soon as it
        // opens.
        answers.on("/PE0519", ShopScreens.beforePay("88", "茶会服务"));
        // The channel list the pay screens build their channel rows from.
        answers.on("/PE0515", ShopScreens.payChannels());
    }

    /**
     * The order id is the only extra the service, web-goods and result pages need.
     */
    private static Bundle order() {
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        return extras;
    }

    @Test
    public void servicePayPageShowsTheOrderAmount() {
        GoPayForServiceActivity pay = Screens.open("/dy_module_yigou/GoPayPage", GoPayForServiceActivity.class, order());
        // The amount "88" is shown with two decimals as "88.00".
        waitUntil(() -> "88.00".equals(((TextView) pay.findViewById(R.id.tv_money)).getText().toString()));
        assertEquals("订单金额", ((TextView) pay.findViewById(R.id.tv_go_pay_des)).getText().toString());
        String sent = answers.sent("/PE0519").get(0);
        // The service page asks with orderType 3. The web-goods page below asks with orderType 1
        // for the same order.
        assertTrue(sent, sent.contains("bizId=o1") && sent.contains("orderType=3"));
        // The channels are asked for as well, after or alongside the pre-pay request.
        waitUntil(() -> !answers.sent("/PE0515").isEmpty());
    }

    @Test
    public void webGoodsPayPageAsksForAWebOrderAndShowsItsAmount() {
        PayForWebGoodsActivity pay = Screens.open("/dy_module_yigou/PayWebGoodsPage", PayForWebGoodsActivity.class, order());
        waitUntil(() -> "88.00".equals(((TextView) pay.findViewById(R.id.tv_money)).getText().toString()));
        String sent = answers.sent("/PE0519").get(0);
        assertTrue(sent, sent.contains("bizId=o1") && sent.contains("orderType=1"));
        waitUntil(() -> !answers.sent("/PE0515").isEmpty());
    }

    @Test
    public void payResultShowsTheYiCoinsTheOrderReturns() {
        // The order returns 20.5 in coins. No coupons and no tea storage are included.
        answers.on("/api/PE1008", ok("{\"couponCount\":0,\"retrieveYC\":20.5,\"isSaveTea\":0,\"saveTeaInvalidTime\":0}"));
        Bundle extras = order();
        extras.putString("pay_result", "success");
        PayResultActivity result = Screens.open("/dy_module_yigou/PayResultPage", PayResultActivity.class, extras);
        // The coin amount is shown as it came, "20.5", without being padded to two decimals.
        waitUntil(() -> shows(result, "返还20.5益币"));
        assertTrue(answers.sent("/api/PE1008").get(0).contains("orderId=o1"));
    }

    @Test
    public void eCardCodeThatTheServerDoesNotPayShowsItsMessageAndClearsTheCode() {
        // Stores the user's details under USERINFO. The page reads the mobile number from there to
        // say where the code was sent.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "USERINFO", "{\"mobile\":\"13800000000\"}");
        // The server refuses the code with code "1" and a message.
        answers.on("/PE0518", fail("1", "验证码错误"));
        Bundle extras = order();
        extras.putString("prepayId", "pp1");
        extras.putString("paymentNo", "P1");
        YiKaTongPayActivity pay = Screens.open("/dy_module_yigou/YiKaTongPayPage", YiKaTongPayActivity.class, extras);
        // The prompt must show before any input, built from the stored mobile number.
        assertTrue(shows(pay, "验证码已发送至 13800000000"));
        // Six one-digit boxes. Filling the last one submits the code with no separate button, so
        // each box set to "1" gives the code 111111.
        int[] boxes = {R.id.et_pay1, R.id.et_pay2, R.id.et_pay3, R.id.et_pay4, R.id.et_pay5, R.id.et_pay6};
        for (int id : boxes) {
            ((EditText) pay.findViewById(id)).setText("1");
        }
        waitUntil(() -> "验证码错误".equals(ShopScreens.toast()));
        String sent = answers.sent("/PE0518").get(0);
        // The request carries the joined code together with the paymentNo and prepayId extras.
        assertTrue(sent, sent.contains("code=111111") && sent.contains("paymentNo=P1") && sent.contains("prepayId=pp1"));
        // After a refusal the first box is emptied, ready for the code to be typed again.
        assertEquals("", ((EditText) pay.findViewById(R.id.et_pay1)).getText().toString());
        // A refused code must not lead to any result screen.
        Routes.noneStarted(RuntimeEnvironment.getApplication());
    }

    @Test
    public void oneTapOnTheRechargeAgreementAndConfirmGoOnToPay() {
        // Creating the recharge order returns the order number R1.
        answers.on("/PE0516", ok("{\"results\":{\"orderNo\":\"R1\",\"orderTitle\":\"充值\"}}"));
        PayActivity4Recharge pay = Screens.open("/dy_module_yigou/Pay4RechargePage", PayActivity4Recharge.class, new Bundle());
        // Waits until the channel rows are built, since paying uses the chosen channel.
        waitUntil(() -> ((ViewGroup) pay.findViewById(R.id.rg_container_pay)).getChildCount() > 0);
        ((EditText) pay.findViewById(R.id.chongzhi_jine)).setText("100");
        pay.findViewById(R.id.ok_zhifu_recharge).performClick();
        // Pressing pay opens the agreement dialog first.
        Dialog agreement = ShadowDialog.getLatestDialog();
        // One tap on the dialog's title accepts the agreement, and the ensure button then goes on
        // to pay.
        agreement.findViewById(R.id.dialog_title).performClick();
        agreement.findViewById(R.id.tv_ensure).performClick();
        waitUntil(() -> !answers.sent("/PE0517").isEmpty());
        String sent = answers.sent("/PE0517").get(0);
        // The pay request carries the typed amount 100 and, as bizId, the order number R1 from the
        // recharge answer.
        assertTrue(sent, sent.contains("rechargeMoney=100") && sent.contains("bizId=R1"));
    }
}
