/*
 * Robolectric tests of the pay password screen against the Screens rule's mock server. Each test
 * signs a user in, opens InputPayPwdActivity by its ARouter path with a WHERE extra, and enters
 * passwords through enter. In setting mode PE1706 goes out only after two equal entries. With no
 * WHERE the screen first checks the current password through PE1705.
 */
package com.sysavan.settingsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay password: set twice alike, checked against the server before a change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class PayPasswordTest {
    @Rule
    public final Screens s = new Screens();
    private InputPayPwdActivity a;

    @Before
    public void setUp() {
        s.signedIn("{\"userId\":\"1001\",\"ucId\":\"uc-1\",\"mobile\":\"13800000000\"}");
    }

    private void open(String where) {
        // The postcard carries WHERE; open(null) puts a null extra, which the third test expects
        // to start the current-password check.
        a = s.open(ARouter.getInstance().build("/dy_module_mine_common/InputPayPwdPage")
                .withString(InputPayPwdActivity.WHERE, where), InputPayPwdActivity.class);
    }

    private void enter(String pwd) {
        ((EditText) a.findViewById(R.id.ppiv_payPassword)).setText(pwd);
        a.findViewById(R.id.btn_submit).performClick();
    }

    private String hint() {
        return ((TextView) a.findViewById(R.id.tv_pageHint)).getText().toString();
    }

    @Test
    public void newPasswordEnteredTwiceAlikeIsSaved() throws Exception {
        s.answers.put("/api/PE1706", "{\"succeed\":1}");
        open(InputPayPwdActivity.WHERE_SETTING_PAY_PASSWORD);
        enter("123456");
        assertEquals("请再次填写以确认", hint());
        enter("123456");
        // request polls the main looper for up to about 10 s for a recorded request on this path;
        // if none arrives it returns null and getBody fails the test.
        String body = s.request("/api/PE1706").getBody().readUtf8();
        assertTrue(body, body.contains("payPassword="));
        // The body names payPassword but lacks the digits as typed, so the screen sends a
        // transformed value.
        assertFalse("the password is not sent as typed", body.contains("payPassword=123456"));
        Screens.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertTrue(Screens.toast().contains("更改成功"));
    }

    @Test
    public void secondEntryThatDiffersStartsAgainAndSendsNothing() throws Exception {
        open(InputPayPwdActivity.WHERE_SETTING_PAY_PASSWORD);
        enter("123456");
        enter("654321");
        assertTrue(Screens.toast().contains("支付密码不一致，请重新输入"));
        Screens.waitFor(() -> hint().startsWith("请输入支付密码"));
        assertEquals("请输入支付密码，用于受益券支付验证", hint());
        assertTrue(s.requests.stream().noneMatch(r -> Screens.path(r).equals("/api/PE1706")));
    }

    @Test
    public void changeStartsWithTheCurrentPasswordAndAWrongOneIsRefused() throws Exception {
        // succeed 0 with this returnCode; the dialog checked below is longer than returnMsg, so
        // the screen words the refusal itself.
        s.answers.put("/api/PE1705", "{\"succeed\":0,\"returnCode\":\"pay.pwd.error\",\"returnMsg\":\"密码错误\"}");
        open(null);
        assertEquals("请输入密码以验证身份", hint());
        enter("111111");
        s.request("/api/PE1705");
        Screens.waitFor(() -> Screens.dialogText().contains("支付密码错误"));
        assertTrue(Screens.dialogText().contains("支付密码错误，请重试"));
        assertEquals("请输入密码以验证身份", hint());
        assertFalse(a.isFinishing());
    }
}
