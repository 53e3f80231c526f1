/*
 * Robolectric tests for smaller shop screens: the tea-storage fee text and saving an order's tea,
 * the treasure box detail with its batches and shipment link, the goods comments list, publishing
 * a rating, and the rush-purchase qualification page. Each test registers server answers on the
 * Answers rule, opens its screen, waits for the expected text, then checks the request texts and,
 * where the screen moves on, the next started intent reported by Routes. The treasure box detail
 * is started directly through Robolectric instead of by route.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static com.zaldenor.yigou.ShopScreens.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsanor.withbiz.bean.GoodsAppraiseBean;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.MyGoodsCommentActivity;
import com.zaldenor.yigou.activity.PublishGoodsRatingActivity;
import com.zaldenor.yigou.activity.QualificationAuditActivity;
import com.zaldenor.yigou.activity.SaveTeaFeeIntroActivity;
import com.zaldenor.yigou.activity.SaveToActivity;
import com.zaldenor.yigou.activity.TreasureBoxDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The remaining shop screens: stored-tea pages, treasure boxes, ratings and the rush qualification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class OtherShopScreensTest {
    /**
     * A fresh answers rule per test. It records each request sent to a registered path.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        // Routes is set up on the application before each test, since some tests read the intents
        // that screens start through it.
        Routes.init(RuntimeEnvironment.getApplication());
        ShopScreens.signIn();
    }

    /** The texts of the rows the screen's list shows, laid out at the screen's size. */
    private static java.util.List<String> rows(android.app.Activity activity) {
        // A RecyclerView that has never been laid out binds no rows. Measuring and laying it out
        // at a fixed 1200 by 4000 makes it bind enough rows for their texts to be read.
        android.view.View list = activity.findViewById(R.id.recyclerview);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1200, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 4000);
        return Screens.texts(list);
    }

    @Test
    public void saveTeaFeeIntroShowsTheServersText() {
        // The introduction text is read from basicData.saveTeaFeeInfo1.
        answers.on("/PE1301", ok("{\"basicData\":{\"saveTeaFeeInfo1\":\"存茶费每年10元\"}}"));
        SaveTeaFeeIntroActivity intro = Screens.open("/dy_module_yigou/SaveTeaFeeIntroPage", SaveTeaFeeIntroActivity.class, new Bundle());
        // Compares the exact text of the introduction view, not just any text on the screen.
        waitUntil(() -> "存茶费每年10元".equals(((TextView) intro.findViewById(R.id.save_tea_fee_introduce)).getText().toString()));
    }

    @Test
    public void savingTheOrdersTeaOnceConfirmedOpensTheStoredTea() {
        answers.on("/PE0801", ok("{}"));
        SaveToActivity save = Screens.open("/dy_module_yigou/SaveToPage", SaveToActivity.class, extras("orderId", "o1"));
        // The commit button only asks for confirmation. No request is sent yet, as the next line
        // checks.
        save.findViewById(R.id.commit_btn).performClick();
        assertTrue(answers.sent("/PE0801").isEmpty());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.yes)).performClick();
        // The request goes out only after the dialog's yes button.
        waitUntil(() -> !answers.sent("/PE0801").isEmpty());
        assertTrue(answers.sent("/PE0801").get(0).contains("orderId=o1"));
        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        // The screen that opens next is told, through this boolean extra, that it was started from
        // the save screen.
        assertTrue(next.getBooleanExtra("where_SaveToActivity", false));
    }

    @Test
    public void treasureBoxDetailShowsTheFirstBoxsGoods() {
        // Two boxes, each with one goods line. The first box's goods are expected to show first.
        answers.on("/PE1204", ok("{\"boxDetail\":[{\"shipTime\":0,\"boxGoods\":[{\"name\":\"大益普洱饼\",\"number\":1}]},"
                + "{\"shipTime\":0,\"boxGoods\":[{\"name\":\"大益红茶\",\"number\":1}]}]}"));
        // The box list starts the detail by its class, with the box order's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreasureBoxDetailActivity.class).putExtra("orderId", "b1");
        // Started by class with the intent the box list would send, not through a route.
        TreasureBoxDetailActivity detail = Robolectric.buildActivity(TreasureBoxDetailActivity.class, intent).setup().get();
        // Goods rows are read after a layout pass, since the plain text lookup does not reach
        // unbound rows.
        waitUntil(() -> rows(detail).contains("大益普洱饼"));
        // The screen shows a tab for the second batch.
        assertTrue(shows(detail, "第二批"));
        // orderId is expected to reach the server as boxOrderId.
        assertTrue(answers.sent("/PE1204").get(0).contains("boxOrderId=b1"));
    }

    @Test
    public void treasureBoxDetailsEarlierBatchOpensItsShipmentFromTheLogisticsButton() {
        // Only the second entry in boxDetail carries shipInfo.
        answers.on("/PE1204", ok("{\"boxDetail\":[{\"shipTime\":0,\"boxGoods\":[{\"name\":\"大益普洱饼\",\"number\":1}]},"
                + "{\"shipTime\":0,\"shipInfo\":{\"shipNo\":\"SF100\"},\"boxGoods\":[{\"name\":\"大益红茶\",\"number\":1}]}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreasureBoxDetailActivity.class).putExtra("orderId", "b1");
        TreasureBoxDetailActivity detail = Robolectric.buildActivity(TreasureBoxDetailActivity.class, intent).setup().get();
        // Tabs are matched by their labels.
        waitUntil(() -> shows(detail, "第一批"));
        ArrayList<android.view.View> tab = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(tab, "第一批", android.view.View.FIND_VIEWS_WITH_TEXT);
        // The tab labelled as the first batch shows the second entry of boxDetail, the one holding
        // shipInfo, as the rows below confirm.
        tab.get(0).performClick();
        waitUntil(() -> rows(detail).contains("大益红茶"));
        // The logistics button passes that batch's shipInfo on whole, and not an order id.
        detail.findViewById(R.id.skip2box).performClick();
        Intent shipment = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals("com.zaldenor.yigou.activity.LogisticsInfoActivity", shipment.getComponent().getClassName());
        assertEquals("SF100", ((com.dalsanor.withbiz.bean.ShipInfoBean) shipment.getSerializableExtra("shipInfoBean")).getShipNo());
    }

    @Test
    public void myGoodsCommentsShowTheRatedGoodsAndTheirStars() {
        // One rated goods with four stars and no next page.
        answers.on("/getMyAppraisePage", ok("{\"result\":[{\"goodsName\":\"大益普洱饼\",\"goodsSpec\":\"357克\",\"starRate\":4}],"
                + "\"paged\":{\"next\":0}}"));
        MyGoodsCommentActivity comments = Screens.open("/dy_module_yigou/MyGoodsCommentPage", MyGoodsCommentActivity.class,
                extras("orderId", "o1"));
        // Four stars are expected to show the word 好.
        waitUntil(() -> shows(comments, "大益普洱饼") && shows(comments, "好"));
        // Only the order id's presence in the request is checked, not the key it is sent under.
        assertTrue(answers.sent("/getMyAppraisePage").get(0).contains("o1"));
    }

    @Test
    public void publishRatingListsTheOrdersGoods() {
        GoodsAppraiseBean goods = new GoodsAppraiseBean();
        goods.setGoodsName("大益普洱饼");
        goods.setGoodsSpec("357克");
        ArrayList<GoodsAppraiseBean> list = new ArrayList<>();
        list.add(goods);
        // The order id, order number and goods list are the extras the rating screen reads. No
        // server answer is needed to list the goods.
        Bundle extras = extras("order_id", "o1");
        extras.putString("order_no", "N1");
        extras.putSerializable("goods_list", list);
        PublishGoodsRatingActivity rating = Screens.open("/dy_module_yigou/PublishGoodsRating", PublishGoodsRatingActivity.class, extras);
        waitUntil(() -> shows(rating, "大益普洱饼"));
    }

    @Test
    public void qualificationAuditShowsTheRulesAndWhyTheUserCannotBook() {
        // bookingStatus 1 together with an empty ruleRow list. The expected button text says the
        // user does not meet the conditions.
        answers.on("/api/YY1001", ok("{\"activityTitle\":\"春茶抢购\",\"bookingStatus\":1,"
                + "\"rushRuleDetail\":{\"ruleInfo\":\"每人限购一饼\",\"ruleRow\":[]}}"));
        QualificationAuditActivity audit = Screens.open("/dy_module_yigou/QualificationAuditPage", QualificationAuditActivity.class,
                extras("activityId", "act1"));
        waitUntil(() -> shows(audit, "春茶抢购"));
        // The rule text is taken straight from rushRuleDetail.ruleInfo.
        assertEquals("每人限购一饼", ((TextView) audit.findViewById(R.id.tv_ruleExplain)).getText().toString());
        assertEquals("您暂不符合本场申购条件", ((TextView) audit.findViewById(R.id.btn_des)).getText().toString());
        // The activity id reaches the server as a key=value pair.
        assertTrue(answers.sent("/api/YY1001").get(0).contains("activityId=act1"));
    }
}
