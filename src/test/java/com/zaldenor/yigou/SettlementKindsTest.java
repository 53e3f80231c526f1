/*
 * Checks how each settlement screen built on the shared settlement page prices and shows its
 * order, with Robolectric and canned server answers. Exchange and limit orders get a serialized
 * BuyingDetail in the "orderDetail" extra, built by detail(). Lots and rush orders get only ids
 * and load their order from the server, using the RUSH_ORDER body. Several tests open the page
 * through ARouter and rebuild it from the started intent with Robolectric.buildActivity, so they
 * hold an ActivityController they can recreate(). The recreate tests check that an open dialog or
 * editor is gone after the screen is rebuilt.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsanor.withbiz.bean.BuyingDetail;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.ExchangeOrderSettlementActivity;
import com.zaldenor.yigou.activity.LimitOrderSettlementActivity;
import com.zaldenor.yigou.activity.LotsOrderSettlementActivity;
import com.zaldenor.yigou.activity.RushOrderSettlementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settlement kinds built on the base settlement screen: each prices its order its own way. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class SettlementKindsTest {
    /**
     * Server body for the lots and rush orders: 2 items, goodsPrice 90, freight 10, coinValue 0.
     * The tests expect a total of ¥100.00, which is 90 + 10 and not 2 × 90 + 10, so goodsPrice is
     * treated as the line's price. Tests change it with replace() on the exact substrings
     * "\"coinValue\":0" and the address, so those substrings must stay as they are.
     */
    private static final String RUSH_ORDER = "{\"goodsName\":\"大益普洱饼\",\"goodsSpec\":\"357克\",\"goodsUnit\":\"饼\",\"buyNum\":2,"
            + "\"goodsPrice\":90,\"freight\":10,\"coinValue\":0,\"freightDesc\":\"顺丰\",\"shipName\":\"王芳\","
            + "\"shipMobile\":\"13800000000\",\"storeName\":\"茶园店\",\"address\":\"茶园路1号\",\"ifCanSaveTea\":1}";
    /**
     * JUnit rule that the tests use to set what a request path is answered with (on) and to read
     * what was sent to that path (sent).
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    /**
     * Runs before each test: it sets up Routes on the Robolectric application and then signs in
     * through ShopScreens.
     */
    @Before
    public void setUp() {
        Routes.init(RuntimeEnvironment.getApplication());
        ShopScreens.signIn();
    }

    /**
     * Reads a TextView's text by id. It fails with a ClassCastException if the view is not a
     * TextView, and with a NullPointerException if the id is not in the layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds an order with one goods line and an address. coinState, totalYC, totalFee and freight
     * are the only values a test varies. Tests that need no address set addresses to null after
     * the call.
     */
    private static BuyingDetail detail(int coinState, double totalYC, double totalFee, double freight) {
        BuyingDetail detail = new BuyingDetail();
        detail.totalYC = totalYC;
        detail.totalFee = totalFee;
        detail.freight = freight;
        detail.addresses = new BuyingDetail.Addresses();
        detail.addresses.id = "a1";
        detail.addresses.name = "王芳";
        detail.addresses.address = "茶园路1号";
        BuyingDetail.Goods goods = new BuyingDetail.Goods();
        goods.goodsId = "g1";
        goods.productId = "p1";
        goods.name = "大益普洱饼";
        goods.number = 1;
        goods.coinState = coinState;
        // The same Goods object goes into the goods list and into buyingGoods. A change to one is
        // therefore seen through the other.
        detail.goods.add(goods);
        detail.buyingGoods = goods;
        return detail;
    }

    @Test
    public void exchangeOrderIsPricedInCouponsPlusTheCashForFreight() {
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", detail(0, 100, 0, 8));
        ExchangeOrderSettlementActivity order = Screens.open("/dy_module_yigou/ExchangeOrderSettlementPage",
                ExchangeOrderSettlementActivity.class, extras);
        assertTrue(shows(order, "大益普洱饼"));
        // With totalYC 100, totalFee 0 and freight 8, the goods line shows only coupons, because
        // there is no cash fee.
        assertEquals("100.00受益券", text(order, R.id.order_goods_price));
        // The total joins the 100 coupons and the 8 of freight as two currencies; nothing is added
        // together.
        assertEquals("100.00受益券+¥8.00", text(order, R.id.order_total_price));
        // Only the freight is left to pay in cash, so the final price is ¥8.00.
        assertEquals("¥8.00", text(order, R.id.order_final_price));
        assertEquals(View.VISIBLE, order.findViewById(R.id.invoice_layout).getVisibility());
    }

    @Test
    public void limitOrderOnACardTotalsItsFeeWithFreight() {
        Bundle extras = new Bundle();
        // coinState 2 is the case named "on a card" in the test's name. totalYC 50 and totalFee
        // 100 are both shown on the goods line.
        extras.putSerializable("orderDetail", detail(2, 50, 100, 8));
        extras.putString("ruleId", "r1");
        LimitOrderSettlementActivity order = Screens.open("/dy_module_yigou/LimitOrderSettlementPage",
                LimitOrderSettlementActivity.class, extras);
        assertTrue(shows(order, "大益普洱饼"));
        assertEquals("50.00受益券+¥100.00", text(order, R.id.order_goods_price));
        // The total counts only cash: 100 fee + 8 freight = 108. The 50 coupons are left out of
        // it.
        assertEquals("¥108.00", text(order, R.id.order_total_price));
        assertEquals("¥108.00", text(order, R.id.order_final_price));
        // The tea coupon row is expected to be hidden for this order.
        assertEquals(View.GONE, order.findViewById(R.id.tea_coupon_layout).getVisibility());
    }

    @Test
    public void exchangeOrderPaidWithoutAnAddressAsksForOne() {
        // The answer says a pay password exists. Tapping pay should therefore open the password
        // dialog rather than another step.
        answers.on("PE1702", ok("{\"havePayPassword\":1}"));
        BuyingDetail noAddress = detail(0, 100, 0, 8);
        noAddress.addresses = null;
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", noAddress);
        ExchangeOrderSettlementActivity order = Screens.open("/dy_module_yigou/ExchangeOrderSettlementPage",
                ExchangeOrderSettlementActivity.class, extras);
        order.findViewById(R.id.order_pay_btn).performClick();
        // A one-element array, so that the lambda passed to waitUntil can store the field it
        // finds.
        EditText[] password = new EditText[1];
        waitUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                // The test looks through every dialog shown so far. If several showing dialogs
                // hold the field, the last one found is kept.
                if (d.isShowing() && d.findViewById(R.id.pay_password_edit_password_edit) != null) {
                    password[0] = d.findViewById(R.id.pay_password_edit_password_edit);
                }
            }
            return password[0] != null;
        });
        // Typing the sixth digit is expected to submit the password without any further tap.
        password[0].setText("123456");

        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        // With no address, the next screen started is the address list.
        assertEquals("com.sysavan.settingsmodule.ChangeAddressListActivity", next.getComponent().getClassName());
        // The order request PE0414 must not have been sent at all.
        assertTrue(answers.sent("PE0414").isEmpty());
    }

    @Test
    public void limitOrderWithoutAnAddressIsStillSentForTheServerToAnswer() {
        BuyingDetail noAddress = detail(0, 0, 100, 8);
        noAddress.addresses = null;
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", noAddress);
        extras.putString("ruleId", "r1");
        LimitOrderSettlementActivity order = Screens.open("/dy_module_yigou/LimitOrderSettlementPage",
                LimitOrderSettlementActivity.class, extras);
        order.findViewById(R.id.order_pay_btn).performClick();
        // No answer is set for K0102. The test only waits for exactly one request, to show that a
        // limit order without an address is not stopped on the device.
        waitUntil(() -> answers.sent("/api/K0102").size() == 1);
    }

    @Test
    public void refusedLimitOrderMessageOpenWhenTheScreenTurnsIsClosed() {
        // A failed answer with the stock error code. Tapping pay is expected to bring up the
        // "OrderSettingDialog" fragment.
        answers.on("/api/K0102", fail("STORE_OUT_ERROR", "库存不足"));
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", detail(0, 0, 100, 8));
        extras.putString("ruleId", "r1");
        // Navigating through ARouter records the intent that the route builds. buildActivity then
        // replays it, so the test gets a controller it can recreate().
        ARouter.getInstance().build("/dy_module_yigou/LimitOrderSettlementPage").with(extras).navigation();
        ActivityController<LimitOrderSettlementActivity> order = Robolectric.buildActivity(
                LimitOrderSettlementActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        order.get().findViewById(R.id.order_pay_btn).performClick();
        waitUntil(() -> order.get().getSupportFragmentManager().findFragmentByTag("OrderSettingDialog") != null);

        order.recreate(); // as when the device is turned: what its button does cannot come back with the dialog
        waitUntil(() -> order.get().getSupportFragmentManager().findFragmentByTag("OrderSettingDialog") == null);
    }

    @Test
    public void couponAmountEditorOpenWhenTheScreenTurnsIsClosed() {
        // The screen is expected to show 30.00 usable coupons from an answer holding 50 and 30.
        answers.on("/api/K0104", ok("{\"availableCount\":50,\"userYestaecurrencyCount\":30}"));
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", detail(0, 0, 100, 8));
        ARouter.getInstance().build("/dy_module_yigou/LimitOrderSettlementPage").with(extras).navigation();
        ActivityController<LimitOrderSettlementActivity> order = Robolectric.buildActivity(
                LimitOrderSettlementActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        waitUntil(() -> shows(order.get(), "可使用30.00受益券"));
        order.get().findViewById(R.id.zaldenor_currency_layout).performClick();
        // Runs the main looper so that the editor's fragment transaction has been committed before
        // the lookup below.
        ShadowLooper.idleMainLooper();
        assertTrue(order.get().getSupportFragmentManager().findFragmentByTag("editDialog") != null);

        order.recreate(); // as when the device is turned: where the amount goes cannot come back with the editor
        waitUntil(() -> order.get().getSupportFragmentManager().findFragmentByTag("editDialog") == null);
    }

    @Test
    public void lotsOrderShowsTheWonGoodsAndTotalsThemWithFreight() {
        // The lots order is loaded from E2006, using the ids passed as extras.
        answers.on("/E2006", ok(RUSH_ORDER));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        extras.putString("activityId", "act1");
        extras.putString("subActivityId", "sub1");
        LotsOrderSettlementActivity order = Screens.open("/dy_module_yigou/LotsOrderSettlementPage",
                LotsOrderSettlementActivity.class, extras);
        waitUntil(() -> shows(order, "大益普洱饼"));
        String sent = answers.sent("/E2006").get(0);
        // All three ids must reach the request as query parameters. The sent text is the message
        // if the check fails.
        assertTrue(sent, sent.contains("orderId=o1") && sent.contains("activityId=act1") && sent.contains("subActivityId=sub1"));
        assertEquals("王芳", text(order, R.id.address_name));
        // buyNum 2 from RUSH_ORDER is shown as the item count.
        assertEquals("共2件", text(order, R.id.order_goods_num));
        // goodsPrice 90 + freight 10 = 100, for both the total and the final price.
        assertEquals("¥100.00", text(order, R.id.order_total_price));
        assertEquals("¥100.00", text(order, R.id.order_final_price));
    }

    @Test
    public void lotsOrderShowsAShippingAddressWithAPercentSign() {
        // Only the address is changed, so that it holds a "%". The screen must show it as it was
        // sent.
        answers.on("/E2006", ok(RUSH_ORDER.replace("茶园路1号", "茶园路100%茶铺")));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        LotsOrderSettlementActivity order = Screens.open("/dy_module_yigou/LotsOrderSettlementPage",
                LotsOrderSettlementActivity.class, extras);
        waitUntil(() -> shows(order, "大益普洱饼"));
        // The address line may start with other text, so only its ending is checked.
        assertTrue(text(order, R.id.address_text), text(order, R.id.address_text).endsWith("茶园路100%茶铺"));
        assertEquals("¥100.00", text(order, R.id.order_final_price));
    }

    @Test
    public void rushOrderPaidPartlyInCouponsShowsItsTotalInYuan() {
        // coinValue 50 puts coupons on the goods line next to the 90 cash price.
        answers.on("/R0106", ok(RUSH_ORDER.replace("\"coinValue\":0", "\"coinValue\":50")));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        RushOrderSettlementActivity order = Screens.open("/dy_module_yigou/RushOrderSettlementPage",
                RushOrderSettlementActivity.class, extras);
        waitUntil(() -> shows(order, "大益普洱饼"));
        assertEquals("50.00受益券+¥90.00", text(order, R.id.order_goods_price));
        // The total stays in yuan: 90 + 10 freight = 100, with the 50 coupons left out.
        assertEquals("¥100.00", text(order, R.id.order_total_price));
    }

    @Test
    public void rushOrderPickedUpInStoreShowsTheStoreAndTotal() {
        answers.on("/R0106", ok(RUSH_ORDER));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        // receiveWay 2 is the store pickup case: the address rows show a pickup label and the
        // store instead of a shipping address.
        extras.putInt("receiveWay", 2);
        RushOrderSettlementActivity order = Screens.open("/dy_module_yigou/RushOrderSettlementPage",
                RushOrderSettlementActivity.class, extras);
        waitUntil(() -> shows(order, "大益普洱饼"));
        assertTrue(answers.sent("/R0106").get(0).contains("orderId=o1"));
        assertEquals("自提点", text(order, R.id.address_name));
        // The mobile row carries storeName from the answer in this case.
        assertEquals("茶园店", text(order, R.id.address_mobile));
        assertEquals("¥100.00", text(order, R.id.order_final_price));
    }
}
