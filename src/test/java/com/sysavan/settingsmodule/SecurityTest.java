/*
 * Robolectric tests of the account security flows against the Screens rule's mock server: changing
 * the phone number by a sent code, changing the login password after checking the old one, and
 * signing out then in again. Each test first puts the server's answers into s.answers, then opens
 * screens by ARouter path or by a built intent. Guarded buttons are tapped through
 * Screens.tapGuarded, which waits out the app's 500 ms double-tap guard. Checks read request
 * bodies from the recorded requests, and the dialogs, toasts and shared preferences the screens
 * leave.
 */
package com.sysavan.settingsmodule;

import static com.sysavan.settingsmodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.mainui.MainTabActivity;
import com.dorvevan.dayi.testing.Routes;
import com.sysavan.settingsmodule.fragment.MineFragment;
import com.sysavan.settingsmodule.utils.UserUtils;
import com.torvomex.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Changing the phone number and the password, and signing out and in again, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class SecurityTest {
    @Rule
    public final Screens s = new Screens();

    @Before
    public void setUp() {
        // Stores the default USER as signed in, with SID token-1 and UCID uc-1, before each test.
        s.signedIn();
    }

    /**
     * EditText is a TextView, so this sets the text of input fields too; setText runs the field's
     * TextWatchers, which the six-box code entry relies on to send a request without a tap.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void newPhoneNumberGetsACodeAndIsStoredOnceTheCodeIsAccepted() throws Exception {
        s.answers.put("/api/PE0901", "{\"succeed\":1,\"returnMsg\":\"验证码已发送\"}");
        s.answers.put("/member-auth-service/web/api/v1/user/mobile/change", "{\"succeed\":1,\"returnMsg\":\"更换成功\"}");
        SettingChangePhoneActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_common/SettingChangePhonePage")
                .withString("phone", "13800000000"), SettingChangePhoneActivity.class);
        // A number equal to the phone extra the screen opened with gets the already-registered
        // dialog.
        type(a, R.id.login_phone, "13800000000");
        Screens.tapGuarded(a.findViewById(R.id.titlebar_tv_right));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("该手机号已注册"));
        type(a, R.id.login_phone, "13900000000");
        Screens.tapGuarded(a.findViewById(R.id.titlebar_tv_right));
        // PE0901 takes a form body, so fields appear as name=value pairs; this screen sends
        // type=4.
        String sent = s.request("/api/PE0901").getBody().readUtf8();
        assertTrue(sent, sent.contains("mobile=13900000000") && sent.contains("type=4"));
        Screens.waitFor(a::isFinishing);
        // The code page's intent is read from this activity's list of started activities.
        Intent next = shadowOf(a).getNextStartedActivity();

        SettingInputVerificationActivity v = Robolectric.buildActivity(SettingInputVerificationActivity.class, next).setup().get();
        assertTrue(text(v, R.id.input_send_verification), text(v, R.id.input_send_verification).startsWith("验证码已发送至 139"));
        int[] boxes = {R.id.et_pay1, R.id.et_pay2, R.id.et_pay3, R.id.et_pay4, R.id.et_pay5, R.id.et_pay6};
        // Digits 1 to 6 fill the six boxes, making the code 123456; filling the last box sends
        // mobile/change with no tap.
        for (int i = 0; i < boxes.length; i++) {
            type(v, boxes[i], String.valueOf(i + 1));
        }
        String change = s.request("/member-auth-service/web/api/v1/user/mobile/change").getBody().readUtf8();
        // This endpoint takes JSON, unlike the form body of PE0901.
        assertTrue(change, change.contains("\"mobile\":\"13900000000\"") && change.contains("\"code\":\"123456\""));
        Screens.waitFor(v::isFinishing);
        assertTrue(v.isFinishing());
        // The stored USERINFO is rewritten with the new mobile once the change is accepted.
        assertTrue(SPUtils.getString(s.app, "USERINFO", ""), SPUtils.getString(s.app, "USERINFO", "").contains("\"mobile\":\"13900000000\""));
    }

    @Test
    public void passwordChangeChecksTheOldOneThenSavesAMatchingNewOne() throws Exception {
        s.answers.put("/member-auth-service/web/api/v1/user/password/verify", "{\"succeed\":1,\"datas\":true}");
        s.answers.put("/member-auth-service/web/api/v1/user/password/change", "{\"succeed\":1}");
        // PWD_FLAG opens the screen at the old-password check; the same titlebar button then moves
        // on through each step.
        SettingChangePassActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_common/SettingChangePassPage")
                .withInt("verPwdFlag", SettingChangePassActivity.PWD_FLAG), SettingChangePassActivity.class);
        View next = a.findViewById(R.id.titlebar_tv_right);
        assertEquals("原登录密码校验", text(a, R.id.login_title));
        type(a, R.id.change_edit_pass, "oldpass1");
        Screens.tapGuarded(next);
        String verify = s.request("/member-auth-service/web/api/v1/user/password/verify").getBody().readUtf8();
        // The old password is sent under the password key, but never as typed.
        assertTrue(verify, verify.contains("\"password\":") && !verify.contains("oldpass1"));
        // The form turns to the new-password step only after the verify answer with datas true
        // arrives.
        Screens.waitFor(() -> text(a, R.id.login_title).equals("设置新密码"));
        assertEquals("设置新密码", text(a, R.id.login_title));

        type(a, R.id.change_edit_pass, "abc123");
        type(a, R.id.change_edit_pass1, "abc124");
        Screens.tapGuarded(next);
        // Two different entries stop at a dialog; the change request is only awaited after they
        // match.
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("输入密码不一致，请重新输入"));
        type(a, R.id.change_edit_pass1, "abc123");
        Screens.tapGuarded(next);
        String change = s.request("/member-auth-service/web/api/v1/user/password/change").getBody().readUtf8();
        assertTrue(change, change.contains("\"oldPassword\":") && change.contains("\"newPassword\":"));
        // Neither the old nor the new password appears as typed in the change body.
        assertFalse(change, change.contains("oldpass1") || change.contains("abc123"));
        Screens.waitFor(a::isFinishing);
        assertTrue(Screens.toast().contains("密码修改成功"));
    }

    @Test
    @Config(application = com.ZalteZa.DayiApplication.class)
    public void signOutJumpsBackToTheOneMainScreenOnItsMineTabSignedOut() throws Exception {
        s.answers.put("/member-auth-service/web/api/v1/login/logout/refresh-token", "{\"succeed\":1}");
        // The controller is kept so that the jump can later be delivered to this same instance
        // with newIntent.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        main.get().findViewById(R.id.rb_mine).performClick();
        SettingActivity settings = s.open("/dy_module_mine_common/SettingPage", SettingActivity.class);
        settings.findViewById(R.id.quit_login).performClick();
        Screens.tapInDialog("确认");
        Screens.waitFor(settings::isFinishing);
        // The intent the sign-out started.
        Intent jump = Routes.nextStarted(s.app);
        // A device hands a jump to a screen that is the one instance of its task to that screen's onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, s.app.getPackageManager().getActivityInfo(jump.getComponent(), 0).launchMode);
        // Robolectric does not route a started intent to a live activity, so the test hands it to
        // the existing main screen, as a device does for a singleTask screen.
        main.newIntent(jump);
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_mine)).isChecked());
        // Holds only when a visible MineFragment shows the signed-out name text; it is awaited
        // because the tab content may update on a later looper pass.
        java.util.function.BooleanSupplier signedOutMineShows = () -> main.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.isVisible()
                        && "注册/登录".contentEquals(((TextView) f.getView().findViewById(R.id.tv_name)).getText()));
        Screens.waitFor(signedOutMineShows);
        assertTrue(signedOutMineShows.getAsBoolean());
    }

    @Test
    public void signOutForgetsTheUserAndSigningInAgainStoresTheNewOne() throws Exception {
        // A stored refresh token, which the logout request must carry.
        SPUtils.putString(s.app, "refresh_token", "ref-1");
        s.answers.put("/member-auth-service/web/api/v1/login/logout/refresh-token", "{\"succeed\":1}");
        SettingActivity settings = s.open("/dy_module_mine_common/SettingPage", SettingActivity.class);
        settings.findViewById(R.id.quit_login).performClick();
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("退出登录？"));
        Screens.tapInDialog("确认");
        // The logout sends the stored refresh token as the refreshToken form field.
        assertTrue(s.request("/member-auth-service/web/api/v1/login/logout/refresh-token").getBody().readUtf8().contains("refreshToken=ref-1"));
        Screens.waitFor(settings::isFinishing);
        assertTrue(settings.isFinishing());
        // The defaults true and x below make these checks pass only if isLogin was written as
        // false and USERINFO as empty, not merely removed.
        assertEquals("", UserUtils.getSid(s.app));
        assertFalse(SPUtils.getBoolean(s.app, "isLogin", true));
        assertEquals("", SPUtils.getString(s.app, "USERINFO", "x"));
        Intent main = Routes.nextStarted(s.app);
        // The main screen is started with from_where MineFragment_Login.
        assertEquals("MineFragment_Login", main.getStringExtra("from_where"));

        s.answers.put("/member-auth-service/web/api/v1/login/pwd-login", Screens.LOGGED_IN);
        s.answers.put("/member-service/web/api/v1/user/agg-info",
                "{\"succeed\":1,\"datas\":{\"userId\":\"77\",\"ucId\":\"uc-77\",\"userName\":\"新茶友\",\"mobile\":\"13800000000\"}}");
        LoginNewActivity login = s.open("/dy_module_mine_common/LoginNewPage", LoginNewActivity.class);
        // Switches the login screen to the password form that Screens.signIn fills.
        login.findViewById(R.id.tv_loginModeChange).performClick();
        Screens.signIn(login, "13800000000", "secret1");
        Screens.waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        // The new SID is the accessToken of Screens.LOGGED_IN, so the session comes from the login
        // answer.
        assertEquals("tok-77", UserUtils.getSid(s.app));
        assertTrue(SPUtils.getBoolean(s.app, "isLogin", false));
    }

    @Test
    public void wrongOldPasswordOrAWeakNewOneGoesNoFurtherAndACodeResetsByItsOwnPath() throws Exception {
        // succeed 1 with datas false: the call went through, but the old password did not match.
        s.answers.put("/member-auth-service/web/api/v1/user/password/verify", "{\"succeed\":1,\"datas\":false}");
        s.answers.put("/member-auth-service/web/api/v1/user/password/change/sms", "{\"succeed\":1}");
        SettingChangePassActivity a = s.open(ARouter.getInstance().build("/dy_module_mine_common/SettingChangePassPage")
                .withInt("verPwdFlag", SettingChangePassActivity.PWD_FLAG), SettingChangePassActivity.class);
        type(a, R.id.change_edit_pass, "oldpass1");
        Screens.tapGuarded(a.findViewById(R.id.titlebar_tv_right));
        s.request("/member-auth-service/web/api/v1/user/password/verify");
        Screens.waitFor(() -> Screens.dialogText().contains("原登录密码错误"));
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("原登录密码错误"));
        // The title stays at the old-password step after the refusal.
        assertEquals("原登录密码校验", text(a, R.id.login_title));

        // the verification code screen opens the new-password form with the code it checked
        SettingChangePassActivity b = Robolectric.buildActivity(SettingChangePassActivity.class,
                new Intent(s.app, SettingChangePassActivity.class).putExtra("code", "c1")).setup().get();
        // abc12 has five characters and breaks the length rule; abcdefg has seven letters and no
        // digit, and breaks the digit-and-letter rule.
        String[][] refused = {{"abc12", "密码长度不能低于6位"}, {"abcdefg", "密码必须是6-16位的数字字母组合"}};
        for (String[] r : refused) {
            type(b, R.id.change_edit_pass, r[0]);
            type(b, R.id.change_edit_pass1, r[0]);
            // Both fields hold the same value, so only the strength rules can refuse it.
            Screens.tapGuarded(b.findViewById(R.id.titlebar_tv_right));
            assertTrue(Screens.dialogText(), Screens.dialogText().contains(r[1]));
        }
        type(b, R.id.change_edit_pass, "abc123");
        type(b, R.id.change_edit_pass1, "abc123");
        Screens.tapGuarded(b.findViewById(R.id.titlebar_tv_right));
        String sent = s.request("/member-auth-service/web/api/v1/user/password/change/sms").getBody().readUtf8();
        // This path carries the code c1 from the extra and not the typed password.
        assertTrue(sent, sent.contains("\"verifyCode\":\"c1\"") && !sent.contains("abc123"));
        // endsWith leaves out change/sms, which ends in sms, so this shows the plain change path
        // was never called.
        assertTrue(s.requests.stream().noneMatch(r -> Screens.path(r).endsWith("/user/password/change")));
        Screens.waitFor(b::isFinishing);
        assertTrue(b.isFinishing());
    }
}
