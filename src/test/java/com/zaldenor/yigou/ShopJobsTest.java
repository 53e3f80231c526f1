package com.zaldenor.yigou;

import static com.zaldenor.yigou.ShopScreens.ok;
import static com.zaldenor.yigou.ShopScreens.shows;
import static com.zaldenor.yigou.ShopScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvevan.dayi.testing.Routes;
import com.dorvevan.dayi.testing.Server;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.GoodsCategoryActivity;
import com.zaldenor.yigou.activity.GoodsRatingActivity;
import com.zaldenor.yigou.activity.LuckyCloverActivity;
import com.zaldenor.yigou.activity.MyLotsCodeActivity;
import com.zaldenor.yigou.activity.PayActivity4Recharge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockWebServer;

/** Shop screens on the server's answers: categories, ratings, lots codes, lucky clover, recharge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class ShopJobsTest {
    private MockWebServer server;
    private final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() throws Exception {
        Routes.init(RuntimeEnvironment.getApplication());
        server = Server.start();
        server.setDispatcher(answers);
        ShopScreens.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    private static String goods(String id, String name) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"shopItemType\":1,\"finalPrice\":88}";
    }

    @Test
    public void categoryListsTheServersGoodsUnderItsName() {
        answers.on("/api/PE0203app", ok("{\"goodsList\":[" + goods("g1", "大益普洱饼") + "," + goods("g2", "大益普洱沱")
                + "],\"paged\":{\"totalItems\":2,\"totalPages\":1,\"pageNum\":1},\"cateDetail\":{\"categoryName\":\"普洱茶\"}}"));
        Activity activity = ShopScreens.open("/dy_module_yigou/GoodsCategoryPage", GoodsCategoryActivity.class,
                extras("categoryId", "c1", "categoryName", "茶"));
        waitUntil(() -> shows(activity, "大益普洱沱"));
        assertTrue(shows(activity, "大益普洱饼"));
        assertTrue(shows(activity, "普洱茶"));
        assertTrue(answers.sent("/api/PE0203app").get(0).contains("cateId=c1"));
    }

    @Test
    public void ratingCentreListsTheGoodsWaitingForARating() {
        answers.on("/api/PE0418", ok("{\"orderList\":[{\"orderId\":\"1\",\"orderNo\":\"N1\",\"orderTime\":1767225600000,"
                + "\"orderGoods\":[{\"id\":\"g1\",\"name\":\"大红袍\",\"number\":1,\"specValue\":\"250克\",\"img\":{\"url\":\"\"}}]}],"
                + "\"paged\":{\"totalItems\":1,\"totalPages\":1,\"pageNum\":1}}"));
        Activity activity = ShopScreens.open("/dy_module_yigou/goodsRatingPage", GoodsRatingActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "大红袍"));
        assertTrue(shows(activity, "250克"));
        assertTrue(answers.sent("/api/PE0418").get(0).contains("page=1"));
    }

    @Test
    public void lotsCodesShowTheUnusedCodesFirstThenEachGoodsBatch() {
        answers.on("/api/PE0119", ok("{\"unUseCode\":[{\"code\":\"A123\"}],\"useCode\":[{\"productName\":\"大益普洱饼\","
                + "\"productBatch\":\"第一批\",\"code\":[{\"code\":\"B456\"}]}]}"));
        Activity activity = ShopScreens.open("/dy_module_yigou/MyLotsListPage", MyLotsCodeActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "大益普洱饼"));
        java.util.List<String> texts = ShopScreens.texts(activity.findViewById(R.id.rv_data));
        assertTrue(texts.toString(), texts.indexOf("未使用") < texts.indexOf("大益普洱饼"));
        assertTrue(shows(activity, "第一批"));
    }

    @Test
    public void luckyCloverShowsTheCountAndItsExpiry() {
        answers.on("/luckyclover/getMyLuckyClover", ok("{\"count\":3,\"expireTime\":4102488000000,\"systemTime\":1000,\"countdownDays\":0}"));
        LuckyCloverActivity activity = ShopScreens.open("/dy_module_yigou/myLuckClover", LuckyCloverActivity.class, new Bundle());
        TextView count = activity.findViewById(R.id.lucky_clover_num);
        waitUntil(() -> "3".equals(count.getText().toString()));
        assertTrue(shows(activity, "有效期至：2100.01.01"));
    }

    @Test
    public void rechargeLoadsThePayChannelsAndAsksForAnAmountFirst() throws Exception {
        answers.on("/api/PE0515", ok("{\"results\":[{\"payType\":3,\"isDefault\":true,\"productCode\":\"yl\"}]}"));
        PayActivity4Recharge activity = ShopScreens.open("/dy_module_yigou/Pay4RechargePage", PayActivity4Recharge.class, new Bundle());
        waitUntil(() -> !answers.sent("/api/PE0515").isEmpty());
        activity.findViewById(R.id.ok_zhifu_recharge).performClick();
        waitUntil(() -> "请输入充值金额".equals(ShopScreens.toast()));
    }
}
