/*
 * Robolectric tests for the lot drawing and rush sale screens, each fed by canned answers on the
 * Answers rule. The lot confirm tests build an AppointmentPojo with Gson, pass it as a
 * serializable extra, and tap the confirm button. The /E20011 rule check then leads to one of
 * three outcomes: booking at /E2005, a code dialog, or a rule dialog. Other tests cover the draw
 * result, the booking detail, a parcel round trip of the pojo, and the store picker, which loads
 * once a city is posted on RxBus. Tests that recreate a screen build it with an ActivityController
 * from the intent the router started.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.testing.Routes;
import com.google.gson.Gson;
import com.torvomex.RxBus.RxBus;
import com.zaldenor.dyfindmodule.api.bean.SelectedCityBean;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.LotConfirmActivity;
import com.zaldenor.yigou.activity.LotsDetailActivity;
import com.zaldenor.yigou.activity.SubscribeDetailActivity;
import com.zaldenor.yigou.activity.TeaHouseRushActivity;
import com.zaldenor.yigou.rushAppointment.AppointmentPojo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Drawing lots and rush sales: confirming a lot, the draw, the booking detail and picking a store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class LotsAndRushTest {
    /**
     * Activity JSON shared by the draw and detail answers. The detail screen puts its activityName
     * in the title, and activityTitle is the text the detail test waits for.
     */
    private static final String ACTIVITY = "{\"activityName\":\"春茶申购\",\"activityTitle\":\"大益春茶\",\"lotsColorValue\":\"#A01010\","
            + "\"winColorValue\":\"#FFAA00\",\"winBgImage\":{\"url\":\"w.png\"},\"drawLotsPageImage\":{\"url\":\"d.png\"}}";
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        Routes.init(RuntimeEnvironment.getApplication());
        // Every test opens its screen after routing is set up and ShopScreens.signIn has run.
        ShopScreens.signIn();
    }

    @Test
    public void confirmingALotChecksTheRulesThenBooksIt() {
        // Status 1 with smsCodeFlag 0 passes the rule check without a code, so confirming goes
        // straight to booking at /E2005.
        answers.on("/E20011", ok("{\"status\":1,\"smsCodeFlag\":0}"));
        answers.on("/E2005", ok("{}"));
        // The pojo holds an address with id a1, one empty lot code, and goods priced at 199 plus
        // 50 coupons per 饼.
        AppointmentPojo pojo = new Gson().fromJson("{\"address\":{\"id\":\"a1\",\"name\":\"王芳\",\"mobile\":\"13800000000\",\"address\":\"茶园路1号\"},"
                + "\"lotsCodesList\":[{}],\"subActivity\":{\"activityName\":\"第一场\",\"activityGoods\":{\"productName\":\"大益春茶饼\","
                + "\"productPrice\":199,\"coinValue\":50,\"productUnit\":\"饼\"}}}", AppointmentPojo.class);
        Bundle extras = new Bundle();
        extras.putSerializable("appointmentpojo", pojo);
        extras.putString("activityId", "act1");
        extras.putString("subActivityId", "sub1");
        LotConfirmActivity confirm = Screens.open("/dy_module_yigou/LotConfirmPage", LotConfirmActivity.class, extras);
        assertTrue(shows(confirm, "大益春茶饼"));
        // Both amounts are shown with two decimals: coinValue 50 becomes "50.00" and productPrice
        // 199 becomes "199.00", followed by the unit.
        assertEquals("[50.00受益券+199.00元] /饼", ((TextView) confirm.findViewById(R.id.tv_goods_price)).getText().toString());

        confirm.findViewById(R.id.btn_finishAppointment).performClick();
        // Success of the booking shows up as the toast. The request must carry both activity ids
        // from the extras and the address id from the pojo.
        waitUntil(() -> "预约成功".equals(ShopScreens.toast()));
        String sent = answers.sent("/E2005").get(0);
        assertTrue(sent, sent.contains("activityId=act1") && sent.contains("subActivityId=sub1") && sent.contains("addressId=a1"));
        // After booking, the screen closes itself.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aLotThatNeedsACodeShowsACouponValueBelowOneWithItsLeadingZero() {
        // smsCodeFlag 1 means a code is needed, so confirming opens a dialog instead of booking;
        // /api/PE0901 gets an empty answer.
        answers.on("/E20011", ok("{\"status\":1,\"smsCodeFlag\":1}"));
        answers.on("/api/PE0901", ok("{}"));
        AppointmentPojo pojo = new Gson().fromJson("{\"address\":{\"id\":\"a1\",\"name\":\"王芳\",\"mobile\":\"13800000000\",\"address\":\"茶园路1号\"},"
                + "\"lotsCodesList\":[{}],\"subActivity\":{\"activityName\":\"第一场\",\"activityGoods\":{\"productName\":\"大益春茶饼\","
                + "\"productPrice\":199,\"coinValue\":0.5,\"productUnit\":\"饼\"}}}", AppointmentPojo.class);
        Bundle extras = new Bundle();
        extras.putSerializable("appointmentpojo", pojo);
        extras.putString("activityId", "act1");
        extras.putString("subActivityId", "sub1");
        LotConfirmActivity confirm = Screens.open("/dy_module_yigou/LotConfirmPage", LotConfirmActivity.class, extras);
        confirm.findViewById(R.id.btn_finishAppointment).performClick();
        // The wait ends only when a dialog exists and it holds the message view.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        String message = ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
        // coinValue 0.5 is printed with two decimals and its leading zero, as "0.50" rather than
        // ".50".
        assertTrue(message, message.endsWith("使用0.50受益券"));
    }

    @Test
    public void ruleDialogOfALotThatCannotBeBookedStaysOpenWhenTheScreenTurns() {
        // Status 0 refuses the lot; the answer's title, message and button text fill the rule
        // dialog.
        answers.on("/E20011", ok("{\"status\":0,\"winTitle\":\"暂不能申购\",\"message\":\"受益券不足\",\"winButton1\":\"知道了\"}"));
        AppointmentPojo pojo = new Gson().fromJson("{\"address\":{\"id\":\"a1\",\"name\":\"王芳\",\"mobile\":\"13800000000\",\"address\":\"茶园路1号\"},"
                + "\"lotsCodesList\":[{}],\"subActivity\":{\"activityName\":\"第一场\",\"activityGoods\":{\"productName\":\"大益春茶饼\","
                + "\"productPrice\":199,\"coinValue\":50,\"productUnit\":\"饼\"}}}", AppointmentPojo.class);
        Bundle extras = new Bundle();
        extras.putSerializable("appointmentpojo", pojo);
        extras.putString("activityId", "act1");
        extras.putString("subActivityId", "sub1");
        // The screen is routed first and then built from the started intent, so the controller can
        // recreate it.
        ARouter.getInstance().build("/dy_module_yigou/LotConfirmPage").with(extras).navigation();
        ActivityController<LotConfirmActivity> confirm =
                Robolectric.buildActivity(LotConfirmActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        confirm.get().findViewById(R.id.btn_finishAppointment).performClick();
        waitUntil(() -> confirm.get().getSupportFragmentManager().findFragmentByTag("checkRushRule") != null);

        // Unlike the code dialog, the rule dialog must come back after recreation and still show
        // the server's message.
        confirm.recreate();
        waitUntil(() -> confirm.get().getSupportFragmentManager().findFragmentByTag("checkRushRule") != null);
        DialogFragment rule = (DialogFragment) confirm.get().getSupportFragmentManager().findFragmentByTag("checkRushRule");
        // requireDialog returns the restored fragment's dialog; its reason view must hold the
        // message from the answer.
        assertEquals("受益券不足", ((TextView) rule.requireDialog().findViewById(R.id.dialog_reason)).getText().toString());
    }

    @Test
    public void appointmentHoldingItsDrawnCodesAndAddressesGoesThroughAParcel() {
        // Addresses appear in two shapes: under lotsCodesBean as one object with id a1, and under
        // myAddressesBean as a list whose first entry has id a2.
        AppointmentPojo pojo = new Gson().fromJson("{\"lotsCodesBean\":{\"lotteryCode\":[{}],\"addresses\":{\"id\":\"a1\"}},"
                + "\"myAddressesBean\":{\"addresses\":[{\"id\":\"a2\"}]}}", AppointmentPojo.class);
        // The intent is passed through OlderScreens.parcelled and the extra is read back, so both
        // nested beans must survive for the ids to match.
        AppointmentPojo read = (AppointmentPojo) OlderScreens.parcelled(new Intent().putExtra("appointmentpojo", pojo))
                .getSerializableExtra("appointmentpojo");
        assertEquals("a1", read.getLotsCodesBean().addresses.id);
        assertEquals("a2", read.getMyAddressesBean().addresses.get(0).id);
    }

    @Test
    public void codeDialogOpenWhenTheScreenTurnsIsClosed() {
        answers.on("/E20011", ok("{\"status\":1,\"smsCodeFlag\":1}"));
        answers.on("/api/PE0901", ok("{}"));
        // Unlike the lot tests above, no activity ids are passed here; only the code dialog and
        // what happens to it on recreation matter.
        AppointmentPojo pojo = new Gson().fromJson("{\"address\":{\"id\":\"a1\",\"name\":\"王芳\",\"mobile\":\"13800000000\",\"address\":\"茶园路1号\"},"
                + "\"lotsCodesList\":[{}],\"subActivity\":{\"activityName\":\"第一场\",\"activityGoods\":{\"productName\":\"大益春茶饼\","
                + "\"productPrice\":199,\"coinValue\":50,\"productUnit\":\"饼\"}}}", AppointmentPojo.class);
        Bundle extras = new Bundle();
        extras.putSerializable("appointmentpojo", pojo);
        ARouter.getInstance().build("/dy_module_yigou/LotConfirmPage").with(extras).navigation();
        ActivityController<LotConfirmActivity> confirm =
                Robolectric.buildActivity(LotConfirmActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        confirm.get().findViewById(R.id.btn_finishAppointment).performClick();
        waitUntil(() -> confirm.get().getSupportFragmentManager().findFragmentByTag("sendSMSCode") != null);

        confirm.recreate(); // as when the device is turned: what a full code submits cannot come back with the dialog
        waitUntil(() -> confirm.get().getSupportFragmentManager().findFragmentByTag("sendSMSCode") == null);
    }

    @Test
    public void endedDrawWithoutAWinShowsTheWayToTheShop() {
        // The draw answer has luckyDrawFlag 0, userDrawStatus 0 and no lottery codes, for which
        // the screen offers the way to the shop.
        answers.on("/R1004", ok("{\"activity\":" + ACTIVITY + ",\"subActivity\":{\"activityName\":\"第一场\",\"drawLotsTime\":1000,"
                + "\"drawLotsDuration\":60,\"intervalTime\":12,\"luckyDrawFlag\":0},\"userDrawStatus\":0,\"lotteryCode\":[]}"));
        Bundle extras = new Bundle();
        extras.putString("activityId", "act1");
        // The sub-activity id goes in under the extra "subscribe_subActivityId" but is sent as
        // "subActivityId".
        extras.putString("subscribe_subActivityId", "sub1");
        LotsDetailActivity lots = Screens.open("/dy_module_yigou/LotsDetailPage", LotsDetailActivity.class, extras);
        waitUntil(() -> shows(lots, "去商城逛逛") && shows(lots, "第一场"));
        String sent = answers.sent("/R1004").get(0);
        assertTrue(sent, sent.contains("activityId=act1") && sent.contains("subActivityId=sub1"));
    }

    @Test
    public void subscribeDetailShowsTheActivityOnceTheUsersStateIsIn() {
        // /R1002 returns the activity with no sub-activities, and /R1003 gets an empty answer; the
        // test checks that /R1003 is called with the activity id.
        answers.on("/R1002", ok("{\"activity\":" + ACTIVITY + ",\"subActivity\":[]}"));
        answers.on("/R1003", ok("{}"));
        Bundle extras = new Bundle();
        extras.putString("activityId", "act1");
        SubscribeDetailActivity detail = Screens.open("/dy_module_yigou/SubscribeDetailPage", SubscribeDetailActivity.class, extras);
        waitUntil(() -> shows(detail, "大益春茶"));
        // The title takes activityName, while the text the test waits for is activityTitle.
        assertEquals("春茶申购", ((TextView) detail.findViewById(R.id.subscribe_detail_title)).getText().toString());
        assertTrue(answers.sent("/R1003").get(0).contains("activityId=act1"));
    }

    @Test
    public void storePickerListsTheStoresOfTheChosenCity() {
        // The answer holds one shop and a total of 1; the province 云南省 appears only here, not in
        // the city posted below.
        answers.on("/api/YY1007", ok("{\"result\":{\"rushDeliveryType\":1,\"total\":1,\"shops\":[{\"authCode\":\"s1\",\"id\":\"1\","
                + "\"name\":\"茶园店\",\"shopNick\":\"茶园店\",\"shopAddress\":\"茶园路1号\",\"shopLevelName\":\"旗舰\",\"storeScope\":1,"
                + "\"province\":\"云南省\",\"provinceCode\":\"530000\",\"city\":\"昆明市\",\"cityCode\":\"530100\",\"lat\":\"25\",\"lon\":\"102\"}]},"
                + "\"paged\":{\"next\":0,\"pageNum\":1}}"));
        Bundle extras = new Bundle();
        extras.putString("activityId", "act1");
        extras.putInt("receiveWay", 2);
        TeaHouseRushActivity rush = Screens.open("/dy_module_yigou/RushTeaHouse", TeaHouseRushActivity.class, extras);
        // Before a city is chosen, the test checks only the picker's title.
        assertTrue(shows(rush, "选择提货门店"));
        // Posting the chosen city on RxBus leads the screen to ask /api/YY1007 for that city's
        // stores.
        RxBus.getRxBus().post(new SelectedCityBean("530100", "昆明市"));
        // The label joins the province, the city and the total of 1.
        waitUntil(() -> shows(rush, "云南省昆明市共1家门店可提"));
        String sent = answers.sent("/api/YY1007").get(0);
        // Unlike the other requests here, this one is checked for the JSON fields "cityCode" and
        // "activityId" rather than for query parameters.
        assertTrue(sent, sent.contains("\"cityCode\":\"530100\"") && sent.contains("\"activityId\":\"act1\""));
    }
}
