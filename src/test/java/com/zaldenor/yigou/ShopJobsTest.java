/*
 * Drives single shop screens and fragments against canned server answers, and checks both what
 * they show and what they send. Each test sets the answers for its paths first, then opens a
 * screen through Screens.open or adds a fragment to a bare FragmentActivity. It then waits until
 * the expected text or request shows up. Tests that need to rotate the screen keep an
 * ActivityController and call recreate(). Taps on guarded buttons go through tap(), which first
 * waits out ShopScreens' tap guard. Requests are checked by path and position in answers.sent, so
 * the order of the queued answers matters.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static com.zaldenor.yigou.ShopScreens.extras;
import static com.zaldenor.yigou.ShopScreens.goods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.home.Screens;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.bean.AfterSaleDetail;
import com.dalsanor.withbiz.bean.BuyingDetail;
import com.dalsanor.withbiz.bean.LogisticsBean;
import com.zaldenor.yigou.activity.AddTeaTicketActivity;
import com.zaldenor.yigou.activity.ExtractTeaActivity;
import com.zaldenor.yigou.activity.GoodsCategoryActivity;
import com.zaldenor.yigou.activity.GoodsCommentListActivity;
import com.zaldenor.yigou.activity.GoodsRatingActivity;
import com.zaldenor.yigou.activity.LuckyCloverActivity;
import com.zaldenor.yigou.activity.MyLotsCodeActivity;
import com.zaldenor.yigou.activity.PayActivity4Recharge;
import com.zaldenor.yigou.activity.PayForGoodsActivity;
import com.zaldenor.yigou.activity.SelectedLogisticsActivity;
import com.zaldenor.yigou.activity.SubmitLogisticsActivity;
import com.zaldenor.yigou.activity.TreasureBoxActivity;
import com.zaldenor.yigou.bean.PICKING_DETAIL;
import com.zaldenor.yigou.customview.SubmitLogisticsDialog;
import com.zaldenor.yigou.fragment.HasRatingFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Shop screens on the server's answers: categories, ratings, lots codes, lucky clover, recharge, treasure boxes, tea tickets, tea extraction, a return's shipment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class ShopJobsTest {
    /**
     * JUnit rule holding the answers set by each test and the requests sent to each path.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    /**
     * Runs before each test: it sets up Routes on the Robolectric application and then signs in,
     * as the settlement tests do.
     */
    @Before
    public void setUp() {
        Routes.init(RuntimeEnvironment.getApplication());
        ShopScreens.signIn();
    }

    @Test
    public void categoryListsTheServersGoodsUnderItsName() {
        // The category's name comes back as "普洱茶", while the extra passes "茶". The test asserts
        // the server's name is shown.
        answers.on("/api/PE0203app", ok("{\"goodsList\":[" + goods("g1", "大益普洱饼") + "," + goods("g2", "大益普洱沱")
                + "],\"paged\":{\"totalItems\":2,\"totalPages\":1,\"pageNum\":1},\"cateDetail\":{\"categoryName\":\"普洱茶\"}}"));
        Activity activity = Screens.open("/dy_module_yigou/GoodsCategoryPage", GoodsCategoryActivity.class,
                extras("categoryId", "c1", "categoryName", "茶"));
        waitUntil(() -> shows(activity, "大益普洱沱") && shows(activity, "大益普洱饼"));
        assertTrue(shows(activity, "普洱茶"));
        // categoryId from the extras is sent as the cateId query parameter.
        assertTrue(answers.sent("/api/PE0203app").get(0).contains("cateId=c1"));
    }

    @Test
    public void categoryTabListsTheFirstCategorysGoodsInsideItsPullLayout() {
        // Two type nodes. The tab is expected to load the goods of the first node, n1.
        answers.on("/getGoodsTypeNodeSet", ok("{\"result\":[{\"id\":\"n1\",\"name\":\"普洱茶\"},{\"id\":\"n2\",\"name\":\"红茶\"}]}"));
        answers.on("/getGoodsPage", ok("{\"result\":[" + goods("g1", "大益普洱饼") + "," + goods("g2", "大益普洱沱")
                + "],\"paged\":{\"totalItems\":2,\"totalPages\":1,\"pageNum\":1}}"));
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it at once so that
        // its views exist before the wait.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ARouter returns the fragment instance for a fragment route. The cast fails if the route
        // gives something else.
        Fragment tab = (Fragment) ARouter.getInstance().build("/dy_module_yigou/CategoryFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The first page is shown 100 ms after its answer (the footer is in view), so the clock moves on as it waits.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return shows(host, "大益普洱沱") && shows(host, "大益普洱饼");
        });
        // The pull layout pulls the goods list itself (to the category before or after).
        assertSame(host.findViewById(R.id.smartRefreshLayout), host.findViewById(R.id.recycle_view).getParent());
        // The goods page request carries the first node's id as JSON, not as a query parameter.
        assertTrue(answers.sent("/getGoodsPage").get(0).contains("\"goodsTypeId\":\"n1\""));
    }

    @Test
    public void shopHomeShowsItsFloorsWhenAPictureModuleHasNoPictures() {
        // An empty first section. The second holds a floor (type 11) and a picture module (type 5)
        // with an empty picture list.
        answers.on("/PE0208", ok("{\"indexContent\":[]}"));
        answers.on("/PE0209", ok("{\"indexContent\":[{\"type\":11,\"floor\":{\"id\":\"f1\",\"name\":\"好茶\",\"jumpCopywriting\":\"查看更多好茶\"}},"
                + "{\"type\":5,\"picturesCombines\":{\"pictureCombinesAttrList\":[]}}]}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/dy_module_yigou/YiGouFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The floor's "see more" text must appear even though the picture module that follows it
        // has nothing to show.
        waitUntil(() -> shows(host, "查看更多好茶"));
    }

    @Test
    public void ratingCentreListsTheGoodsWaitingForARating() {
        answers.on("/api/PE0418", ok("{\"orderList\":[{\"orderId\":\"1\",\"orderNo\":\"N1\",\"orderTime\":1767225600000,"
                + "\"orderGoods\":[{\"id\":\"g1\",\"name\":\"大红袍\",\"number\":1,\"specValue\":\"250克\",\"img\":{\"url\":\"\"}}]}],"
                + "\"paged\":{\"totalItems\":1,\"totalPages\":1,\"pageNum\":1}}"));
        Activity activity = Screens.open("/dy_module_yigou/goodsRatingPage", GoodsRatingActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "大红袍") && shows(activity, "250克"));
        // The first load asks for page 1.
        assertTrue(answers.sent("/api/PE0418").get(0).contains("page=1"));
    }

    @Test
    public void myRatingsLoadTheNextPageBelowTheFirst() {
        // Two answers are queued for the same path and are used in order: the first says there is
        // a next page (next 1), the second that there is none (next 0).
        answers.on("/getMyAppraisePage",
                ok("{\"result\":[{\"id\":\"f1\",\"goodsName\":\"大红袍\",\"publishTime\":1000}],\"paged\":{\"next\":1}}"),
                ok("{\"result\":[{\"id\":\"f2\",\"goodsName\":\"金骏眉\",\"publishTime\":1000}],\"paged\":{\"next\":0}}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HasRatingFragment tab = HasRatingFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> shows(host, "大红袍"));
        // What the list calls when it is scrolled to its end.
        tab.onLoadMore();
        waitUntil(() -> shows(host, "金骏眉"));
        // The first page's item is still shown, so the second page is added below it rather than
        // replacing it.
        assertTrue(shows(host, "大红袍"));
        String sent = answers.sent("/getMyAppraisePage").get(1);
        // The second request asks for pageIndex 2.
        assertTrue(sent, sent.contains("\"pageIndex\":2"));
    }

    @Test
    public void goodsRatingsShowEachRatingWithTheRatersNameMasked() {
        answers.on("/goodsAppraise/getAppraisePage", ok("{\"result\":[{\"id\":\"f1\",\"content\":\"汤色红浓好喝\",\"mediasType\":1,"
                + "\"publishTime\":1000,\"userDto\":{\"userId\":\"u1\",\"userName\":\"茶友甲\"}}],\"paged\":{\"next\":0}}"));
        Activity activity = Screens.open("/dy_module_yigou/goodsCommentListPage", GoodsCommentListActivity.class,
                extras("goodsId", "g1", "goodsName", "大益普洱饼"));
        // For the three-character rater name, the test expects the first character followed by two
        // asterisks.
        waitUntil(() -> shows(activity, "汤色红浓好喝") && shows(activity, "茶**"));
        assertTrue(answers.sent("/goodsAppraise/getAppraisePage").get(0).contains("\"goodsId\":\"g1\""));
    }

    @Test
    public void goodsWithNoRatingsYetCanStillBeShared() {
        answers.on("/goodsAppraise/getAppraisePage", ok("{\"result\":[],\"paged\":{\"next\":0}}"));
        Activity activity = Screens.open("/dy_module_yigou/goodsCommentListPage", GoodsCommentListActivity.class,
                extras("goodsId", "g1", "goodsName", "大益普洱饼"));
        // The test waits for the load so that the share tap comes after the empty answer has been
        // handled.
        waitUntil(() -> answers.sent("/goodsAppraise/getAppraisePage").size() == 1);
        activity.findViewById(R.id.title_share).performClick();
        Intent share = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals("com.dorvevan.dayi.wxapi.WXEntryActivity", share.getComponent().getClassName());
        // The share title is a fixed prefix followed by goodsName from the extras.
        assertEquals("【益友评测】大益普洱饼", share.getStringExtra("SHARE_TITLE"));
    }

    @Test
    public void lotsCodesShowTheUnusedCodesFirstThenEachGoodsBatch() {
        answers.on("/api/PE0119", ok("{\"unUseCode\":[{\"code\":\"A123\"}],\"useCode\":[{\"productName\":\"大益普洱饼\","
                + "\"productBatch\":\"第一批\",\"code\":[{\"code\":\"B456\"}]}]}"));
        Activity activity = Screens.open("/dy_module_yigou/MyLotsListPage", MyLotsCodeActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "大益普洱饼"));
        // Reads the list's texts in order, so the unused header can be compared by position with
        // the batch's goods name.
        java.util.List<String> texts = Screens.texts(activity.findViewById(R.id.rv_data));
        assertTrue(texts.toString(), texts.indexOf("未使用") < texts.indexOf("大益普洱饼"));
        assertTrue(shows(activity, "第一批"));
    }

    @Test
    public void luckyCloverShowsTheCountAndItsExpiry() {
        // countdownDays is 0 here. The renewal test below uses 5 for the same tap target.
        answers.on("/luckyclover/getMyLuckyClover", ok("{\"count\":3,\"expireTime\":4102488000000,\"systemTime\":1000,\"countdownDays\":0}"));
        LuckyCloverActivity activity = Screens.open("/dy_module_yigou/myLuckClover", LuckyCloverActivity.class, new Bundle());
        TextView count = activity.findViewById(R.id.lucky_clover_num);
        waitUntil(() -> "3".equals(count.getText().toString()));
        // The expiry line is built from expireTime in the answer.
        assertTrue(shows(activity, "有效期至：2100.01.01"));
    }

    @Test
    public void cloverRenewalQuestionOpenWhenTheScreenTurnsIsClosed() {
        answers.on("/luckyclover/getMyLuckyClover", ok("{\"count\":3,\"expireTime\":4102488000000,\"systemTime\":1000,\"countdownDays\":5}"));
        ARouter.getInstance().build("/dy_module_yigou/myLuckClover").navigation();
        ActivityController<LuckyCloverActivity> page =
                Robolectric.buildActivity(LuckyCloverActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        waitUntil(() -> "3".equals(((TextView) page.get().findViewById(R.id.lucky_clover_num)).getText().toString()));
        // Taps the date through tap(), so that the guard does not swallow the click. The
        // "confirmDialog" fragment is expected to appear.
        tap(page.get(), R.id.lucky_clover_date);
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("confirmDialog") != null);

        page.recreate(); // as when the device is turned: its texts and where renewing goes cannot come back with it
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("confirmDialog") == null);
    }

    @Test
    public void rechargeLoadsThePayChannelsAndAsksForAnAmountFirst() throws Exception {
        // The channel list comes from ShopScreens.payChannels(), which is why this test declares
        // throws Exception.
        answers.on("/api/PE0515", ShopScreens.payChannels());
        PayActivity4Recharge activity = Screens.open("/dy_module_yigou/Pay4RechargePage", PayActivity4Recharge.class, new Bundle());
        waitUntil(() -> !answers.sent("/api/PE0515").isEmpty());
        // Confirming with no amount entered must produce the toast asking for an amount.
        activity.findViewById(R.id.ok_zhifu_recharge).performClick();
        waitUntil(() -> "请输入充值金额".equals(ShopScreens.toast()));
    }

    @Test
    public void rechargeWithNoChannelsFromTheServerOffersAlipayChecked() {
        // With an empty channel list, the Alipay radio button is expected to end up checked.
        answers.on("/api/PE0515", ok("{\"results\":[]}"));
        PayActivity4Recharge activity = Screens.open("/dy_module_yigou/Pay4RechargePage", PayActivity4Recharge.class, new Bundle());
        waitUntil(() -> ((android.widget.RadioButton) activity.findViewById(R.id.zhifubao)).isChecked());
    }

    @Test
    public void treasureBoxesListEachBoxWithItsShipping() {
        answers.on("/api/PE1203", ok("{\"boxList\":[{\"boxOrderId\":\"b1\",\"boxName\":\"大益宝盒\",\"type\":1,\"bindTime\":1767225600000,"
                + "\"shipName\":\"王芳\",\"shipMobile\":\"13800000000\",\"shipAddress\":\"茶园路1号\"}],"
                + "\"paged\":{\"totalItems\":1,\"totalPages\":1,\"pageNum\":1}}"));
        Activity activity = Screens.open("/dy_module_yigou/TreasureBoxPage", TreasureBoxActivity.class, new Bundle());
        // The shipping line is the name and the mobile joined by two spaces.
        waitUntil(() -> shows(activity, "大益宝盒") && shows(activity, "王芳  13800000000"));
        assertTrue(shows(activity, "茶园路1号"));
        // The first load asks for page 1.
        assertTrue(answers.sent("/api/PE1203").get(0).contains("page=1"));
    }

    @Test
    public void pullingTheTreasureBoxesDownWhenNoneAreLeftEmptiesTheList() {
        // The first answer lists one box. The second, used by the refresh, lists none.
        answers.on("/api/PE1203", ok("{\"boxList\":[{\"boxOrderId\":\"b1\",\"boxName\":\"大益宝盒\",\"type\":1,\"bindTime\":1767225600000,"
                + "\"shipName\":\"王芳\",\"shipMobile\":\"13800000000\",\"shipAddress\":\"茶园路1号\"}],"
                + "\"paged\":{\"totalItems\":1,\"totalPages\":1,\"pageNum\":1}}"),
                ok("{\"boxList\":[],\"paged\":{\"totalItems\":0,\"totalPages\":0,\"pageNum\":1}}"));
        TreasureBoxActivity activity = Screens.open("/dy_module_yigou/TreasureBoxPage", TreasureBoxActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "大益宝盒"));

        // Calls the refresh handler directly, as a pull-down would.
        activity.onRefresh();
        waitUntil(() -> answers.sent("/api/PE1203").size() == 2);
        // The test waits for box_lay to become visible. It then checks that the earlier box is
        // gone, so an empty refresh clears the list instead of keeping the old rows.
        waitUntil(() -> activity.findViewById(R.id.box_lay).getVisibility() == View.VISIBLE);
        assertFalse(shows(activity, "大益宝盒"));
    }

    @Test
    public void addingATeaTicketNeedsACodeThenSendsItAndCloses() throws Exception {
        answers.on("/api/PE1002", ok("{}"));
        AddTeaTicketActivity activity = Screens.open("/dy_module_yigou/AddTeaTicketPage", AddTeaTicketActivity.class, new Bundle());
        // An empty code is caught before any request: only a toast is shown, and nothing goes to
        // PE1002.
        activity.findViewById(R.id.btn_submit_tea_ticket).performClick();
        assertEquals("请输入茶票兑换码", ShopScreens.toast());
        assertTrue(answers.sent("/api/PE1002").isEmpty());

        ((EditText) activity.findViewById(R.id.tea_ticket_code)).setText("CP2026");
        activity.findViewById(R.id.btn_submit_tea_ticket).performClick();
        // After a good code, the screen closes with RESULT_OK and a success toast once PE1002
        // answers.
        waitUntil(activity::isFinishing);
        assertEquals("添加成功", ShopScreens.toast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The entered code is sent as the teaCouponCode query parameter.
        assertTrue(answers.sent("/api/PE1002").get(0).contains("teaCouponCode=CP2026"));
    }

    @Test
    public void teaExtractionShowsThePickupAndItsOrderGoesToPayment() {
        // The answer returns saveTeaId s1, the same id the detail already holds. The orderId
        // checked below cannot tell the two apart.
        answers.on("/api/PE0803", ok("{\"saveTeaId\":\"s1\"}"));
        PICKING_DETAIL detail = new PICKING_DETAIL();
        detail.saveTeaId = "s1";
        detail.goodsId = "g1";
        detail.goodsName = "普洱饼茶";
        detail.number = "2";
        // totalFee 30, saveFee 5 and payAmount 25. The screen's total is expected to be ¥30.00,
        // which is totalFee, not payAmount.
        detail.totalFee = 30;
        detail.saveFee = 5;
        detail.payAmount = 25;
        detail.addresses = new BuyingDetail.Addresses();
        detail.addresses.id = "a1";
        detail.addresses.name = "王芳";
        Bundle extras = new Bundle();
        extras.putSerializable("picking_detail", detail);
        ExtractTeaActivity activity = Screens.open("/dy_module_yigou/ExtractTeaPage", ExtractTeaActivity.class, extras);
        assertTrue(shows(activity, "普洱饼茶"));
        assertEquals("¥30.00", ((TextView) activity.findViewById(R.id.order_total_price)).getText().toString());

        activity.findViewById(R.id.order_pay_btn).performClick();
        waitUntil(activity::isFinishing);
        String sent = answers.sent("/api/PE0803").get(0);
        // The request carries the address id and the picking detail as query parameters.
        assertTrue(sent, sent.contains("addressId=a1") && sent.contains("pickIngDetail="));
        Intent pay = Routes.nextStarted(RuntimeEnvironment.getApplication());
        // The screen finishes and hands over to the goods payment screen with the order id.
        assertEquals(PayForGoodsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("s1", pay.getStringExtra("orderId"));
    }

    @Test
    public void shipmentConfirmationOpenWhenTheScreenTurnsIsClosedWithoutSending() {
        // A controller is kept for the host so that recreate() can rebuild it with the dialog
        // fragment inside.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new SubmitLogisticsDialog(new LogisticsBean("SF", "1", "顺丰速运", null, "S"), "SF100")
                .show(host.get().getSupportFragmentManager(), "submitDialog");
        // Runs the main looper so that show()'s transaction is committed before the host is
        // recreated.
        ShadowLooper.idleMainLooper();

        host.recreate(); // as when the device is turned: what confirming sends cannot come back with the dialog
        waitUntil(() -> host.get().getSupportFragmentManager().findFragmentByTag("submitDialog") == null);
    }

    /**
     * Waits out ShopScreens' tap guard before clicking, so that a click coming soon after an
     * earlier one is still handled.
     */
    private static void tap(Activity activity, int id) {
        ShopScreens.waitOutTapGuard();
        activity.findViewById(id).performClick();
    }

    @Test
    public void returnShipmentTakesTheChosenCarrierAndNumberAndIsSentOnceTheServerAllowsIt() throws Exception {
        // PE0613 allows a new submission, and PE0605 accepts the delivery. The test expects both
        // requests to be sent.
        answers.on("/api/PE0613", ok("{\"result\":{\"canReSubmit\":true}}"));
        answers.on("/api/PE0605", ok("{\"result\":{\"delivery\":true}}"));
        AfterSaleDetail afterSale = new AfterSaleDetail("o1");
        afterSale.setAfterSaleId("as1");
        // State 2 is the after-sale state used for this shipment screen.
        afterSale.setState(2);
        Bundle extras = new Bundle();
        extras.putSerializable("afterSaleDetail", afterSale);
        SubmitLogisticsActivity activity = Screens.open("/dy_module_yigou/submitLogisticsPage", SubmitLogisticsActivity.class, extras);

        tap(activity, R.id.select_logistics_type);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The carriers' screen is asked for a result (the screen's own start may come first).
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // Started-for-result intents are read one by one until the carriers' screen shows up. Any
        // that come earlier are skipped.
        waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && SelectedLogisticsActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                pick[0] = next;
            }
            return pick[0] != null;
        });
        // Feeds back the chosen carrier under "sel_logisticsBean", as the carriers' screen would.
        // Its name must then be shown.
        shadow.receiveResult(pick[0].intent, Activity.RESULT_OK,
                new Intent().putExtra("sel_logisticsBean", new LogisticsBean("SF", "1", "顺丰速运", null, "S")));
        assertTrue(shows(activity, "顺丰速运"));

        ((EditText) activity.findViewById(R.id.logistics_number_edit)).setText("SF100");
        tap(activity, R.id.submit_btn);
        // Runs the main looper so that the "submitDialog" fragment is committed and can be found
        // by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("submitDialog");
        // The guard is waited out again, because the confirm button follows the submit tap
        // closely.
        ShopScreens.waitOutTapGuard();
        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil(activity::isFinishing);
        // The after-sale id goes to PE0613 as "id" in the JSON body.
        assertTrue(answers.sent("/api/PE0613").get(0).contains("\"id\":\"as1\""));
        String sent = answers.sent("/api/PE0605").get(0);
        // PE0605 carries the typed number and the carrier's id, "1", which is the second argument
        // given to LogisticsBean.
        assertTrue(sent, sent.contains("\"deliveryNo\":\"SF100\"") && sent.contains("\"companyId\":\"1\""));
    }
}
