/*
 * Tests the login screens against stubbed server answers. They cover password login, its refusals
 * at the sign-in and user-info steps, phone input formatting, the local checks made before any
 * request, the one-key login fallback, and a full sign-in started from the mine tab. setUp opens
 * the login screen and switches it to password mode, so each test that signs in through login
 * starts there. A successful sign-in takes two requests: pwd-login, then agg-info. The screen
 * finished only when both succeeded, and a refused agg-info keeps it open.
 */
package com.sysavan.settingsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysavan.settingsmodule.utils.UserUtils;
import com.torvomex.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.RecordedRequest;

/** The login screen: the phone and password rules, signing in through the server's answer, and its refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class LoginTest {
    @Rule
    public final Screens s = new Screens();
    private LoginNewActivity login;

    @Before
    public void setUp() {
        login = s.open("/dy_module_mine_common/LoginNewPage", LoginNewActivity.class);
        login.findViewById(R.id.tv_loginModeChange).performClick(); // to password login
    }

    @Test
    public void passwordLoginStoresTheUserTheServerNames() throws Exception {
        s.answers.put("/member-auth-service/web/api/v1/login/pwd-login", Screens.LOGGED_IN);
        s.answers.put("/member-service/web/api/v1/user/agg-info",
                "{\"succeed\":1,\"datas\":{\"userId\":\"77\",\"ucId\":\"uc-77\",\"userName\":\"茶友\",\"mobile\":\"13800000000\"}}");
        // The phone is typed with spaces but must be sent as 11 plain digits.
        Screens.signIn(login, "138 0000 0000", "secret1");
        Screens.waitFor(login::isFinishing);

        RecordedRequest r = s.request("/member-auth-service/web/api/v1/login/pwd-login");
        String body = r.getBody().readUtf8();
        assertTrue(body, body.contains("\"mobile\":\"13800000000\""));
        assertFalse("the password is not sent as typed", body.contains("secret1"));
        // tok-77 and ref-77 come from the Screens.LOGGED_IN answer, and uc-77 comes from agg-info.
        // All three must be stored where UserUtils and SPUtils read them.
        assertEquals("uc-77", UserUtils.getUCid(login));
        assertEquals("tok-77", UserUtils.getSid(login));
        assertEquals("ref-77", SPUtils.getString(login, "refresh_token", ""));
        // The user name is read back through the UserService provider that ARouter hands out, so
        // other modules see the agg-info user.
        assertEquals("茶友", com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .navigation(com.sysavan.settingsmodule.api.service.UserService.class).getUser(login).userName);
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStoresNothing() throws Exception {
        s.answers.put("/member-auth-service/web/api/v1/login/pwd-login",
                "{\"succeed\":0,\"returnMsg\":\"密码错误\"}");
        Screens.signIn(login, "13800000000", "secret1");
        Screens.waitFor(() -> Screens.dialogText().contains("密码错误"));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("密码错误"));
        // Nothing from the refused answer is kept: ucId stays empty, isLogin stays false and the
        // screen stays open.
        assertEquals("", UserUtils.getUCid(login));
        assertFalse(SPUtils.getBoolean(login, "isLogin", false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordSignInWhoseUserInfoIsRefusedSaysWhyAndStays() throws Exception {
        s.answers.put("/member-auth-service/web/api/v1/login/pwd-login", Screens.LOGGED_IN);
        s.answers.put("/member-service/web/api/v1/user/agg-info", "{\"succeed\":0,\"returnMsg\":\"用户信息暂不可用\"}");
        Screens.signIn(login, "13800000000", "secret1");
        // Reading the agg-info request shows that pwd-login succeeded and the second step was
        // reached before its refusal is checked.
        s.request("/member-service/web/api/v1/user/agg-info");
        Screens.waitFor(() -> Screens.dialogText().contains("用户信息暂不可用"));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("用户信息暂不可用"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSpaceTypedAfterThePhoneNumberIsDropped() {
        android.widget.EditText phone = login.findViewById(R.id.et_phone);
        // Ten digits are grouped 3-4-3 as they are typed, and a space appended after them is
        // removed rather than kept.
        phone.setText("1380000000");
        assertEquals("138 0000 000", phone.getText().toString());
        phone.append(" ");
        assertEquals("138 0000 000", phone.getText().toString());
    }

    @Test
    public void badPhoneOrShortPasswordIsRefusedBeforeAnyRequest() throws Exception {
        // A number starting with 2 fails the format check, and a 5-character password fails the
        // minimum length of 6. Each is refused with a dialog.
        Screens.signIn(login, "2380000000", "secret1");
        assertTrue(Screens.dialogText().contains("手机号码格式有误"));
        Screens.signIn(login, "13800000000", "12345");
        assertTrue(Screens.dialogText().contains("密码长度不能低于6位"));
        Screens.pause();
        // Neither refusal may have sent any request whose path contains login.
        assertTrue(s.requests.stream().noneMatch(r -> r.getPath().contains("login")));
    }

    @Test
    public void oneKeyLoginUnavailableSaysSoAndOpensThePhoneLogin() throws Exception {
        OneKeyLoginActivity one = s.open("/dy_module_mine_common/OneKeyLoginPage", OneKeyLoginActivity.class);
        // When number authentication is unavailable, the screen shows this dialog instead of
        // signing in.
        Screens.waitFor(() -> Screens.dialogText().contains("手机号认证服务暂不可用"));
        assertTrue(Screens.dialogText().contains("请采用其他方式登录"));
        // After 好的, the phone login screen is started, the one-key screen finishes, and no user is
        // stored.
        Screens.tapInDialog("好的");
        android.content.Intent next = com.dorvevan.dayi.testing.Routes.nextStarted(s.app);
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(one.isFinishing());
        assertEquals("", UserUtils.getUCid(one));
    }

    @Test
    @Config(application = com.ZalteZa.DayiApplication.class) // the app as it starts: under it the mine tab looped in layout
    public void signingInFromTheMineTabEndsOnTheMineTabShowingTheUser() throws Exception {
        s.answers.put("/member-auth-service/web/api/v1/login/pwd-login", Screens.LOGGED_IN);
        s.answers.put("/member-service/web/api/v1/user/agg-info",
                "{\"succeed\":1,\"datas\":{\"userId\":\"77\",\"ucId\":\"uc-77\",\"name\":\"茶友七七\",\"mobile\":\"13800000000\"}}");
        // The real main tab activity is built, and the mine fragment is found by type once it has
        // a view. The fragment is held in a one-element array because the lambda cannot assign a
        // local variable.
        com.dorvevan.dayi.mainui.MainTabActivity main =
                org.robolectric.Robolectric.buildActivity(com.dorvevan.dayi.mainui.MainTabActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        androidx.fragment.app.Fragment[] mine = new androidx.fragment.app.Fragment[1];
        Screens.waitFor(() -> (mine[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.sysavan.settingsmodule.fragment.MineFragment && f.getView() != null)
                .findFirst().orElse(null)) != null);
        android.widget.TextView name = mine[0].getView().findViewById(R.id.tv_name);
        // Signed out, the name field reads 注册/登录. Tapping it starts the login screen, which is
        // then built from that started intent.
        assertEquals("注册/登录", name.getText().toString());
        Screens.tapGuarded(name);
        LoginNewActivity fromMine = org.robolectric.Robolectric.buildActivity(LoginNewActivity.class,
                com.dorvevan.dayi.testing.Routes.nextStarted(s.app)).setup().get();
        fromMine.findViewById(R.id.tv_loginModeChange).performClick();
        Screens.signIn(fromMine, "13800000000", "secret1");
        // The wait needs both the login finishing and the mine tab's name field showing the
        // agg-info name field rather than userName.
        Screens.waitFor(() -> fromMine.isFinishing() && "茶友七七".contentEquals(name.getText()));
        assertTrue(fromMine.isFinishing());
        assertEquals("茶友七七", name.getText().toString());
        // The fragment must still be visible with the name shown, so the sign-in returns to a
        // drawn mine tab.
        assertTrue(mine[0].isVisible() && name.isShown());
    }
}
