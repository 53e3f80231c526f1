/*
 * Exercises the after-sale list, detail, goods choice and customer-service entry against answers
 * registered per server path. afterSale builds one after-sale as JSON, used both as a list row and
 * as a detail result, so its state, type, shipped flag and refund amounts decide what each screen
 * shows. Most tests open a screen by route, wait on the main looper until the answer is drawn,
 * then act and check the recorded request bodies, toasts or whether the screen is finishing.
 * openDetail and confirmCancel hold the shared steps that reach and confirm the cancel dialog.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.home.Screens;
import androidx.fragment.app.FragmentActivity;
import com.zaldenor.yigou.activity.AfterSaleListActivity;
import com.zaldenor.yigou.activity.AfterSaleSelectGoodsActivity;
import com.zaldenor.yigou.customview.AfterSaleCommitShipDialog;
import com.zaldenor.yigou.viewmodel.AfterSaleListViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.zaldenor.yigou.api.service.QYKFService;
import com.dalsanor.withbiz.bean.AfterSaleGoodsTotalBean;
import com.dalsanor.withbiz.bean.OrderGoodsBean;
import com.torvomex.utils.GsonUtils;
import android.app.Activity;
import org.robolectric.Shadows;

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

/** The after-sale list and detail screens: state texts, refund totals, paging and cancelling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class AfterSaleScreensTest {
    /**
     * Answers runs the server per test and keeps each request body, so later assertions can read
     * what a screen sent.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        // Unlike the other test classes, setUp only signs in; tests that reach ARouter without
        // Screens.open call Routes.init themselves.
        ShopScreens.signIn();
    }

    /**
     * The id also names the order (o plus id) and the single goods (g plus id); state, type and
     * orderDeliveryStatusSnapshot go in as raw numbers, and the amounts as doubles, so 12.5 is
     * written 12.5 and 99 as 99.0.
     */
    private static String afterSale(String id, int state, int type, int shipped, double amount, double coin, String goods) {
        return "{\"orderId\":\"o" + id + "\",\"afterSaleId\":\"" + id + "\",\"state\":" + state + ",\"type\":" + type
                + ",\"orderDeliveryStatusSnapshot\":" + shipped + ",\"refundAmount\":" + amount + ",\"refundCoinAmount\":" + coin
                + ",\"orderGoodssVoList\":[{\"id\":\"g" + id + "\",\"name\":\"" + goods + "\",\"number\":1}]}";
    }

    @Test
    public void listShowsEachAfterSaleStateAndItsRefundAndLoadsTheNextPage() {
        // Two answers queued for PE0606: the first page with next 1, then page two with next 0;
        // the dispatcher hands them out in order and repeats the last for any further request.
        answers.on("/api/PE0606",
                ok("{\"result\":[" + afterSale("1", 1, 2, 0, 12.5, 3, "大红袍") + "," + afterSale("2", 6, 1, 1, 99, 0, "金骏眉")
                        + "],\"paged\":{\"totalItems\":3,\"totalPages\":2,\"pageNum\":1,\"next\":1}}"),
                ok("{\"result\":[" + afterSale("3", 1, 7, 1, 0, 0, "白茶") + "],\"paged\":{\"totalItems\":3,\"totalPages\":2,\"pageNum\":2,\"next\":0}}"));
        AfterSaleListActivity activity = Screens.open("/dy_module_yigou/afterSaleListPage", AfterSaleListActivity.class, new Bundle());
        // 金骏眉 is the last row of page one, so once it shows the whole first page has been drawn.
        waitUntil(() -> shows(activity, "金骏眉"));

        assertTrue(shows(activity, "退款中"));
        // Row 1 refunds 12.5 in money plus 3 in coins, each shown with two decimals.
        assertTrue(shows(activity, "¥12.50+3.00受益券"));
        assertTrue(shows(activity, "售后完成"));
        // Row 2 has no coins, so only the money amount 99.00 is shown.
        assertTrue(shows(activity, "¥99.00"));
        // List request bodies are JSON, so the page number is matched as a JSON pair; the first
        // request asks for page 1.
        assertTrue(answers.sent("/api/PE0606").get(0).contains("\"pageIndex\":1"));

        // Calls the activity's load-more hook directly instead of scrolling the list.
        activity.onLoadMore();
        waitUntil(() -> shows(activity, "白茶"));
        assertTrue(answers.sent("/api/PE0606").get(1).contains("\"pageIndex\":2"));
        assertTrue(shows(activity, "换货申请"));
        // Page two is added to page one, not put in its place: a row from the first page is still
        // shown.
        assertTrue(shows(activity, "大红袍"));
    }

    @Test
    public void anEmptyNextPageKeepsTheListedAfterSalesOnScreen() {
        // Page one has a single row and next 1; page two comes back empty with next 0.
        answers.on("/api/PE0606",
                ok("{\"result\":[" + afterSale("1", 1, 2, 0, 12.5, 0, "大红袍") + "],\"paged\":{\"next\":1}}"),
                ok("{\"result\":[],\"paged\":{\"next\":0}}"));
        AfterSaleListActivity activity = Screens.open("/dy_module_yigou/afterSaleListPage", AfterSaleListActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "大红袍"));

        // Gets the same ViewModel the activity holds, so the test can tell when page two was
        // handled although nothing new appears on screen.
        AfterSaleListViewModel replies = new ViewModelProvider(activity).get(AfterSaleListViewModel.class);
        activity.onLoadMore();
        // The page index reaching 2 marks the empty answer as processed.
        waitUntil(() -> replies.getAfterSaleList().getValue().getPageIndex() == 2);
        assertTrue(shows(activity, "大红袍"));
        // An empty page after a filled one must keep the list shown and its empty layout hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_layout).getVisibility());
    }

    /**
     * Registers the detail answer, opens the detail for after-sale 1 and waits until either cancel
     * label shows, which marks the detail as drawn whatever its state.
     */
    private FragmentActivity openDetail(String detail) {
        answers.on("/api/PE0607", ok("{\"result\":" + detail + "}"));
        Bundle extras = new Bundle();
        extras.putString("afterSaleId", "1");
        FragmentActivity activity = Screens.open("/dy_module_yigou/AfterSaleDetailPage",
                com.zaldenor.yigou.activity.AfterSaleDetailActivity.class, extras);
        waitUntil(() -> shows(activity, "取消退款") || shows(activity, "取消售后"));
        return activity;
    }

    /**
     * Taps cancel, lets the main looper show the dialog under the tag cancel_dialog, checks that
     * its title is about cancelling the refund, then confirms.
     */
    private void confirmCancel(FragmentActivity activity) {
        activity.findViewById(R.id.cancel_apply).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel_dialog");
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.title_tv)).getText().toString().startsWith("确认取消退款"));
        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();
    }

    @Test
    public void unshippedRefundShowsRefundingAndCancellingItClosesTheScreen() {
        // State 1, type 2, not shipped: the detail shows the refunding text and offers reapplying.
        FragmentActivity activity = openDetail(afterSale("1", 1, 2, 0, 12.5, 0, "大红袍"));
        // The detail request carries the id taken from the extras.
        assertTrue(answers.sent("/api/PE0607").get(0).contains("\"id\":\"1\""));
        assertEquals("退款中", ((TextView) activity.findViewById(R.id.afterSale_state)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.modify_reapply_btn).getVisibility());

        // Answers can be added mid-test: byPath is a concurrent map read on each request.
        answers.on("/api/PE0604", ok("{\"result\":true}"));
        confirmCancel(activity);
        waitUntil(activity::isFinishing);
        String sent = answers.sent("/api/PE0604").get(0);
        // The cancel body names the after-sale and sends a startChannel of 5.
        assertTrue(sent, sent.contains("\"id\":\"1\"") && sent.contains("\"startChannel\":5"));
    }

    @Test
    public void reapplyingWhenTheOrdersGoodsCannotBeFetchedSaysTheNetworkFailed() {
        FragmentActivity activity = openDetail(afterSale("1", 1, 2, 0, 12.5, 0, "大红袍"));
        // PE0613 says the after-sale may be submitted again, so the tap goes on to fetch the
        // order's goods.
        answers.on("/api/PE0613", ok("{\"result\":{\"canReSubmit\":true}}"));
        // /api/PE0601, the order's goods for the new application, is not served: the server says 404.
        ShopScreens.waitOutTapGuard();
        activity.findViewById(R.id.modify_reapply_btn).performClick();
        // Exactly one PE0601 request is made; with no answer registered it gets a 404, which the
        // screen reports as a network failure.
        waitUntil(() -> answers.sent("/api/PE0601").size() == 1);
        waitUntil(() -> "网络异常".equals(ShopScreens.toast()));
    }

    @Test
    public void cancellingAnAlreadyCancelledAfterSaleSaysSoAndCloses() {
        FragmentActivity activity = openDetail(afterSale("1", 1, 2, 0, 12.5, 0, "大红袍"));
        // The cancel fails with code 433; the screen shows its own text, not the server's message,
        // and then closes.
        answers.on("/api/PE0604", fail("433", "已取消"));
        confirmCancel(activity);
        waitUntil(activity::isFinishing);
        assertEquals("售后单已取消，请勿重复提交", ShopScreens.toast());
    }

    @Test
    public void shippedReturnOffersCancellingTheAfterSaleAndAFailedCancelReloads() {
        // State 2, type 1, shipped: the state and cancel labels switch to the after-sale wording.
        FragmentActivity activity = openDetail(afterSale("1", 2, 1, 1, 30, 0, "大红袍"));
        assertEquals("售后中", ((TextView) activity.findViewById(R.id.afterSale_state)).getText().toString());
        assertEquals("取消售后", ((TextView) activity.findViewById(R.id.cancel_apply)).getText().toString());
        // State 2 has been accepted: it can no longer be started again.
        assertEquals(View.GONE, activity.findViewById(R.id.modify_reapply_btn).getVisibility());

        // A failure with another code shows the server's message instead and keeps the screen
        // open.
        answers.on("/api/PE0604", fail("500", "售后处理中"));
        activity.findViewById(R.id.cancel_apply).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel_dialog");
        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> "售后处理中".equals(ShopScreens.toast()));
        // A second PE0607 request is the detail reloading after the failed cancel.
        waitUntil(() -> answers.sent("/api/PE0607").size() == 2);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelDialogOpenWhenTheScreenTurnsIsClosed() {
        answers.on("/api/PE0607", ok("{\"result\":" + afterSale("1", 1, 2, 0, 12.5, 0, "大红袍") + "}"));
        Routes.init(RuntimeEnvironment.getApplication());
        // The page is built by hand instead of through Screens.open so its controller stays at
        // hand for recreate.
        ARouter.getInstance().build("/dy_module_yigou/AfterSaleDetailPage").withString("afterSaleId", "1").navigation();
        ActivityController<com.zaldenor.yigou.activity.AfterSaleDetailActivity> page = Robolectric.buildActivity(
                com.zaldenor.yigou.activity.AfterSaleDetailActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        waitUntil(() -> shows(page.get(), "取消退款"));
        page.get().findViewById(R.id.cancel_apply).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("cancel_dialog") != null);

        page.recreate(); // as when the device is turned: the dialog's confirm action cannot come back with it
        // After recreation the restored dialog is dismissed; waitUntil runs the looper until its
        // tag is gone.
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("cancel_dialog") == null);
    }

    @Test
    public void returnShipmentFormOpenWhenTheScreenTurnsIsClosedWithoutSending() {
        // A bare FragmentActivity hosts the form, so neither an after-sale screen nor a server
        // answer is needed.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new AfterSaleCommitShipDialog().show(host.get().getSupportFragmentManager(), "commitShip");
        ShadowLooper.idleMainLooper();

        host.recreate(); // as when the device is turned: where the carrier and number go cannot come back with the form
        waitUntil(() -> host.get().getSupportFragmentManager().findFragmentByTag("commitShip") == null);
    }

    @Test
    public void choosingGoodsForAfterSaleShowsASpecThatHoldsAPercentSign() {
        // The spec holds a percent sign, and the row must show it followed by x and the piece
        // count 2.
        AfterSaleGoodsTotalBean total = GsonUtils.fromJson("{\"orderGoodsList\":[{\"id\":\"g1\",\"name\":\"大红袍\","
                + "\"specValue\":\"含茶量100%\",\"returnWarehouseId\":\"w1\",\"aftersalesGoodsNums\":2,"
                + "\"goodsApportionInfo\":{\"amountApportion\":[10.0,20.0]}}]}", AfterSaleGoodsTotalBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("after_sale_total", total);
        AfterSaleSelectGoodsActivity activity = Screens.open("/dy_module_yigou/GoodsAfterSalePage", AfterSaleSelectGoodsActivity.class, extras);
        assertTrue(shows(activity, "含茶量100%x2"));
    }

    @Test
    public void choosingGoodsForAfterSaleShowsTheRefundOfTheChosenPiecesAndReturnsThem() {
        // g1 has two pieces with money shares 10 and 20, coin shares 0 and 1.5, and a diffAmount
        // of 0.5; g2 has one piece with a share of 8.
        AfterSaleGoodsTotalBean total = GsonUtils.fromJson("{\"orderGoodsList\":["
                + "{\"id\":\"g1\",\"name\":\"大红袍\",\"returnWarehouseId\":\"w1\",\"aftersalesGoodsNums\":2,\"goodsApportionInfo\":{\"amountApportion\":[10.0,20.0],"
                + "\"coinApportion\":[0,1.5],\"diffAmount\":0.5}},"
                + "{\"id\":\"g2\",\"name\":\"金骏眉\",\"returnWarehouseId\":\"w1\",\"aftersalesGoodsNums\":1,\"goodsApportionInfo\":{\"amountApportion\":[8.0]}}]}",
                AfterSaleGoodsTotalBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("after_sale_total", total);
        AfterSaleSelectGoodsActivity activity = Screens.open("/dy_module_yigou/GoodsAfterSalePage", AfterSaleSelectGoodsActivity.class, extras);

        // Unchosen goods count all their pieces: the refund is the share of the last piece.
        assertTrue(shows(activity, "¥20.00+受益券1.50"));
        // g2 has a single piece, so its whole share 8.00 is shown, with no coin part since none is
        // given.
        assertTrue(shows(activity, "¥8.00"));
        activity.findViewById(R.id.btn_next).performClick();
        // With no goods chosen, next does not finish the screen.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.goods_check_layout).performClick();
        // The tap guard is waited out so the next tap is not ignored as too quick after the row
        // tap.
        ShopScreens.waitOutTapGuard();
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        AfterSaleGoodsTotalBean back = (AfterSaleGoodsTotalBean) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("after_sale_total");
        OrderGoodsBean first = back.getOrderGoodsList().get(0);
        assertEquals(1, first.isSelected);
        // The chosen g1 comes back with both pieces and the last piece's shares, 20.0 money and
        // 1.5 coins, as its final amounts, while g2 stays unchosen.
        assertEquals(2, first.currentNumber);
        assertEquals(20.0, first.afterFinalPrice, 0.001);
        assertEquals(1.5, first.afterFinalCoin, 0.001);
        assertEquals(0, back.getOrderGoodsList().get(1).isSelected);
    }

    @Test
    public void customerServiceAfterSaleOfAReceivedOrderOffersTheAfterSaleTypes() {
        // This test opens no screen through Screens.open, so it sets up the routes itself before
        // using ARouter.
        Routes.init(RuntimeEnvironment.getApplication());
        // The order detail answer gives state 3; PE0601 then answers with one goods that can go to
        // after-sale.
        answers.on("/api/PE0408", ok("{\"orderDetailVo\":{\"orderId\":\"o1\",\"state\":3}}"));
        answers.on("/api/PE0601", ok("{\"orderId\":\"o1\",\"orderGoodsList\":[{\"id\":\"g1\",\"name\":\"大红袍\",\"aftersalesGoodsNums\":1}]}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The service is reached through ARouter by its path and cast to QYKFService.
        QYKFService service = (QYKFService) ARouter.getInstance().build("/dy_module_yigou/QYKFService").navigation();
        service.showAfterSalePage(host, "u1", "s1", "o1");
        // Waits first for the single PE0601 request, then for a showing dialog whose texts include
        // the type choice title.
        waitUntil(() -> answers.sent("/api/PE0601").size() == 1);
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains("选择售后类型");
        });
    }
}
