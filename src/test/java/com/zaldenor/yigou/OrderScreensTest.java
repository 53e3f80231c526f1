/*
 * Robolectric tests that drive the shop's order screens against canned server answers. Each test
 * registers answers per request path on the Answers rule, opens a screen by its route with intent
 * extras, waits until the expected text shows, then checks the requests the screen sent. The order
 * list and the recycle bin share one list path and are told apart by the fields in the request
 * body. Dialog buttons are reached through ShadowDialog, and navigation is read from Robolectric's
 * started intents. Every test begins signed in.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static com.zaldenor.yigou.ShopScreens.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.GoodsDetailsActivity4Limited;
import com.zaldenor.yigou.activity.LogisticsInfoActivity;
import com.zaldenor.yigou.activity.MyOrderListActivity;
import com.zaldenor.yigou.activity.OrderRecoveryListActivity;
import com.zaldenor.yigou.activity.SelectedLogisticsActivity;
import com.zaldenor.yigou.customview.OrderDetailGoodsView;
import com.dalsanor.withbiz.bean.LogisticsBean;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.fragment.app.FragmentActivity;
import com.zaldenor.yigou.customview.CancleOrderDialog;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The order list, the order recycle bin and the logistics screen, on the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class OrderScreensTest {
    /**
     * One path serves both the order list and the recycle bin; the recycle bin's requests differ
     * only by carrying orderDeleteType.
     */
    private static final String LIST = "/orderQuery/queryOrderList";
    /**
     * A fresh rule per test: answers.on ties answers to a path, and sent(path) returns the request
     * texts that path received, oldest first. Tests give one answer for each request they expect,
     * in the order the screen should ask.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    /**
     * Runs before each test, so every screen opens with a signed-in user already in place.
     */
    @Before
    public void setUp() {
        ShopScreens.signIn();
    }

    /**
     * Builds one order's JSON with a single goods line. The extra text is spliced in after
     * orderGoods, so it must be empty or begin with a comma. The total is derived from the state:
     * state 4 gives "¥" + 4 + "8.00", which is "¥48.00". The order number is "N" plus the id, and
     * the goods id is "g" plus the id.
     */
    private static String order(String id, int state, long time, String goods, String extra) {
        return "{\"orderId\":\"" + id + "\",\"orderNo\":\"N" + id + "\",\"state\":" + state + ",\"orderTime\":" + time
                + ",\"totalMoney\":\"¥" + state + "8.00\",\"orderGoods\":[{\"id\":\"g" + id + "\",\"name\":\"" + goods
                + "\",\"number\":1}]" + extra + "}";
    }

    /**
     * Wraps orders into one list page. The next value tells the screen whether another page
     * exists: 1 means more, 0 means this is the last. The paging counts are fixed and are not
     * checked. page(0) with no orders gives an empty result list.
     */
    private static String page(int next, String... orders) {
        return "{\"result\":[" + String.join(",", orders) + "],\"paged\":{\"totalItems\":9,\"totalPages\":2,\"pageNum\":1,\"next\":" + next + "}}";
    }

    @Test
    public void orderListShowsEachOrderWithTheButtonsItsStateAllowsAndPagesByTheLastOrderTime() {
        // The first page has next 1 and holds orders in states 1, 3 and 4, with times 3000, 2000
        // and 1000. The second page ends the list with one order in state 5.
        answers.on(LIST, ok(page(1,
                        order("1", 1, 3000, "大红袍", ",\"cTime\":1,\"orderInvalidTime\":999999999,\"killStatus\":1"),
                        order("2", 3, 2000, "金骏眉", ",\"deliverState\":0"),
                        order("3", 4, 1000, "白毫银针", ",\"goodsAppraiseButtonFlag\":2"))),
                ok(page(0, order("4", 5, 500, "铁观音", ""))));
        // form_type -1 is expected to reach the server as ordersDataType -1, as the first
        // assertion checks.
        MyOrderListActivity activity = Screens.open("/dy_module_yigou/MyOrderListPage", MyOrderListActivity.class,
                extras("form_type", -1, "backType", 1));
        // The state-4 order is the last row of the first page, so once its goods show, all three
        // rows have been bound.
        waitUntil(() -> shows(activity, "白毫银针"));

        assertTrue(answers.sent(LIST).get(0).contains("\"ordersDataType\":-1"));
        // Each state's label and buttons must appear. "¥48.00" is the state-4 order's total as
        // order() derives it.
        for (String s : new String[]{"大红袍", "待支付", "金骏眉", "待收货", "查看物流", "确认收货", "交易完成", "评价", "¥48.00"}) {
            assertTrue(s, shows(activity, s));
        }
        // A flash-sale order waiting for payment offers no cancel button.
        View cancel = activity.findViewById(R.id.order_cancel_btn);
        // Order 1 is awaiting payment and carries killStatus 1. With the list holding only one
        // cancel button id to find, this checks that the button is hidden for that order.
        assertEquals(View.GONE, cancel.getVisibility());

        // Called directly instead of scrolling, so the test depends only on the paging request and
        // not on layout.
        activity.onLoadMore();
        waitUntil(() -> shows(activity, "铁观音"));
        // The newest request is the second-page request.
        String next = answers.sent(LIST).get(answers.sent(LIST).size() - 1);
        // lastTime is the orderTime of the oldest order already shown. Times 3000, 2000 and 1000
        // give 1000.
        assertTrue(next, next.contains("\"lastTime\":1000"));
        // The state-5 order shows its cancelled label while the first page's rows stay, so the new
        // page was appended and did not replace the old one.
        assertTrue(shows(activity, "交易取消"));
        assertTrue(shows(activity, "大红袍"));
    }

    @Test
    public void confirmingReceiptSendsTheOrderAndReloadsTheList() {
        // Two answers for the same order: state 3 for the first load, then state 4 for the reload
        // that follows confirming receipt.
        answers.on(LIST, ok(page(0, order("2", 3, 2000, "金骏眉", ""))), ok(page(0, order("2", 4, 2000, "金骏眉", ""))));
        // Confirming receipt posts here, and an empty body counts as success.
        answers.on("/api/PE0409", ok("{}"));
        MyOrderListActivity activity = Screens.open("/dy_module_yigou/MyOrderListPage", MyOrderListActivity.class,
                extras("form_type", -1, "backType", 1));
        waitUntil(() -> shows(activity, "确认收货"));

        // With a single state-3 order, the right bottom button is its confirm-receipt button, as
        // the label check in the previous test shows.
        activity.findViewById(R.id.bottom_btn_right).performClick();
        // The click only asks a question: the request goes out after the dialog's right button is
        // pressed.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.right_tv);
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        // The list shows the completed label only after the second list answer arrives, which
        // proves the list was reloaded.
        waitUntil(() -> shows(activity, "交易完成"));

        String sent = answers.sent("/api/PE0409").get(0);
        // This endpoint receives form-style key=value pairs, while the list path receives JSON, so
        // the two tests match different formats.
        assertTrue(sent, sent.contains("orderId=2") && sent.contains("orderType=1"));
        assertFalse(shows(activity, "确认收货"));
    }

    @Test
    public void reopeningTheOrderListForOrdersAwaitingReceiptAsksForThem() {
        // The second answer serves the request made when the new intent arrives.
        answers.on(LIST, ok(page(0, order("1", 1, 3000, "大红袍", ""))), ok(page(0, order("2", 3, 2000, "金骏眉", ""))));
        MyOrderListActivity activity = Screens.open("/dy_module_yigou/MyOrderListPage", MyOrderListActivity.class,
                extras("form_type", -1, "backType", 1));
        waitUntil(() -> shows(activity, "大红袍"));

        // Delivers a new intent to the running screen, as when the list is opened again while it
        // is already on top. Only form_type changes.
        new android.app.Instrumentation().callActivityOnNewIntent(activity,
                new android.content.Intent().putExtra("form_type", 5));
        waitUntil(() -> shows(activity, "金骏眉"));
        String sent = answers.sent(LIST).get(answers.sent(LIST).size() - 1);
        // The request made for the new intent carries the new form_type as ordersDataType.
        assertTrue(sent, sent.contains("\"ordersDataType\":5"));
    }

    @Test
    public void aRefusedListAnswerShowsTheServerMessage() {
        // A refused answer with code "500" and a message. The screen is expected to show that
        // message as a toast.
        answers.on(LIST, fail("500", "订单服务繁忙"));
        Screens.open("/dy_module_yigou/MyOrderListPage", MyOrderListActivity.class, extras("form_type", 1, "backType", 1));
        waitUntil(() -> "订单服务繁忙".equals(ShopScreens.toast()));
        // Even when it fails, the first request still carries the opening form_type 1.
        assertTrue(answers.sent(LIST).get(0).contains("\"ordersDataType\":1"));
    }

    @Test
    public void recycleBinListsDeletedOrdersAndRestoresOne() {
        // The second answer is an empty page. After the only order is restored, the reload leaves
        // nothing to show.
        answers.on(LIST, ok(page(0, order("7", 4, 700, "正山小种", ""))), ok(page(0)));
        answers.on("/orderRecycle/revert", ok("{}"));
        OrderRecoveryListActivity activity = Screens.open("/dy_module_yigou/OrderRecoveryListPage",
                OrderRecoveryListActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "正山小种"));
        // The recycle bin asks the shared list path, marked with orderDeleteType 3.
        assertTrue(answers.sent(LIST).get(0).contains("\"orderDeleteType\":3"));

        // There is one row, so this is its restore button.
        activity.findViewById(R.id.recovery_btn).performClick();
        waitUntil(() -> "订单已还原".equals(ShopScreens.toast()));
        // The restore request sends the order id in a JSON body.
        assertTrue(answers.sent("/orderRecycle/revert").get(0).contains("\"orderId\":\"7\""));
        // The restored order no longer appears once the empty reload arrives.
        assertFalse(shows(activity, "正山小种"));
    }

    @Test
    public void pullingTheRecycleBinsListDownReloadsItsFirstPage() {
        // The first load shows two orders. The second answer holds a different order, so seeing it
        // proves the first page was asked for again.
        answers.on(LIST, ok(page(0, order("7", 4, 700, "正山小种", ""), order("8", 5, 600, "六堡茶", ""))),
                ok(page(0, order("9", 4, 900, "滇红", ""))));
        OrderRecoveryListActivity activity = Screens.open("/dy_module_yigou/OrderRecoveryListPage",
                OrderRecoveryListActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "六堡茶"));

        // A finger drags the first order down the screen and lets go.
        View row = ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0);
        // Takes the row's position in window coordinates, since the touches are dispatched to the
        // window's root view.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touches start at the centre of the row.
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, 16 ms apart, each 40 px lower than the start, for a total of 800 px down.
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        // Lifting at 340 ms and 800 px down ends the pull.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 340, android.view.MotionEvent.ACTION_UP, x, y + 800, 0));
        // Lets the refresh indicator's animation and posted callbacks run so that the refresh
        // fires.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        waitUntil(() -> shows(activity, "滇红"));
        // The second request has no lastTime, so it asks for the first page again and not for the
        // next one.
        assertFalse(answers.sent(LIST).get(1).contains("lastTime"));
        // The reloaded page replaces the old rows instead of being added to them.
        assertFalse(shows(activity, "正山小种"));
    }

    @Test
    public void aRatingCanBePublishedOnlyOnceEachGoodsHasText() {
        // Beans hold only a goods name. The screen needs no server answer to list them.
        java.util.ArrayList<com.dalsanor.withbiz.bean.GoodsAppraiseBean> goods = new java.util.ArrayList<>();
        for (String name : new String[]{"大益普洱饼", "金针白莲"}) {
            com.dalsanor.withbiz.bean.GoodsAppraiseBean one = new com.dalsanor.withbiz.bean.GoodsAppraiseBean();
            one.setGoodsName(name);
            goods.add(one);
        }
        // The goods list travels as a serializable extra, next to the order id and number.
        Bundle extras = extras("order_id", "o1", "order_no", "N1", "logistics_appraise_flag", 1);
        extras.putSerializable("goods_list", goods);
        Activity rating = Screens.open("/dy_module_yigou/PublishGoodsRating",
                com.zaldenor.yigou.activity.PublishGoodsRatingActivity.class, extras);
        waitUntil(() -> shows(rating, "金针白莲"));
        RecyclerView rows = rating.findViewById(R.id.rv);
        View publish = rating.findViewById(R.id.tv_pulish);
        // With both comments empty, publishing stays disabled.
        assertFalse(publish.isEnabled());

        ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_comment)).setText("茶汤醇厚");
        // One comment out of two is not enough: every goods line needs text.
        assertFalse(publish.isEnabled());
        ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_comment)).setText("回甘明显");
        // The second text fills the last empty comment, and only then does the button become
        // enabled.
        assertTrue(publish.isEnabled());
    }

    @Test
    public void logisticsScreenShowsTheShipmentAndItsTimeline() {
        // One shipment with its state, carrier, tracking number and a one-entry timeline.
        answers.on("/api/PE0412", ok("{\"shipInfo\":[{\"state\":\"运输中\",\"source\":\"顺丰速运\",\"shipNo\":\"SF100\","
                + "\"timeLine\":[{\"content\":\"快件已到达杭州\",\"time\":\"2026-12-01 10:00\"}]}]}"));
        // orderId is expected to reach the server as bizId, and type as type, as the last
        // assertion checks.
        LogisticsInfoActivity activity = Screens.open("/dy_module_yigou/LogisticsInfoPage", LogisticsInfoActivity.class,
                extras("orderId", "2", "type", 1));
        waitUntil(() -> shows(activity, "SF100") && shows(activity, "顺丰速运"));
        assertTrue(shows(activity, "运输中"));
        assertTrue(shows(activity, "快件已到达杭州"));
        String sent = answers.sent("/api/PE0412").get(0);
        // This endpoint receives key=value pairs.
        assertTrue(sent, sent.contains("bizId=2") && sent.contains("type=1"));
    }

    @Test
    public void logisticsOpenedForASecondShipmentShowsTheOnlyOneTheServerReturns() {
        // The server again returns a single shipment.
        answers.on("/api/PE0412", ok("{\"shipInfo\":[{\"state\":\"运输中\",\"source\":\"顺丰速运\",\"shipNo\":\"SF100\","
                + "\"timeLine\":[{\"content\":\"快件已到达杭州\",\"time\":\"2026-12-01 10:00\"}]}]}"));
        // index 1 asks for a second shipment that the answer does not hold. The screen must still
        // show the only one instead of failing on the missing index.
        LogisticsInfoActivity activity = Screens.open("/dy_module_yigou/LogisticsInfoPage", LogisticsInfoActivity.class,
                extras("orderId", "2", "type", 1, "index", 1));
        waitUntil(() -> shows(activity, "SF100") && shows(activity, "快件已到达杭州"));
    }

    @Test
    public void carriersAreSortedByInitialWithOtherLastAndTheTappedOneIsReturned() {
        // Three carriers given out of order, with initials Y, S and E in their simplify field.
        answers.on("/api/PE0612", ok("{\"result\":[{\"code\":\"YT\",\"id\":\"2\",\"name\":\"圆通速递\",\"simplify\":\"Y\"},"
                + "{\"code\":\"SF\",\"id\":\"1\",\"name\":\"顺丰速运\",\"simplify\":\"S\"},"
                + "{\"code\":\"EMS\",\"id\":\"3\",\"name\":\"中国邮政\",\"simplify\":\"E\"}]}"));
        SelectedLogisticsActivity activity = Screens.open("/dy_module_yigou/selectedLogisticsPage",
                SelectedLogisticsActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "顺丰速运"));

        List<String> texts = Screens.texts(activity.findViewById(R.id.recycle_view));
        // The "other carrier" entry is not in the answer, so the screen adds it itself.
        int e = texts.indexOf("中国邮政"), sf = texts.indexOf("顺丰速运"), yt = texts.indexOf("圆通速递"), other = texts.indexOf("其他快递");
        // The expected order is E, S, Y by initial, with the added other-carrier entry last.
        assertTrue(texts.toString(), e < sf && sf < yt && yt < other);

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // After sorting, adapter position 1 is the carrier with initial S, which the assertions
        // below expect to be returned.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The picked carrier comes back whole as a serializable bean under sel_logisticsBean.
        LogisticsBean chosen = (LogisticsBean) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("sel_logisticsBean");
        assertEquals("顺丰速运", chosen.getName());
    }

    @Test
    public void orderDetailShowsTheOrderAndDeletingItMovesItToTheRecycleBin() {
        // A completed order that can be deleted and returns 5 in currency. The answer also holds
        // the delivery details the screen shows.
        answers.on("/api/PE0408", ok("{\"orderDetailVo\":{\"orderId\":\"5\",\"orderNo\":\"N5\",\"state\":4,\"orderType\":1,"
                + "\"shipName\":\"李四\",\"shipTel\":\"13900139000\",\"shipAddr\":\"杭州市西湖区\",\"deletableFlag\":1,"
                + "\"retrieveZaldenorCurrency\":5,\"orderGoods\":[{\"id\":\"g5\",\"name\":\"龙井\",\"number\":1}]}}"));
        // Deleting moves the order to the recycle bin through this path.
        answers.on("/orderRecycle/recycle", ok("{}"));
        Activity activity = Screens.open("/dy_module_yigou/OrderGoodsDetailsPage",
                com.zaldenor.yigou.activity.OrderGoodsDetailsActivity.class, extras("orderId", "5"));
        // Waits for both the address block and the state label, which come from the same answer.
        waitUntil(() -> shows(activity, "李四") && shows(activity, "交易完成"));
        assertTrue(shows(activity, "杭州市西湖区"));
        // The returned 5 is shown with two decimals and a plus sign: "+5.00".
        assertTrue(shows(activity, "+5.00受益券"));
        // The detail request receives orderId as a key=value pair.
        assertTrue(answers.sent("/api/PE0408").get(0).contains("orderId=5"));

        activity.findViewById(R.id.tv_delete_order).performClick();
        // Deleting asks first. The right button of the dialog is the delete button.
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_right);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Once the recycle call succeeds, the detail screen closes itself.
        waitUntil(activity::isFinishing);
        assertEquals("删除订单成功", ShopScreens.toast());
        // The recycle request sends the order id in a JSON body, unlike the detail request.
        assertTrue(answers.sent("/orderRecycle/recycle").get(0).contains("\"orderId\":\"5\""));
    }

    @Test
    public void tappingAnOrdersFlashSaleGoodsLoadsItThenOpensItsLimitedGoodsPage() {
        // The goods line carries killStatus 1 and rule r1, which send the tap to the limited goods
        // page.
        answers.on("/api/PE0408", ok("{\"orderDetailVo\":{\"orderId\":\"5\",\"orderNo\":\"N5\",\"state\":4,\"orderType\":1,"
                + "\"orderGoods\":[{\"id\":\"g5\",\"goodsId\":\"g5\",\"productId\":\"p5\",\"ruleId\":\"r1\",\"killStatus\":1,"
                + "\"name\":\"龙井\",\"number\":1}]}}"));
        // The goods answer's spec refPid matches the order line's productId p5, and its rule id
        // matches r1.
        answers.on("/api/K0002", ok("{\"goodsDetail\":{\"id\":\"g5\",\"spec\":[{\"refPid\":\"p5\"}],\"property\":[]},"
                + "\"memberInfo\":{},\"rule\":{\"ruleId\":\"r1\",\"endDate\":4102444800000}}"));
        Activity activity = Screens.open("/dy_module_yigou/OrderGoodsDetailsPage",
                com.zaldenor.yigou.activity.OrderGoodsDetailsActivity.class, extras("orderId", "5"));
        waitUntil(() -> shows(activity, "龙井"));
        ArrayList<View> name = new ArrayList<>();
        // Finds the name's text view, then climbs to the goods row that owns the click. The climb
        // only ends if the name sits inside such a row.
        activity.getWindow().getDecorView().findViewsWithText(name, "龙井", View.FIND_VIEWS_WITH_TEXT);
        View row = name.get(0);
        while (!(row instanceof OrderDetailGoodsView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The goods are loaded before the page opens, so this request comes first.
        waitUntil(() -> !answers.sent("/api/K0002").isEmpty());
        String sent = answers.sent("/api/K0002").get(0);
        assertTrue(sent, sent.contains("ruleId=r1") && sent.contains("goodsId=g5"));
        // Routes reports the next intent started from the application.
        Intent limited = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(GoodsDetailsActivity4Limited.class.getName(), limited.getComponent().getClassName());
        // The rule id is passed on to the limited goods page.
        assertEquals("r1", limited.getStringExtra("ruleId"));
    }

    @Test
    public void cancelOrderQuestionOpenWhenTheScreenTurnsIsClosed() {
        // A bare FragmentActivity hosts the dialog, so only the dialog's own handling of
        // recreation is tested.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Shown under a tag, so the fragment manager can look it up after recreation.
        new CancleOrderDialog().show(host.get().getSupportFragmentManager(), "cancelOrder");
        // Runs the pending fragment transaction so the dialog is really showing before the
        // recreate.
        ShadowLooper.idleMainLooper();

        host.recreate(); // as when the device is turned: what confirming does cannot come back with the dialog
        // Passes only once the recreated host no longer holds a fragment with that tag, which
        // means the dialog was dismissed and not restored.
        waitUntil(() -> host.get().getSupportFragmentManager().findFragmentByTag("cancelOrder") == null);
    }
}
