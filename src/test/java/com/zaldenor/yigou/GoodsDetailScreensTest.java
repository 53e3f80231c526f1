/*
 * Robolectric tests drive the three goods detail screens against canned server answers. Each test
 * registers a JSON reply per endpoint on the Answers rule, opens the screen through its route with
 * extras, and waits until the expected text appears. It then checks both the screen and the
 * requests it recorded. Plain and limited goods share one goods JSON, while the subscribed screen
 * is fed by two endpoints: one for the goods and one for the rush status. One test builds its
 * screen with an ActivityController instead, because only a controller can recreate the screen the
 * way a turned device would.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static com.zaldenor.yigou.ShopScreens.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.torvomex.utils.SPUtils;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.GoodsCommentListActivity;
import com.zaldenor.yigou.activity.GoodsDetailsActivity;
import com.zaldenor.yigou.activity.GoodsDetailsActivity4Limited;
import com.zaldenor.yigou.activity.GoodsDetailsActivity4Subscribe;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The goods detail screens (plain, limited-time and subscribed goods), each on the server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class GoodsDetailScreensTest {
    /**
     * One goods, id g1, with a single spec marked default (isDefault 1) at price and finalPrice
     * 88, and one slideshow entry whose url is empty. The tests expect this spec to show as "¥88"
     * and "357克 x1", and one test rewrites the string before serving it.
     */
    private static final String GOODS = "{\"id\":\"g1\",\"goodsName\":\"大益普洱饼\",\"subTitle\":\"勐海茶区\",\"slideshow\":[{\"url\":\"\"}],"
            + "\"spec\":[{\"refPid\":\"p1\",\"price\":88,\"finalPrice\":88,\"isDefault\":1,\"state\":1,\"content\":\"357克\"}]}";
    /**
     * A new rule instance is made for each test, so answers and recorded requests do not carry
     * over from one test to the next.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        // Routing is set up with the test application before any screen is opened, because every
        // test here opens its screen through a route; ShopScreens.signIn also runs before each
        // test.
        Routes.init(RuntimeEnvironment.getApplication());
        ShopScreens.signIn();
    }

    @Test
    public void goodsDetailShowsTheGoodsAndItsDefaultSpec() {
        answers.on("/api/PE0205app", ok("{\"goodsDetail\":" + GOODS + "}"));
        // The screen reads the goods id from the extra "goodId", but the request sends it as
        // "goodsId", as the last assertion checks.
        Activity activity = Screens.open("/dy_module_yigou/GoodsDetailsPage", GoodsDetailsActivity.class, extras("goodId", "g1"));
        waitUntil(() -> shows(activity, "大益普洱饼") && shows(activity, "¥88"));
        assertTrue(shows(activity, "357克 x1"));
        assertTrue(answers.sent("/api/PE0205app").get(0).contains("goodsId=g1"));
    }

    @Test
    public void goodsWithoutPicturesStillOpenTheirTastingReports() {
        // Replacing the one-entry slideshow with an empty array serves the same goods with no
        // pictures at all.
        answers.on("/api/PE0205app", ok("{\"goodsDetail\":" + GOODS.replace("[{\"url\":\"\"}]", "[]") + "}"));
        Activity activity = Screens.open("/dy_module_yigou/GoodsDetailsPage", GoodsDetailsActivity.class, extras("goodId", "g1"));
        waitUntil(() -> shows(activity, "大益普洱饼"));
        // Tapping the report title must still start the comment list for g1 even without pictures;
        // Routes.nextStarted returns the intent that the tap started.
        activity.findViewById(R.id.good_detail_report_title).performClick();
        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(GoodsCommentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    @Test
    public void offersSheetOpenWhenTheScreenTurnsIsClosed() {
        answers.on("/api/PE0205app", ok("{\"goodsDetail\":" + GOODS + "}"));
        // The screen is routed first and then built from the intent the router started, so the
        // test holds an ActivityController and can recreate the screen later.
        ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage").with(extras("goodId", "g1")).navigation();
        ActivityController<GoodsDetailsActivity> page =
                Robolectric.buildActivity(GoodsDetailsActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        waitUntil(() -> shows(page.get(), "大益普洱饼"));
        // Tapping the offers label opens a sheet; idling the main looper lets its fragment
        // transaction run before the sheet is looked up by tag.
        page.get().findViewById(R.id.clwc_goods_label_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("clwc_goods_label_more") != null);

        page.recreate(); // as when the device is turned: the offers' taps cannot come back with the sheet
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("clwc_goods_label_more") == null);
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void goodsDetailKeepsItsBuyBarInTheWindow() {
        // The class default height is 2400dp, but this test uses 700dp, so a page taller than the
        // window would push the buy bar out of view.
        answers.on("/api/PE0205app", ok("{\"goodsDetail\":" + GOODS + "}"));
        Activity activity = Screens.open("/dy_module_yigou/GoodsDetailsPage", GoodsDetailsActivity.class, extras("goodId", "g1"));
        waitUntil(() -> shows(activity, "立即购买"));
        View bar = activity.findViewById(R.id.fl_bottom_view);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The bar must have a height, and its bottom edge (its top in the window plus its height)
        // must not pass the decor view's height. For example, a 150-pixel bar placed at 1300 ends
        // at 1450, which passes only in a window at least 1450 pixels tall.
        assertTrue(bar.getHeight() > 0 && at[1] + bar.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void limitedGoodsDetailShowsTheGoodsOfTheRule() {
        // The limited screen loads from /api/K0002; the answer holds the same goods plus a rule
        // whose ruleId and goodId match the extras.
        answers.on("/api/K0002", ok("{\"buttonType\":0,\"goodsDetail\":" + GOODS + ",\"memberInfo\":{},"
                + "\"rule\":{\"ruleId\":\"r1\",\"goodId\":\"g1\",\"startDate\":1000,\"endDate\":4102444800000}}"));
        Activity activity = Screens.open("/dy_module_yigou/GoodsDetails4LimitedPage", GoodsDetailsActivity4Limited.class,
                extras("goodId", "g1", "ruleId", "r1", "productId", "p1"));
        waitUntil(() -> shows(activity, "大益普洱饼"));
        String sent = answers.sent("/api/K0002").get(0);
        // The request is passed as the assertion message, so a failure shows what was sent; all
        // three extras must appear in it.
        assertTrue(sent, sent.contains("goodsId=g1") && sent.contains("ruleId=r1") && sent.contains("productId=p1"));
    }

    @Test
    public void subscribedGoodsDetailShowsTheRushGoodsNameAndPrice() {
        // No cached first picture: on a device the unset path ("") names no file, but on this
        // host's JDK File("") is the working folder, so a missing file is named instead.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "firstRushImagePath", "/nonexistent/first.jpg");
        // The rush goods answer gives the name and a price of 88, which the screen shows as "88元".
        answers.on("/R0107", ok("{\"rushGoodsStatic\":{\"goodsName\":\"大益普洱饼\",\"goodsPrice\":88,\"activityId\":\"a1\","
                + "\"goodsId\":\"g1\",\"goodsDetail\":[\"http://img.test/a.jpg\"]}}"));
        // isStart 0, with startTime far past sysTime, keeps the rush from having begun. The last
        // wait checks that the status request to /R0101 was sent as well.
        answers.on("/R0101", ok("{\"isStart\":0,\"sysTime\":1000,\"startTime\":100000000,\"countdownWinTime\":100000000}"));
        Activity activity = Screens.open("/dy_module_yigou/GoodsDetails4SubscribePage", GoodsDetailsActivity4Subscribe.class, extras());
        waitUntil(() -> shows(activity, "大益普洱饼") && shows(activity, "88元"));
        waitUntil(() -> !answers.sent("/R0101").isEmpty());
    }

    @Test
    public void subscribedGoodsDetailShowsAPictureNamedWithoutAFolder() {
        // The cached first picture is set the same way as in the test above, for the same reason.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "firstRushImagePath", "/nonexistent/first.jpg");
        // The only detail picture is a bare file name with no scheme or folder; the screen must
        // still show the name and price.
        answers.on("/R0107", ok("{\"rushGoodsStatic\":{\"goodsName\":\"大益普洱饼\",\"goodsPrice\":88,\"activityId\":\"a1\","
                + "\"goodsId\":\"g1\",\"goodsDetail\":[\"a.jpg\"]}}"));
        answers.on("/R0101", ok("{\"isStart\":0,\"sysTime\":1000,\"startTime\":100000000,\"countdownWinTime\":100000000}"));
        Activity activity = Screens.open("/dy_module_yigou/GoodsDetails4SubscribePage", GoodsDetailsActivity4Subscribe.class, extras());
        waitUntil(() -> shows(activity, "大益普洱饼") && shows(activity, "88元"));
    }

    @Test
    public void rushThatHasBegunOpensTheRushViewWithItsLoadingAnimation() {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "firstRushImagePath", "/nonexistent/first.jpg");
        String picture = "\"http://img.test/r.png\"";
        answers.on("/R0107", ok("{\"rushGoodsStatic\":{\"goodsName\":\"大益普洱饼\",\"activityId\":\"a1\",\"goodsId\":\"g1\",\"goodsDetail\":[],"
                + "\"rushMiddle\":" + picture + ",\"rushGoodsSpin\":" + picture + ",\"rushNoStore\":" + picture + "}}"));
        // isStart 1, isEligible 1, and a sysTime equal to startTime describe a rush already under
        // way, which shows the "立即申购" button.
        answers.on("/R0101", ok("{\"isStart\":1,\"isEligible\":1,\"rushState\":0,\"storeState\":0,\"sysTime\":1000,\"startTime\":1000}"));
        Activity activity = Screens.open("/dy_module_yigou/GoodsDetails4SubscribePage", GoodsDetailsActivity4Subscribe.class, extras());
        waitUntil(() -> shows(activity, "立即申购"));
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(activity.findViewById(R.id.iv_begin_animation).isShown());
    }

    @Test
    public void rushRequestTheServerRefusesOffersTheRushAgain() {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "firstRushImagePath", "/nonexistent/first.jpg");
        String picture = "\"http://img.test/r.png\"";
        answers.on("/R0107", ok("{\"rushGoodsStatic\":{\"goodsName\":\"大益普洱饼\",\"activityId\":\"a1\",\"goodsId\":\"g1\",\"goodsDetail\":[],"
                + "\"rushMiddle\":" + picture + ",\"rushGoodsSpin\":" + picture + ",\"rushNoStore\":" + picture + "}}"));
        answers.on("/R0101", ok("{\"isStart\":1,\"isEligible\":1,\"rushState\":0,\"storeState\":0,\"sysTime\":1000,\"startTime\":1000}"));
        // The rush request to /R0104 is answered with failure code "1" and a message.
        answers.on("/R0104", com.zaldenor.home.Screens.fail("1", "系统繁忙"));
        Activity activity = Screens.open("/dy_module_yigou/GoodsDetails4SubscribePage", GoodsDetailsActivity4Subscribe.class, extras());
        waitUntil(() -> shows(activity, "立即申购"));
        // Tapping subscribe sends the rush request; the screen must then relabel the button and
        // leave it enabled so the user can try again.
        activity.findViewById(R.id.bt_subscribe).performClick();
        waitUntil(() -> !answers.sent("/R0104").isEmpty());
        waitUntil(() -> {
            // Each poll also advances the main looper's clock by 100 ms, so tasks posted with a
            // delay come due and the label can change.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return shows(activity, "未成功，再次申购");
        });
        assertTrue(activity.findViewById(R.id.bt_subscribe).isEnabled());
    }
}
