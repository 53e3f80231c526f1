/*
 * Drives the settings module's account screens against canned server answers held by the Screens
 * rule. s.answers maps a request path to the JSON returned for it, and s.request(path) gives back
 * what the screen sent there. Each test registers answers before the screen is opened through its
 * ARouter path, because opening it sends the first request. Screens.waitFor lets the asynchronous
 * answer reach the views before texts and request bodies are checked. Some tests keep an
 * ActivityController to pause, resume or recreate a screen and check that its list or fragments
 * are not doubled.
 */
package com.sysavan.settingsmodule;

import static com.sysavan.settingsmodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.sysavan.settingsmodule.bean.AuthGetResultBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The wallet, benefit tickets, fans and follows, real-name authentication and feedback, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class AccountScreensTest {
    @Rule
    public final Screens s = new Screens();

    @Before
    public void setUp() {
        // Runs before each test so every screen opens as a signed-in user.
        s.signedIn();
    }

    @Test
    public void walletShowsTheBalanceAndTheFlowsTheServerAnswers() throws Exception {
        // The balance 12.5 is expected on screen as "12.50", always with two decimals.
        s.answers.put("/api/PE0110app", "{\"succeed\":1,\"datas\":{\"zaldenorPayBalance\":12.5}}");
        s.answers.put("/api/PE0120", "{\"succeed\":1,\"datas\":{\"paged\":{\"totalItems\":2,\"totalPages\":1,\"pageNum\":1},"
                + "\"accountFlowList\":[{\"time\":1700000000000,\"name\":\"充值\",\"mount\":100,\"type\":1,\"orderNo\":\"N1\"},"
                + "{\"time\":1700000000000,\"name\":\"购物\",\"mount\":20.5,\"type\":2}]}}");
        WalletHomeActivity a = s.open("/dy_module_mine_common/WalletHomePage", WalletHomeActivity.class);
        Screens.waitFor(() -> text(a, R.id.tv_wallet_balance).equals("12.50"));
        assertEquals("12.50", text(a, R.id.tv_wallet_balance));
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.rv_wallet_data);
        Screens.waitFor(() -> Screens.texts(list).contains("充值"));
        String shown = Screens.texts(list);
        // Screens.texts joins the row texts with "|". The first row must read name, signed amount
        // and order number in that order, ending "|".
        assertTrue(shown, shown.contains("充值|+100.00|N1|"));
        // The last adapter position is scrolled into view so the RecyclerView binds the second
        // row, which it may not have laid out yet.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> Screens.texts(list).contains("购物"));
        shown = Screens.texts(list);
        // The time 1700000000000 ms lies in the year the assertion expects, so the date column is
        // checked through its year.
        assertTrue(shown, shown.contains("购物|-20.50|2023"));
        String body = s.request("/api/PE0120").getBody().readUtf8();
        // The wallet posts form fields, so the first page is asked for as page=1 with perPage=20.
        assertTrue(body, body.contains("uid=uc-1") && body.contains("page=1") && body.contains("perPage=20"));
    }

    @Test
    public void walletReturnedToAfterPagingShowsTheFirstPageOnce() throws Exception {
        // totalItems is 3 while the page holds only 2 rows, so the screen should treat more rows
        // as left to load.
        String first = "{\"succeed\":1,\"datas\":{\"paged\":{\"totalItems\":3},\"accountFlowList\":["
                + "{\"time\":1700000000000,\"name\":\"充值\",\"mount\":100,\"type\":1},"
                + "{\"time\":1700000000000,\"name\":\"购物\",\"mount\":20.5,\"type\":2}]}}";
        s.answers.put("/api/PE0110app", "{\"succeed\":1,\"datas\":{\"zaldenorPayBalance\":12.5}}");
        s.answers.put("/api/PE0120", first);
        ARouter.getInstance().build("/dy_module_mine_common/WalletHomePage").navigation();
        ActivityController<WalletHomeActivity> c = Robolectric.buildActivity(WalletHomeActivity.class, Routes.nextStarted(s.app)).setup();
        androidx.recyclerview.widget.RecyclerView list = c.get().findViewById(R.id.rv_wallet_data);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The next page holds the one remaining row, so load-more brings the count from 2 to 3.
        s.answers.put("/api/PE0120", "{\"succeed\":1,\"datas\":{\"paged\":{\"totalItems\":3},\"accountFlowList\":["
                + "{\"time\":1700000000000,\"name\":\"退款\",\"mount\":5,\"type\":1}]}}");
        c.get().onLoadMore();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        s.answers.put("/api/PE0120", first);
        s.requests.clear();
        // Returning to the screen should reload from page one.
        c.pause().resume();
        String again = s.request("/api/PE0120").getBody().readUtf8();
        assertTrue(again, again.contains("page=1"));
        Screens.waitFor(() -> list.getAdapter().getItemCount() != 3);
        // Exactly 2: if the reloaded first page were appended to the 3 rows, the count would be 5.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void benefitTicketsShowTheBalancesAndRulesTheServerAnswers() throws Exception {
        // 8.5 and 20 are expected as "8.50" and "20.00" after their labels.
        s.answers.put("/api/PE1707", "{\"succeed\":1,\"datas\":{\"userZaldenorCoin\":8.5,\"userTotalZaldenorCoin\":20,"
                + "\"zaldenorCurrencyRule\":{\"rules\":[{\"title\":\"使用规则\",\"content\":\"可抵扣订单金额\"}]}}}");
        BenefitTicketActivity a = s.open("/dy_module_mine_address/BenefitTicketPage", BenefitTicketActivity.class);
        Screens.waitFor(() -> text(a, R.id.useryestaecoin_tv).startsWith("余额："));
        assertEquals("余额：8.50", text(a, R.id.useryestaecoin_tv));
        assertEquals("受益券总额：20.00", text(a, R.id.usertotalyestaecoin_tv));
        String rules = Screens.texts(a.findViewById(R.id.zaldenor_currency_des_layout));
        assertTrue(rules, rules.contains("使用规则") && rules.contains("可抵扣订单金额"));
    }

    @Test
    public void fansTabListsTheFansAndTheFollowsTabSaysWhenThereAreNone() throws Exception {
        // paged.next is 0 in both answers, so neither tab has a further page; the follows answer
        // is an empty list.
        s.answers.put("/bbs-user-service/web/userfollow/getFansPage", "{\"succeed\":1,\"datas\":{\"paged\":{\"next\":0},"
                + "\"result\":[{\"createTime\":1700000000000,\"userId\":\"u2\",\"userDto\":{\"userId\":\"u2\",\"userName\":\"粉丝甲\"}}]}}");
        s.answers.put("/bbs-user-service/web/userfollow/getFollowPage", "{\"succeed\":1,\"datas\":{\"paged\":{\"next\":0},\"result\":[]}}");
        MyFansAttentionActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_personal/FansAttentionPage")
                .withString("type", "fans").withString("userId", "u9"), MyFansAttentionActivity.class);
        View page = a.findViewById(R.id.fragment_container);
        Screens.waitFor(() -> Screens.texts(page).contains("粉丝甲"));
        assertTrue(Screens.texts(page), Screens.texts(page).contains("粉丝甲"));
        String body = s.request("/bbs-user-service/web/userfollow/getFansPage").getBody().readUtf8();
        // This service is sent JSON rather than form fields, so the user id and page index are
        // matched as JSON pairs.
        assertTrue(body, body.contains("\"userId\":\"u9\"") && body.contains("\"pageIndex\":1"));

        // Switching to the follows tab with its empty answer must show the empty-list hint and no
        // longer show the fans row.
        a.findViewById(R.id.my_user_attention).performClick();
        Screens.waitFor(() -> Screens.texts(page).contains("遇到感兴趣的人，关注一下"));
        assertTrue(Screens.texts(page), Screens.texts(page).contains("遇到感兴趣的人，关注一下"));
        assertFalse(Screens.texts(page), Screens.texts(page).contains("粉丝甲"));
    }

    @Test
    public void fansPageRebuiltBySystemShowsOneFansList() throws Exception {
        s.answers.put("/bbs-user-service/web/userfollow/getFansPage", "{\"succeed\":1,\"datas\":{\"paged\":{\"next\":0},\"result\":[]}}");
        ARouter.getInstance().build("/dy_module_mine_personal/FansAttentionPage").withString("type", "fans").withString("userId", "u9").navigation();
        ActivityController<MyFansAttentionActivity> c = Robolectric.buildActivity(MyFansAttentionActivity.class, Routes.nextStarted(s.app)).setup();
        // recreate() rebuilds the activity, and the fragment manager restores its fragments from
        // saved state. If the activity added its fragment again on top, the count would be 2.
        c.recreate();
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.sysavan.settingsmodule.fragment.MyFansFragment).count());
    }

    @Test
    public void verifiedUserWithoutAZodiacStillSeesTheIdAndBankCard() throws Exception {
        // verify 2 with zodiac 0 although haveZodiac is 1: the zodiac is shown as "-", and the
        // masked ID and card numbers are shown as the server sent them.
        s.answers.put("/api/PE1501", "{\"succeed\":1,\"datas\":{\"authInfo\":{\"dataSource\":\"3\",\"verify\":2,\"realName\":\"张三\","
                + "\"haveZodiac\":1,\"zodiac\":0,\"idNo\":\"1101**********1234\",\"bankCardNo\":\"6222********1234\"}}}");
        RealNameAuthActivity a = s.open("/dy_module_mine_realname/RealNameAuthPage", RealNameAuthActivity.class);
        Screens.waitFor(() -> a.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals("-", text(a, R.id.tv_zodiacYes));
        assertEquals("1101**********1234", text(a, R.id.tv_IDCardAuthTxt));
        assertEquals("6222********1234", text(a, R.id.tv_bankAccountAuthTxt));
    }

    @Test
    public void refusedUserWithoutAZodiacGetsTheFormBack() throws Exception {
        // verify 3 brings the form back filled with the refused name and ID, with the arrow that
        // opens the zodiac picker.
        s.answers.put("/api/PE1501", "{\"succeed\":1,\"datas\":{\"authInfo\":{\"dataSource\":\"3\",\"verify\":3,\"realName\":\"张三\","
                + "\"haveZodiac\":1,\"zodiac\":0,\"idNo\":\"110101199001011234\"}}}");
        RealNameAuthActivity a = s.open("/dy_module_mine_realname/RealNameAuthPage", RealNameAuthActivity.class);
        Screens.waitFor(() -> a.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(a, R.id.et_name));
        assertEquals("110101199001011234", text(a, R.id.et_idCard));
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_zodiacArrow).getVisibility());
    }

    @Test
    public void zodiacOnRecordOpensNoPickerWhenTheSettingsOpenThePage() throws Exception {
        AuthGetResultBean bean = new AuthGetResultBean();
        bean.authInfo = new AuthGetResultBean.AuthInfoBean();
        bean.authInfo.dataSource = "3";
        bean.authInfo.verify = 2;
        bean.authInfo.realName = "张三";
        bean.authInfo.haveZodiac = 1;
        bean.authInfo.zodiac = 3;
        RealNameAuthActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthPage")
                .withInt(RealNameAuthActivity.CERTIFICATION_SOURCE, RealNameAuthActivity.MINE)
                .withSerializable(RealNameAuthActivity.CERTIFICATION_BEAN, bean), RealNameAuthActivity.class);
        assertEquals("虎", text(a, R.id.tv_zodiacYes));
        View zodiac = a.findViewById(R.id.tv_zodiacYes);
        // A raw down and up touch goes through the view's own touch handling, which performClick
        // would skip.
        long t = android.os.SystemClock.uptimeMillis();
        zodiac.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        zodiac.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.pause();
        // An empty dialog text after pausing means no picker dialog was opened.
        assertEquals("", Screens.dialogText());
    }

    /** Opens the real-name page on an unverified mainland user and fills the form, the zodiac from its list. */
    private RealNameAuthActivity openRealNameFormAndFillIt() throws Exception {
        // verify 1 is the unverified case, which shows the empty form.
        s.answers.put("/api/PE1501", "{\"succeed\":1,\"datas\":{\"authInfo\":{\"dataSource\":\"3\",\"verify\":1}}}");
        RealNameAuthActivity a = s.open("/dy_module_mine_realname/RealNameAuthPage", RealNameAuthActivity.class);
        Screens.waitFor(() -> a.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals("益友实名认证", text(a, R.id.tv_title));
        ((TextView) a.findViewById(R.id.et_name)).setText("张三");
        a.findViewById(R.id.rl_zodiacNot).performClick();
        ListView zodiacs = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        zodiacs.performItemClick(null, 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("虎", text(a, R.id.tv_zodiacNot));
        ((TextView) a.findViewById(R.id.et_idCard)).setText("110101199001011234");
        ((TextView) a.findViewById(R.id.et_bankAccount)).setText("6222020200001234");
        return a;
    }

    @Test
    public void realNameFormIsSentWithTheCardNumbersHiddenAndThePassClosesIt() throws Exception {
        s.answers.put("/api/PE1502app", "{\"succeed\":1,\"datas\":{\"authTimes\":2}}");
        RealNameAuthActivity a = openRealNameFormAndFillIt();
        a.findViewById(R.id.btn_submit).performClick();
        // Submitting first asks for confirmation; nothing is expected on the server before "确认" is
        // tapped.
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("实名认证信息一经提交，不可更改。"));
        Screens.tapInDialog("确认");

        // The form body is URL-decoded so the Chinese name can be matched as typed.
        String body = java.net.URLDecoder.decode(s.request("/api/PE1502app").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("realName=张三") && body.contains("zodiac=3") && body.contains("uid=1001"));
        // Neither full card number may appear in the body; the test does not check how they are
        // hidden.
        assertFalse(body, body.contains("110101199001011234") || body.contains("6222020200001234"));
        // The pass dialog appears only after the answer arrives, and confirming it must close the
        // page.
        Screens.waitFor(() -> Screens.dialogText().contains("实名认证信息审核通过"));
        Screens.tapInDialog("确定");
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackAsksForTextThenSendsItAndCloses() throws Exception {
        s.answers.put("/api/PP0116", "{\"succeed\":1}");
        FeedBackActivity a = s.open("/dy_module_mine_common/FeedBackPage", FeedBackActivity.class);
        View send = a.findViewById(R.id.titlebar_tv_right);
        // Sending with no text must show a dialog asking for it.
        send.performClick();
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("您还没有输入意见"));
        ((TextView) a.findViewById(R.id.feed_back_edit)).setText("希望增加\"夜间模式\"");
        ((TextView) a.findViewById(R.id.feed_back_phone)).setText("13800000001");
        Screens.tapGuarded(send);
        String body = s.request("/api/PP0116").getBody().readUtf8();
        // The text was typed with double quotes around a word, but the body must carry it without
        // them, and the phone number must be sent as typed.
        assertTrue(body, body.contains("\"content\":\"希望增加夜间模式\"") && body.contains("\"mobile\":\"13800000001\""));
        Screens.waitFor(a::isFinishing);
        assertTrue(Screens.toast().contains("提交成功"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedRealNameTellsTheChancesLeftAndTheLastRefusalClosesThePage() throws Exception {
        // succeed 0 with user.auth.fail and authTimes 2: the dialog must name the 2 remaining
        // chances and the server's returnMsg, and the page stays open.
        s.answers.put("/api/PE1502app", "{\"succeed\":0,\"returnCode\":\"user.auth.fail\",\"returnMsg\":\"姓名与身份证不符\",\"datas\":{\"authTimes\":2}}");
        RealNameAuthActivity a = openRealNameFormAndFillIt();
        a.findViewById(R.id.btn_submit).performClick();
        Screens.tapInDialog("确认");
        Screens.waitFor(() -> Screens.dialogText().contains("认证机会"));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("当日您还有2次认证机会") && Screens.dialogText().contains("姓名与身份证不符"));
        Screens.tapInDialog("确认");
        assertFalse(a.isFinishing());

        s.requests.clear();
        // user.auth.no.times.today with authTimes 0 is the last refusal: its dialog must close the
        // page once confirmed.
        s.answers.put("/api/PE1502app", "{\"succeed\":0,\"returnCode\":\"user.auth.no.times.today\",\"returnMsg\":\"次数已用完\",\"datas\":{\"authTimes\":0}}");
        a.findViewById(R.id.btn_submit).performClick();
        Screens.tapInDialog("确认");
        s.request("/api/PE1502app");
        Screens.waitFor(() -> Screens.dialogText().contains("今日提交机会已用完"));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("今日提交机会已用完"));
        Screens.tapInDialog("确认");
        assertTrue(a.isFinishing());
    }
}
