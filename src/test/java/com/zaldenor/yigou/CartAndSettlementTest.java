/*
 * Covers the cart page fed by a getCart answer, settling its selection, and the order settlement
 * page built from a BuyingDetail extra. setUp registers an address answer for every test, and
 * openCart adds a two-row cart whose first row's selection and summary total follow a single flag.
 * Sign-in happens per test, so one test can settle while signed out. One test builds a
 * RecyclerView of cart labels with no screen or route and advances the main looper past a label's
 * countdown.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.bean.ActivityLabelBean;
import com.dalsanor.withbiz.bean.BuyingDetail;
import com.dalsanor.withbiz.bean.HandBuyGoodsBean;
import com.dalsanor.withbiz.bean.HandBuyRefreshBean;
import com.torvomex.utils.TimeServiceManager;
import com.torvomex.utils.GsonUtils;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.activity.OrderSettlementActivity;
import com.zaldenor.yigou.activity.ShoppingCartActivity;
import com.zaldenor.yigou.adapter.ShopCarHeadAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The cart on the server's answer, its selection rule, and settling the selection into the order screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class CartAndSettlementTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        Routes.init(RuntimeEnvironment.getApplication());
        // Every test gets this address; the settle test waits for it on the cart, and the order
        // detail then carries its id a1.
        answers.on("/address/getUserAddress", ok("{\"result\":{\"id\":\"a1\",\"name\":\"王芳\",\"mobile\":\"13800000000\",\"address\":\"茶园路1号\"}}"));
    }

    /**
     * A one-goods settlement with a total of 199 and address a1, used as the order screen's extra.
     */
    private static BuyingDetail oneGoodsSettlement() {
        BuyingDetail detail = new BuyingDetail();
        detail.totalFee = 199;
        detail.addresses = new BuyingDetail.Addresses();
        detail.addresses.id = "a1";
        BuyingDetail.Goods goods = new BuyingDetail.Goods();
        goods.goodsId = "g1";
        goods.productId = "p1";
        goods.goodsName = "大益普洱饼";
        goods.number = 1;
        // goods is added to rather than assigned, so the list must already exist once BuyingDetail
        // is constructed.
        detail.goods.add(goods);
        return detail;
    }

    /**
     * One cart row as JSON: the id gets p and g prefixes for productId and goodsId, each row has 2
     * pieces of spec 357克, and price also serves as finalPrice.
     */
    private static String cart(String id, String name, int selected, double price) {
        return "{\"cartRecId\":\"" + id + "\",\"productId\":\"p" + id + "\",\"goodsId\":\"g" + id + "\",\"goodsName\":\"" + name
                + "\",\"specValue\":\"357克\",\"number\":2,\"isValid\":1,\"isSelected\":" + selected + ",\"price\":" + price
                + ",\"finalPrice\":" + price + "}";
    }

    private ShoppingCartActivity openCart(int selected) {
        // Only the first row follows selected; the summary total is 199 when it is selected, its 2
        // pieces at 99.5, and 0 otherwise.
        answers.on("/cart/getCart", ok("{\"result\":{\"carts\":[" + cart("c1", "大益普洱饼", selected, 99.5) + ","
                + cart("c2", "大益红茶", 0, 29) + "],\"summary\":{\"finalTotalPrice\":" + (selected == 1 ? 199 : 0)
                + ",\"totalDiscount\":0},\"promotionDetails\":[]}}"));
        ShoppingCartActivity cart = Screens.open("/dy_module_yigou/ShoppingCartPage", ShoppingCartActivity.class, new Bundle());
        waitUntil(() -> shows(cart, "大益普洱饼"));
        return cart;
    }

    @Test
    public void cartShowsTheServersGoodsAndTotal() {
        ShoppingCartActivity cart = openCart(1);
        assertTrue(shows(cart, "大益红茶"));
        TextView total = cart.findViewById(R.id.shopCart_price);
        assertEquals("¥199.00", total.getText().toString());
    }

    @Test
    public void cartShowsSpecsThatHoldAPercentSign() {
        // Both specs get a percent sign and the second row is made invalid; the two rows show the
        // spec in two ways, alone and with the count.
        answers.on("/cart/getCart", ok("{\"result\":{\"carts\":[" + cart("c1", "大益普洱饼", 1, 99.5).replace("357克", "含茶量100%") + ","
                + cart("c2", "大益红茶", 0, 29).replace("357克", "含茶量100%").replace("\"isValid\":1", "\"isValid\":0")
                + "],\"summary\":{\"finalTotalPrice\":199,\"totalDiscount\":0},\"promotionDetails\":[]}}"));
        ShoppingCartActivity cart = Screens.open("/dy_module_yigou/ShoppingCartPage", ShoppingCartActivity.class, new Bundle());
        waitUntil(() -> shows(cart, "大益普洱饼") && shows(cart, "大益红茶"));
        assertTrue(shows(cart, "含茶量100%"));
        assertTrue(shows(cart, "含茶量100% x2"));
    }

    @Test
    public void settlingWithNothingSelectedAsksForASelection() {
        ShoppingCartActivity cart = openCart(0);
        // With nothing selected, the settle tap is refused with a toast and no PE0401 request is
        // sent.
        cart.findViewById(R.id.shopping_cart_next).performClick();
        assertEquals("您还没有选择商品哦", ShopScreens.toast());
        assertTrue(answers.sent("/PE0401").isEmpty());
    }

    @Test
    public void settlingSignedOutAsksToSignInFirst() {
        // No signIn here, so the cart opens signed out.
        ShoppingCartActivity cart = openCart(1);
        cart.findViewById(R.id.shopping_cart_next).performClick();
        // The prompt is awaited through the looper, since it may come only after the main looper
        // runs.
        waitUntil(() -> "请先登录".equals(ShopScreens.toast()));
        assertTrue(answers.sent("/PE0401").isEmpty());
    }

    @Test
    public void settlingTheSelectionOpensTheOrderWithTheServersDetail() {
        ShopScreens.signIn();
        ShoppingCartActivity cart = openCart(1);
        waitUntil(() -> shows(cart, "茶园路1号"));
        // Registered once the cart shows its address; the answer gives the order's goods but no
        // address.
        answers.on("/PE0401", ok("{\"buyIngDetailVo\":{\"totalFee\":199,\"freight\":0,\"goods\":[{\"goodsId\":\"gc1\",\"productId\":\"pc1\","
                + "\"goodsName\":\"大益普洱饼\",\"number\":2,\"price\":99.5}]}}"));
        cart.findViewById(R.id.shopping_cart_next).performClick();
        waitUntil(() -> !answers.sent("/PE0401").isEmpty());
        // The settle body names the selected cart rows.
        assertTrue(answers.sent("/PE0401").get(0).contains("cartRecIds"));
        // The order screen opens through the shop's route table, which needs every shop screen in the build.
        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(OrderSettlementActivity.class.getName(), next.getComponent().getClassName());
        BuyingDetail detail = (BuyingDetail) next.getSerializableExtra("orderDetail");
        // a1 comes from the address answer, since the settle answer has none, so the screen puts
        // the cart's address into the detail it passes on.
        assertEquals("a1", detail.addresses.id);
        assertEquals(199, detail.totalFee, 0.001);
    }

    @Test
    public void settlementTotalsTheGoodsWithFreight() {
        ShopScreens.signIn();
        BuyingDetail detail = new BuyingDetail();
        detail.totalFee = 199;
        detail.freight = 8;
        detail.addresses = new BuyingDetail.Addresses();
        detail.addresses.id = "a1";
        detail.addresses.name = "王芳";
        BuyingDetail.Goods goods = new BuyingDetail.Goods();
        goods.goodsId = "g1";
        goods.productId = "p1";
        goods.goodsName = "大益普洱饼";
        goods.number = 2;
        goods.price = 99.5;
        detail.goods.add(goods);
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", detail);
        OrderSettlementActivity order = Screens.open("/dy_module_yigou/OrderSettlementPage", OrderSettlementActivity.class, extras);
        TextView total = order.findViewById(R.id.order_total_price);
        // 207.00 is totalFee 199 plus freight 8; it is awaited because the total may be set after
        // the screen opens.
        waitUntil(() -> "¥207.00".equals(total.getText().toString()));
    }

    @Test
    public void tickingASecondHandBuyGoodsSwapsItForTheFirst() {
        ShopScreens.signIn();
        BuyingDetail detail = oneGoodsSettlement();
        // Two hand-buy products offered with the settlement, with eligibility and rights flags
        // set.
        detail.handyBuyVo = GsonUtils.fromJson("{\"eligibleFlag\":1,\"rightsFlag\":1,\"level\":101,\"productList\":["
                + "{\"goodsName\":\"茶针\",\"goodsSpec\":\"1支\",\"price\":12.5,\"productId\":\"h1\",\"goodsId\":\"hg1\"},"
                + "{\"goodsName\":\"茶巾\",\"goodsSpec\":\"1条\",\"price\":20,\"productId\":\"h2\",\"goodsId\":\"hg2\"}]}",
                HandBuyGoodsBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", detail);
        OrderSettlementActivity order = Screens.open("/dy_module_yigou/OrderSettlementPage", OrderSettlementActivity.class, extras);
        ViewGroup cards = order.findViewById(R.id.ll_ssm_goods_container);
        TextView count = order.findViewById(R.id.order_goods_num);

        // Ticking the first hand-buy card adds it to the count: the one order goods plus it make
        // 共2件, and its check icon's tag turns 1.
        cards.getChildAt(0).findViewById(R.id.rl_check).performClick();
        assertEquals("共2件", count.getText().toString());
        assertEquals("1", cards.getChildAt(0).findViewById(R.id.iv_check).getTag());

        // Ticking the second card unticks the first: the count stays 2 and only the second tag is
        // 1.
        cards.getChildAt(1).findViewById(R.id.rl_check).performClick();
        assertEquals("共2件", count.getText().toString());
        assertEquals("0", cards.getChildAt(0).findViewById(R.id.iv_check).getTag());
        assertEquals("1", cards.getChildAt(1).findViewById(R.id.iv_check).getTag());
    }

    @Test
    public void cartLabelCountdownStillEndsAfterItsRowScrollsOutAndBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // A list 150 pixels high shows only a few rows, so a short scroll moves the first one
        // fully out.
        host.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        ShopCarHeadAdapter head = new ShopCarHeadAdapter();
        boolean[] ended = {false};
        // The listener is a Kotlin function, so the lambda returns kotlin.Unit.
        head.setOnCountdownEndListener(() -> {
            ended[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        ArrayList<ActivityLabelBean> labels = new ArrayList<>();
        // Only the first label ends soon; the others run for an hour.
        for (int i = 0; i < 10; i++) {
            labels.add(GsonUtils.fromJson("{\"activityId\":\"a" + i + "\",\"activityUrl\":\"\",\"endTime\":"
                    + (TimeServiceManager.getInstance().getServiceTime() + (i == 0 ? 1500 : 3600000)) + "}", ActivityLabelBean.class));
        }
        head.submitList(labels);
        list.setAdapter(head);
        ShadowLooper.idleMainLooper();
        // The first row leaves the screen into the view cache and comes back from it, not bound again.
        int rowHeight = list.getChildAt(0).getHeight();
        // Scrolling one pixel past the row's height takes it fully off screen; scrolling back by
        // the same distance brings it back.
        list.scrollBy(0, rowHeight + 1);
        list.scrollBy(0, -rowHeight - 1);
        // Advances the main looper by 2 s, past the first label's 1500 ms end, so its countdown
        // must still fire after the row came back.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(ended[0]);
    }

    @Test
    public void settlementOfSeveralGoodsReloadsThemThroughTheirOwnRequestWhenAPriceChanged() {
        ShopScreens.signIn();
        // The pay request PE0404 fails with the price-changed code, which opens the
        // OrderSettingDialog.
        answers.on("/PE0404", Screens.fail("order.goods.price.has.changed", "商品价格有变动"));
        answers.on("/PE0417", ok("{}"));
        BuyingDetail detail = oneGoodsSettlement();
        HandBuyRefreshBean refresh = new HandBuyRefreshBean();
        // The refresh bean's products are what the reload sends; the last assertion looks for
        // buyProducts= in the PE0417 body.
        refresh.setBuyProducts("[{\"productId\":\"p1\",\"num\":1}]");
        Bundle extras = new Bundle();
        extras.putSerializable("orderDetail", detail);
        extras.putSerializable("refreshBean", refresh);
        OrderSettlementActivity order = Screens.open("/dy_module_yigou/OrderSettlementPage", OrderSettlementActivity.class, extras);
        order.findViewById(R.id.order_pay_btn).performClick();
        waitUntil(() -> order.getSupportFragmentManager().findFragmentByTag("OrderSettingDialog") != null);
        DialogFragment changed = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("OrderSettingDialog");
        ShopScreens.waitOutTapGuard();
        // Confirming the price-change dialog starts the reload; the tap guard was waited out first
        // so this tap counts.
        changed.requireDialog().findViewById(R.id.dialog_button).performClick();
        waitUntil(() -> !answers.sent("/PE0417").isEmpty());
        assertTrue(answers.sent("/PE0417").get(0).contains("buyProducts="));
    }
}
