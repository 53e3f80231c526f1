/*
 * Robolectric tests of more settings screens against the Screens rule's mock server. They cover
 * password-free payment on and off, the real-name FAQ list, the slide check before a sign-up code,
 * and signing in by code. They also cover the personal services page, editing the user name and
 * gender, and closing the account through a web page bridge. Each test sets server answers or
 * stored preferences, drives the screen by clicks, text or a gesture, then checks recorded request
 * bodies and what the screens show, store or start.
 */
package com.sysavan.settingsmodule;

import static com.sysavan.settingsmodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.bean.BasisDataBean;
import com.dalsanor.withbiz.customview.SwipeButton;
import com.dalsanor.withbiz.jsbridge.base.BridgeWebView;
import com.dalsanor.withbiz.utils.SaveObjUtils;
import com.dorvevan.dayi.testing.Gestures;
import com.dorvevan.dayi.testing.Routes;
import com.torvomex.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Password-free payment, the real-name FAQ, sign-up by code, personal services, the user name and account closing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class SettingsMoreScreensTest {
    @Rule
    public final Screens s = new Screens();

    @Before
    public void setUp() {
        s.signedIn();
    }

    /**
     * Counts the recorded requests whose path equals path exactly, for checks that a request went
     * out not at all or only so often.
     */
    private long count(String path) {
        return s.requests.stream().filter(r -> Screens.path(r).equals(path)).count();
    }

    @Test
    public void passwordFreePayOpensOnceAgreedAndTheInnerAnswerDecidesTheClose() throws Exception {
        // The outer succeed is 1 for both calls; the inner datas.succeed decides whether the
        // screen reports success.
        s.answers.put("/api/PE1704", "{\"succeed\":1,\"datas\":{\"succeed\":1,\"returnMsg\":\"开通成功\"}}");
        OpenNoPwdPayActivity open = s.open("/dy_module_mine_common/OpenNoPwdPayPage", OpenNoPwdPayActivity.class);
        open.findViewById(R.id.btn_open).performClick();
        // Gives a request a second to go out, so a count of zero below means none was sent rather
        // than one still in flight.
        Screens.pause();
        assertEquals("no request before the terms are agreed", 0, count("/api/PE1704"));
        // Tapping the terms text ticks the checkbox as well.
        open.findViewById(R.id.tv_AgreeTxt).performClick();
        assertTrue(((CheckBox) open.findViewById(R.id.cb_isAgree)).isChecked());
        open.findViewById(R.id.btn_open).performClick();
        String body = s.request("/api/PE1704").getBody().readUtf8();
        // uid carries the UCID uc-1, not the UID 1001, and sid carries the stored token.
        assertTrue(body, body.contains("uid=uc-1") && body.contains("sid=token-1"));
        Screens.waitFor(open::isFinishing);
        assertTrue(open.isFinishing());
        assertTrue(Screens.toast(), Screens.toast().contains("开通成功"));

        // Replacing the answer works mid-test, since the dispatcher reads the map for each
        // request.
        s.answers.put("/api/PE1704", "{\"succeed\":1,\"datas\":{\"succeed\":0,\"returnMsg\":\"关闭失败\"}}");
        CloseNoPwdPayActivity close = s.open("/dy_module_mine_common/CloseNoPwdPayPage", CloseNoPwdPayActivity.class);
        close.findViewById(R.id.btn_close).performClick();
        Screens.waitFor(() -> Screens.toast().contains("关闭失败"));
        assertTrue(Screens.toast(), Screens.toast().contains("关闭失败"));
        // One call from opening and one from closing, as both screens use PE1704.
        assertEquals(2, count("/api/PE1704"));
        // With the inner succeed 0, the close screen shows returnMsg as a toast and stays open.
        assertFalse(close.isFinishing());
    }

    @Test
    public void realNameFaqListsTheQuestionsTheServerAnswers() throws Exception {
        // A header with a list of question entries, each with its own head and content.
        s.answers.put("/api/PE1505", "{\"succeed\":1,\"datas\":{\"head\":\"常见问题\",\"content\":["
                + "{\"head\":\"为何认证失败\",\"content\":\"请核对身份证号\"},{\"head\":\"可认证几次\",\"content\":\"每日三次\"}]}}");
        RealNameAuthFQAActivity a = s.open("/dy_module_mine_realname/RealNameAuthFQAPage", RealNameAuthFQAActivity.class);
        View list = a.findViewById(R.id.ll_FQAContent);
        Screens.waitFor(() -> Screens.texts(list).contains("每日三次"));
        // texts joins the visible TextViews in tree order, each followed by |; the outer head is
        // not part of this list.
        assertEquals("为何认证失败|请核对身份证号|可认证几次|每日三次|", Screens.texts(list));
        String body = s.request("/api/PE1505").getBody().readUtf8();
        assertTrue(body, body.contains("uid=uc-1") && body.contains("sid=token-1"));
    }

    @Test
    public void completedSlideChecksTheNumberAndOpensTheCodePage() throws Exception {
        s.answers.put("/api/PE0902", "{\"succeed\":1}");
        // The phone extra has spaces that the request must not carry.
        SlidingButtonActivity a = Robolectric.buildActivity(SlidingButtonActivity.class,
                new Intent(s.app, SlidingButtonActivity.class).putExtra("phone", "139 0000 0000")).setup().get();
        SwipeButton swipe = a.findViewById(R.id.swipe_btn);
        Gestures.slideAcross(swipe);
        String body = s.request("/api/PE0902").getBody().readUtf8();
        // The spaces are gone from mobile; code and time are only checked for presence.
        assertTrue(body, body.contains("mobile=13900000000") && body.contains("code=") && body.contains("time="));
        Intent[] next = new Intent[1];
        // Polls until the screen starts an activity, keeping the intent in a one-element array the
        // lambda can write to.
        Screens.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(InputVerificationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(2, next[0].getIntExtra("skipkey", 0));
        assertEquals("13900000000", next[0].getStringExtra("phone"));
    }

    @Test
    public void codeEnteredOnTheCodePageSignsInAndStoresTheUser() throws Exception {
        // Marks the user signed out before the code page signs in.
        SPUtils.putBoolean(s.app, "isLogin", false);
        s.answers.put("/member-auth-service/web/api/v1/login/sms-login", Screens.LOGGED_IN);
        s.answers.put("/member-service/web/api/v1/user/agg-info",
                "{\"succeed\":1,\"datas\":{\"userId\":\"77\",\"ucId\":\"uc-77\",\"userName\":\"新茶友\",\"mobile\":\"13900000000\"}}");
        InputVerificationActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_common/InputVerificationPage")
                .withInt("skipkey", 1).withString("phone", "13900000000"), InputVerificationActivity.class);
        assertTrue(text(a, R.id.input_send_verification), text(a, R.id.input_send_verification).startsWith("验证码已发送至 139"));
        View underline = a.findViewById(R.id.underline);
        int[] boxes = {R.id.et_pay1, R.id.et_pay2, R.id.et_pay3, R.id.et_pay4, R.id.et_pay5, R.id.et_pay6};
        // Boxes are looked up under the underline view; filling the sixth sends sms-login without
        // a tap.
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) underline.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        }
        String body = s.request("/member-auth-service/web/api/v1/login/sms-login").getBody().readUtf8();
        // A JSON body whose code is the six digits joined, 123456.
        assertTrue(body, body.contains("\"mobile\":\"13900000000\"") && body.contains("\"code\":\"123456\""));
        Screens.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        // The SID comes from the accessToken of LOGGED_IN, and the user info stored is the one
        // agg-info returned.
        assertEquals("tok-77", com.sysavan.settingsmodule.utils.UserUtils.getSid(s.app));
        assertTrue(SPUtils.getString(s.app, "USERINFO", ""), SPUtils.getString(s.app, "USERINFO", "").contains("新茶友"));
    }

    @Test
    public void codeSignInWhoseUserInfoIsRefusedSaysWhyAndStays() throws Exception {
        SPUtils.putBoolean(s.app, "isLogin", false);
        s.answers.put("/member-auth-service/web/api/v1/login/sms-login", Screens.LOGGED_IN);
        // sms-login succeeds but agg-info is refused, so the sign-in cannot complete.
        s.answers.put("/member-service/web/api/v1/user/agg-info", "{\"succeed\":0,\"returnMsg\":\"用户信息暂不可用\"}");
        InputVerificationActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_common/InputVerificationPage")
                .withInt("skipkey", 1).withString("phone", "13900000000"), InputVerificationActivity.class);
        View underline = a.findViewById(R.id.underline);
        int[] boxes = {R.id.et_pay1, R.id.et_pay2, R.id.et_pay3, R.id.et_pay4, R.id.et_pay5, R.id.et_pay6};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) underline.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        }
        s.request("/member-service/web/api/v1/user/agg-info");
        Screens.waitFor(() -> Screens.dialogText().contains("用户信息暂不可用"));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("用户信息暂不可用"));
        // The page shows returnMsg in a dialog and stays open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void personalServicesShowTheLotsRowAsTheBaseDataSaysAndOpenTheTeaTickets() throws Exception {
        // Base data with showLotsCode 1, stored under baseData; the page is expected to show the
        // lots row from it.
        BasisDataBean base = new BasisDataBean();
        base.basicData = new BasisDataBean.BasicDataBean();
        base.basicData.setShowLotsCode(1);
        SaveObjUtils.setObjectToSP(s.app, base, "baseData");
        SPUtils.putInt(s.app, "MINE_PAST_TEA_TICKET_NUM", 3);
        PersonalServiceActivity a = s.open("/dy_module_mine_common/PersonalServicePage", PersonalServiceActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lottery_code_layout).getVisibility());
        Screens.tapGuarded(a.findViewById(R.id.tea_ticket_layout));
        assertEquals(com.zaldenor.yigou.activity.MyTeaTicketActivity.class.getName(), Routes.nextStarted(s.app).getComponent().getClassName());
        // The default -1 tells a stored 0 apart from a missing key, so this proves opening the
        // tickets reset the stored count of 3.
        assertEquals(0, SPUtils.getInt(s.app, "MINE_PAST_TEA_TICKET_NUM", -1));
    }

    @Test
    public void userNameEditorRefusesAShortNameAndHandsTheNewOneBack() throws Exception {
        // This user info stores the name under name, which the editor passes on below as the
        // username extra.
        s.signedIn("{\"userId\":\"1001\",\"ucId\":\"uc-1\",\"name\":\"茶友\",\"mobile\":\"13800000000\"}");
        EditPersonalActivity edit = s.open("/dy_module_mine_personal/EditPersonalPage", EditPersonalActivity.class);
        Screens.tapGuarded(edit.findViewById(R.id.tv_username));
        Intent started = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("茶友", started.getStringExtra("username"));
        EditUserNameActivity a = Robolectric.buildActivity(EditUserNameActivity.class, started).setup().get();
        // The counter shows the length of the two-character name against a limit of 16.
        assertEquals("2/16", text(a, R.id.tv_username_count));
        TextView save = findText(a.getWindow().getDecorView(), "保存");
        ((TextView) a.findViewById(R.id.et_username)).setText("茶");
        // A one-character name is refused by a toast, and the page stays open.
        Screens.tapGuarded(save);
        assertTrue(Screens.toast(), Screens.toast().contains("用户名太短"));
        assertFalse(a.isFinishing());
        ((TextView) a.findViewById(R.id.et_username)).setText("新茶友");
        Screens.tapGuarded(save);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Robolectric does not deliver results between built activities, so the result is handed
        // to the editor by hand.
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("新茶友", text(edit, R.id.realname));
    }

    @Test
    public void profileOfAUserWithNoGenderIsSavedAsNotChosen() throws Exception {
        s.signedIn("{\"userId\":\"1001\",\"ucId\":\"uc-1\",\"name\":\"茶友\",\"mobile\":\"13800000000\"}");
        s.answers.put("/member-service/web/api/v1/user/basic/save", "{\"succeed\":1}");
        EditPersonalActivity edit = s.open("/dy_module_mine_personal/EditPersonalPage", EditPersonalActivity.class);
        Screens.tapGuarded(edit.findViewById(R.id.titlebar_tv_save));
        String body = s.request("/member-service/web/api/v1/user/basic/save").getBody().readUtf8();
        // With no gender in the stored info, the body carries gender 3 along with the stored name.
        assertTrue(body, body.contains("\"gender\":3") && body.contains("\"name\":\"茶友\""));
    }

    @Test
    public void closingTheAccountSendsTheCodeThePageAsksForAndOpensTheCodePage() throws Exception {
        s.answers.put("/api/PE0901", "{\"succeed\":1,\"returnMsg\":\"验证码已发送\"}");
        SecurityCenterActivity center = s.open("/dy_module_mine_common/SecurityCenterPage", SecurityCenterActivity.class);
        center.findViewById(R.id.tv_closeAccount).performClick();
        BridgeWebViewActivity4Unsubscribe a = Robolectric.buildActivity(BridgeWebViewActivity4Unsubscribe.class, Routes.nextStarted(s.app)).setup().get();
        BridgeWebView web = findWeb(a.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/member/logoff"));
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidBridge");
        // getDeclaredMethod and setAccessible let the test call postMessage on the AndroidBridge
        // object whatever its visibility, as the page's script would.
        java.lang.reflect.Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        // A message naming the retrieveCodeForLogout handler, with empty JSON as its data.
        post.invoke(bridge, "{\"handlerName\":\"retrieveCodeForLogout\",\"data\":\"{}\"}");
        String body = s.request("/api/PE0901").getBody().readUtf8();
        // Closing the account sends type=8 with the stored mobile.
        assertTrue(body, body.contains("mobile=13800000000") && body.contains("type=8"));
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = Routes.nextStarted(s.app)) != null);
        assertEquals(SettingInputVerificationActivity.class.getName(), next[0].getComponent().getClassName());
        // The code page gets 777 under categry and the phone under phoned.
        assertEquals(777, next[0].getIntExtra("categry", 0));
        assertEquals("13800000000", next[0].getStringExtra("phoned"));
    }

    /**
     * findViewsWithText matches views whose text contains label, ignoring case; the first match is
     * taken, and an empty list throws.
     */
    private static TextView findText(View v, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        v.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /**
     * Depth-first search of the view tree; returns the first BridgeWebView found, or null if there
     * is none.
     */
    private static BridgeWebView findWeb(View v) {
        if (v instanceof BridgeWebView) return (BridgeWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BridgeWebView w = findWeb(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
