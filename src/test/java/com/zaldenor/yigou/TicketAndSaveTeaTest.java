/*
 * Drives the shop's ticket, stored-tea, note, pickup-contact and extraction screens against canned
 * server answers. Each test registers answers per path on the Answers rule and opens a screen,
 * mostly by route through Screens.open, some from an intent or a bare host. It then waits until
 * the expected text shows and reads back what the screen sent with answers.sent, checking its
 * parameters, toasts, dialogs or result. The tall screen set by the qualifiers gives lists room to
 * lay out the rows the tests read.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvomex.utils.GsonUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.home.Screens;
import com.zaldenor.yigou.adapter.TeaCouponAdapter;
import com.zaldenor.yigou.api.bean.TeaCouponBean;
import com.zaldenor.yigou.activity.AddPhoneActivity;
import com.zaldenor.yigou.activity.ExtractVerificationActivity;
import com.torvomex.utils.SPUtils;
import android.view.ViewGroup;
import com.zaldenor.yigou.activity.MessageNoteActivity;
import com.zaldenor.yigou.activity.MySaveTeaActivity;
import com.zaldenor.yigou.activity.MyTeaTicketActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Tea tickets, stored tea and the order note, on the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class TicketAndSaveTeaTest {
    /**
     * One stored item, s1, in state 2, saved 30 days with a fee of 5.0, on a single page. Both the
     * list test and the fee-detail test use it.
     */
    private static final String STORED_TEA = "{\"saveTeaList\":[{\"saveTeaId\":\"s1\",\"saveTeaNo\":\"CC001\",\"goodsName\":\"普洱饼茶\","
            + "\"state\":2,\"goodsImg\":{\"url\":\"\"},\"savedDay\":30,\"saveFee\":5.0,\"buyDetail\":\"399\"}],\"paged\":{\"totalItems\":1,\"totalPages\":1,\"pageNum\":1}}";
    /**
     * Holds one test's answers per path. on() sets what a path returns; when given several
     * answers, as for PE0903 below, successive requests get them in turn. sent() lists the
     * requests a path received.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        // Each test begins with the login flag and the device id stored, before any screen opens.
        ShopScreens.signIn();
    }

    @Test
    public void myTeaTicketsShowsEachTicketByItsKind() {
        // A money ticket (type 0, value 9.99) and a freight ticket (type 4, no value), both on one
        // page.
        answers.on("/api/PE1004", ok("{\"couponList\":["
                + "{\"tid\":\"t1\",\"name\":\"新人茶票\",\"type\":0,\"value\":9.99,\"ruleDesc\":\"满100可用\",\"invalidTime\":1767196800000},"
                + "{\"tid\":\"t2\",\"name\":\"运费券\",\"type\":4,\"ruleDesc\":\"全场包邮\",\"invalidTime\":1767196800000}],"
                + "\"paged\":{\"totalItems\":2,\"totalPages\":1,\"pageNum\":1}}"));
        MyTeaTicketActivity activity = Screens.open("/dy_module_yigou/MyTeaTicketPage", MyTeaTicketActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "新人茶票"));

        String sent = answers.sent("/api/PE1004").get(0);
        // The first request asks for page 1 of tickets in state 1. The sent text is the
        // assertion's message, so a failure shows it.
        assertTrue(sent, sent.contains("state=1") && sent.contains("page=1"));
        assertTrue(shows(activity, "满100可用"));
        // A money ticket shows its value rounded down, a freight ticket says so.
        assertTrue(shows(activity, "9"));
        assertTrue(shows(activity, "免运费"));
        assertTrue(shows(activity, "全场包邮"));
    }

    @Test
    public void anOrdersTicketChoiceShowsTheUsableAndUnusableTickets() {
        // One usable ticket and an empty unusable list, so the tabs should read 可用(1) and 不可用(0).
        answers.on("/api/PE1001", ok("{\"usableCouponList\":[{\"tid\":\"t1\",\"name\":\"新人茶票\",\"type\":0,\"value\":9.99,"
                + "\"ruleDesc\":\"满100可用\",\"invalidTime\":1767196800000}],\"disableCouponList\":[]}"));
        // the settlement page opens the choice with the order's goods, as its ticket row does
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zaldenor.yigou.customview.TeaCouponListDialog.class)
                .putExtra("order_goods_list", new java.util.ArrayList<>());
        // The choice screen is an activity, built here from the intent without the router; the
        // goods list it is given is empty.
        Activity choice = org.robolectric.Robolectric.buildActivity(com.zaldenor.yigou.customview.TeaCouponListDialog.class, intent).setup().get();
        waitUntil(() -> shows(choice, "满100可用") && shows(choice, "可用(1)"));
        assertTrue(shows(choice, "不可用(0)"));
    }

    @Test
    public void exchangeQuestionOpenWhenTheScreenTurnsIsClosed() {
        answers.on("/api/PE1004", ok("{\"couponList\":[{\"tid\":\"t1\",\"name\":\"兑换茶票\",\"value\":20,\"isExchangeTeaCoupon\":1,"
                + "\"enableExchange\":1,\"coinExchangeAmount\":20,\"invalidTime\":1767196800000}],\"paged\":{\"totalItems\":1,\"totalPages\":1,\"pageNum\":1}}"));
        // The page is opened from the intent the router started, taken back with
        // Routes.nextStarted, so it receives what the router puts in.
        Routes.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/dy_module_yigou/MyTeaTicketPage").navigation();
        ActivityController<MyTeaTicketActivity> page =
                Robolectric.buildActivity(MyTeaTicketActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        waitUntil(() -> shows(page.get(), "兑换茶票"));
        // Tapping the exchangeable ticket shows the exchange question as a fragment tagged
        // tea_coupon_exchange.
        page.get().findViewById(R.id.tea_coupon_view).performClick();
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("tea_coupon_exchange") != null);

        page.recreate(); // as when the device is turned: what its confirm does cannot come back with the dialog
        // page.get() now returns the recreated activity, so this asks its new fragment manager;
        // the question must be gone there, not restored.
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("tea_coupon_exchange") == null);
    }

    @Test
    public void noTicketsShowsTheEmptyMessage() {
        answers.on("/api/PE1004", ok("{\"couponList\":[],\"paged\":{\"totalItems\":0,\"totalPages\":0,\"pageNum\":1}}"));
        MyTeaTicketActivity activity = Screens.open("/dy_module_yigou/MyTeaTicketPage", MyTeaTicketActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "暂无茶券可用"));
    }

    @Test
    public void storedTeaShowsTheTotalsThenTheStoredGoods() {
        answers.on("/api/PE0807", ok("{\"savingTotal\":1,\"pickedTotal\":0}"));
        answers.on("/api/PE0802", ok(STORED_TEA));
        MySaveTeaActivity activity = Screens.open("/dy_module_yigou/MySaveTeaPage", MySaveTeaActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "普洱饼茶"));

        assertTrue(shows(activity, "CC001"));
        assertTrue(shows(activity, "存茶编号："));
        assertTrue(shows(activity, "申请提取"));
        assertTrue(shows(activity, "30天"));
        String sent = answers.sent("/api/PE0802").get(0);
        // The list is asked for with type 1, page 1 and 15 items a page.
        assertTrue(sent, sent.contains("type=1") && sent.contains("page=1") && sent.contains("perPage=15"));
    }

    @Test
    public void extractionProgressListsEachStepOfTheAnswer() {
        // Three steps: the first has a time, the second a courier line as content, the third a
        // title alone. Each title and the content must show.
        answers.on("/PE0805", ok("{\"pickTeaTimeLineVoList\":[{\"state\":1,\"title\":\"提取申请已提交\",\"time\":1767196800000},"
                + "{\"state\":4,\"title\":\"仓库已出库\",\"content\":\"顺丰速运 SF100\"},{\"state\":5,\"title\":\"已签收\"}]}"));
        Bundle extras = new Bundle();
        extras.putString("saveTeaId", "st1");
        Activity pace = Screens.open("/dy_module_yigou/ExtractPacePage", com.zaldenor.yigou.activity.ExtractPaceActivity.class, extras);
        waitUntil(() -> shows(pace, "已签收"));
        assertTrue(shows(pace, "提取申请已提交"));
        assertTrue(shows(pace, "仓库已出库"));
        assertTrue(shows(pace, "顺丰速运 SF100"));
        // The id given in the extras goes out with the request.
        assertTrue(answers.sent("/PE0805").get(0).contains("saveTeaId=st1"));
    }

    @Test
    public void feeDetailShowsTheFeeRulesOnTheFirstTap() {
        // Four answers are set: totals, the stored list, the fee sum and basic data, whose
        // saveTeaFeeInfo2 text the dialog is expected to show.
        answers.on("/api/PE0807", ok("{\"savingTotal\":1,\"pickedTotal\":0}"));
        answers.on("/api/PE0802", ok(STORED_TEA));
        answers.on("/api/PE0806", ok("{\"str\":\"存茶30天，合计：\",\"num\":\"¥5.00\"}"));
        answers.on("/api/PE1301", ok("{\"basicData\":{\"saveTeaFeeInfo2\":\"存茶费在提取时支付\"}}"));
        MySaveTeaActivity activity = Screens.open("/dy_module_yigou/MySaveTeaPage", MySaveTeaActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "普洱饼茶"));
        // One tap on the detail link must open a dialog that already holds the fee rule. The wait
        // reads the latest dialog's whole view tree.
        activity.findViewById(R.id.see_detail).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("存茶费在提取时支付"));
    }

    @Test
    public void storedTeaTotalsRefusedShowTheServerMessage() {
        // The totals request is refused with code 500, and the toast must carry the server's own
        // message.
        answers.on("/api/PE0807", fail("500", "存茶服务维护中"));
        Screens.open("/dy_module_yigou/MySaveTeaPage", MySaveTeaActivity.class, new Bundle());
        waitUntil(() -> "存茶服务维护中".equals(ShopScreens.toast()));
    }

    @Test
    public void orderNoteReturnsTheTrimmedText() {
        Bundle extras = new Bundle();
        extras.putString("msg", "周末送货");
        MessageNoteActivity activity = Screens.open("/dy_module_yigou/MessageNotePage", MessageNoteActivity.class, extras);
        EditText edit = activity.findViewById(R.id.et_message_content);
        // The msg extra prefills the field, and the counter counts its 4 characters against 100.
        assertEquals("周末送货", edit.getText().toString());
        assertTrue(shows(activity, "4/100"));

        edit.setText("  工作日送货  ");
        // The counter counts the untrimmed text: two spaces, five characters and two spaces make
        // 9.
        assertTrue(shows(activity, "9/100"));
        activity.findViewById(R.id.titlebar_tv_right).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Confirming sets RESULT_OK with the trimmed five characters under message, then closes
        // the screen.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("工作日送货", result.getStringExtra("message"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Fills both fields, taps confirm once and returns the toast that tap raised, or null when
     * there is none. Toasts are reset first so an earlier one is not read back. The tap-guard wait
     * lets each call's tap through even when calls come within half a second. Idling the main
     * looper runs what the tap posted.
     */
    private static String toastAfterConfirm(AddPhoneActivity activity, String name, String phone) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ShadowToast.reset();
        ShopScreens.waitOutTapGuard();
        activity.findViewById(R.id.sl_confirm).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return ShopScreens.toast();
    }

    @Test
    public void pickupContactIsCheckedThenSentAndTheScreenCloses() {
        answers.on("/api/YY1005", ok("{}"));
        Bundle extras = new Bundle();
        extras.putString("activityId", "a9");
        extras.putInt("gender", 2);
        AddPhoneActivity activity = Screens.open("/dy_module_yigou/AddPhone", AddPhoneActivity.class, extras);
        assertTrue(shows(activity, "预填提货人信息"));

        // A name of one space counts as empty and a 16-character name is refused. With a valid
        // name, an empty phone and then a 7-digit phone are refused.
        assertEquals("请填写提货人姓名", toastAfterConfirm(activity, " ", "13800138000"));
        assertEquals("请填写正确的姓名", toastAfterConfirm(activity, "张三李四王五赵六钱七孙八周九吴十", "13800138000"));
        assertEquals("请填写提货人手机号", toastAfterConfirm(activity, "张三", ""));
        assertEquals("请填写正确的手机号", toastAfterConfirm(activity, "张三", "1380013"));
        assertTrue(answers.sent("/api/YY1005").isEmpty());

        toastAfterConfirm(activity, "张三", "13800138000");
        waitUntil(activity::isFinishing);
        String sent = answers.sent("/api/YY1005").get(0);
        // The request carries the phone, the gender extra put as an int, and the activity id.
        assertTrue(sent, sent.contains("mobile=13800138000") && sent.contains("gender=2") && sent.contains("activityId=a9"));
    }

    /**
     * Puts one character of code into each box, in the order collectFields finds them. Boxes past
     * the code's length keep their text, and a code longer than the boxes would fail on get.
     */
    private static void typeCode(ViewGroup boxes, String code) {
        List<EditText> fields = new java.util.ArrayList<>();
        collectFields(boxes, fields);
        for (int i = 0; i < code.length(); i++) {
            fields.get(i).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Gathers EditText views depth-first in child order, so boxes come out in layout order. An
     * EditText's own children are not searched.
     */
    private static void collectFields(android.view.View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectFields(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void extractionOpensForAUserWithNoPhoneOnRecord() {
        // The stored user has no mobile, yet the screen must still open and show the sent notice
        // rather than close.
        SPUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "USERINFO", "{}");
        answers.on("/api/PE0901", ok("{}"));
        Bundle extras = new Bundle();
        extras.putString("saveTeaId", "s1");
        ExtractVerificationActivity activity = Screens.open("/dy_module_yigou/ExtractVerificationPage",
                ExtractVerificationActivity.class, extras);
        assertFalse(activity.isFinishing());
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.input_send_verification)).getText().toString().startsWith("验证码已发送至"));
    }

    @Test
    public void extractionSendsACodeToTheUsersPhoneAndAFullCodeIsCheckedBeforeThePickupDetail() {
        SPUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "USERINFO", "{\"mobile\":\"13800138000\"}");
        answers.on("/api/PE0901", ok("{}"));
        // The first code check is refused and the second accepted.
        answers.on("/api/PE0903", fail("401", "验证码错误"), ok("{}"));
        answers.on("/api/PE0808", ok("{\"pickIngDetailVo\":{}}"));
        Bundle extras = new Bundle();
        extras.putString("saveTeaId", "s1");
        ExtractVerificationActivity activity = Screens.open("/dy_module_yigou/ExtractVerificationPage",
                ExtractVerificationActivity.class, extras);
        // The number is shown split into 3, 4 and 4 digits.
        assertTrue(shows(activity, "验证码已发送至 138 0013 8000"));
        waitUntil(() -> answers.sent("/api/PE0901").size() == 1);
        String sent = answers.sent("/api/PE0901").get(0);
        // The code is asked for on the stored mobile, with type 7.
        assertTrue(sent, sent.contains("mobile=13800138000") && sent.contains("type=7"));

        ViewGroup boxes = activity.findViewById(R.id.underline);
        typeCode(boxes, "12345");
        // The check goes out only when all six boxes are filled: five digits send nothing.
        assertTrue(answers.sent("/api/PE0903").isEmpty());
        typeCode(boxes, "123456");
        // A refused code is cleared for typing again.
        waitUntil(() -> "".equals(((com.dalsanor.withbiz.customview.UnderLineGrayView) boxes).getText()));
        // The refused check carried the whole code.
        assertTrue(answers.sent("/api/PE0903").get(0).contains("code=123456"));

        // The accepted second code leads to the pickup detail request for the same item, and the
        // screen closes.
        typeCode(boxes, "654321");
        waitUntil(activity::isFinishing);
        assertTrue(answers.sent("/api/PE0808").get(0).contains("saveTeaId=s1"));
    }

    @Test
    public void choosingAnotherTicketUnchecksTheOneChosenBefore() {
        // The adapter is tested alone. A bare FragmentActivity hosts a RecyclerView with two
        // tickets that differ only in id and tid, the first given as already chosen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        String ticket = "{\"id\":\"%s\",\"tid\":\"%s\",\"name\":\"新人茶票\",\"type\":0,\"value\":9.99,\"ruleDesc\":\"满100可用\",\"invalidTime\":1767196800000}";
        TeaCouponBean first = GsonUtils.fromJson(String.format(ticket, "t1", "t1"), TeaCouponBean.class);
        TeaCouponBean second = GsonUtils.fromJson(String.format(ticket, "t2", "t2"), TeaCouponBean.class);
        TeaCouponAdapter adapter = new TeaCouponAdapter(host);
        adapter.setList(Arrays.asList(first, second), true, first);
        list.setAdapter(adapter);
        // Idling lays out both rows so getChildAt can reach them.
        ShadowLooper.idleMainLooper();
        list.getChildAt(1).findViewById(R.id.tea_coupon_view).performClick();
        // Runs main-looper work the click posted, up to 100 ms ahead.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ImageView check = list.getChildAt(0).findViewById(R.id.tea_coupon_checked);
        // The first row's check image must now come from R.mipmap.tea_coupon_unsel, read from the
        // resource the drawable was created from.
        assertEquals(R.mipmap.tea_coupon_unsel, Shadows.shadowOf(check.getDrawable()).getCreatedFromResId());
    }
}
