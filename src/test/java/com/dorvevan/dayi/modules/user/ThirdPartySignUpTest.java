/*
 * Robolectric tests of signing up through another platform, run against the server answers that
 * setUp registers on the shared OlderScreens rule. The QQ button on the login screen is checked to
 * only toast. The other two tests open the third-party form directly with a QQ title and the id
 * qq-77, drive it by clicks and typing, and wait for each next screen through the rule. At the end
 * they read the recorded request to check that the id and the form's fields reached the server.
 */
package com.dorvevan.dayi.modules.user;

import static com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.umeng.UmengType;

import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in through another platform. Its sign-in is not in this build (the button says so and
 * nothing follows); the screens it would lead to, for an id the server does not know yet, open
 * as the login screen starts them: a new account with area, address and texted code, or binding
 * an existing account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class ThirdPartySignUpTest {
	/**
	 * JUnit builds a new instance per test, so each test gets its own rule, and the requests its
	 * server records are the ones the tests read at the end.
	 */
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// The sign-up answers come from the personal-centre helper; these two add the
		// register-and-bind and the bind-existing replies, both with errorcode 0.
		PersonalScreens.signUpAnswers(s).answer("register/bangding", "{\"errorcode\":\"0\",\"uid\":901,\"js\":\"\"}")
				.answer("bangdingUser", "{\"errorcode\":\"0\",\"uid\":902}");
	}

	/** The screen as the login screen starts it when the server answers that the QQ id has no account yet. */
	private Activity_DiSanFangLogin signUpForQq() throws Exception {
		// The id extra is what later appears as account=qq-77 in both request bodies; the screen
		// is returned once it shows the QQ greeting.
		return s.open(Activity_DiSanFangLogin.class, new Intent(RuntimeEnvironment.getApplication(), Activity_DiSanFangLogin.class)
				.putExtra("title", UmengType.QQ).putExtra("id", "qq-77"), "亲爱的QQ用户");
	}

	@Test
	public void theThirdPartySignInIsNotAvailable() throws Exception {
		Activity_Login login = s.open(Activity_Login.class, null, null);
		login.findViewById(R.id.iv_denglu_qq).performClick();
		assertEquals("第三方登录不可用", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void aNewAccountTakesTheAreaTheAddressAndTheTextedCode() throws Exception {
		Activity_DiSanFangLogin form = signUpForQq();
		type(form, R.id.et_username, "新茶友");
		type(form, R.id.et_phone, "13900000000");
		form.findViewById(R.id.tv_address).performClick();
		Activity area = s.next(form, "福建");
		PersonalScreens.tapFirstChild(area, R.id.elv_content);
		Activity address = s.next(area, "福建");
		type(address, R.id.et_address, "茶园路1号");
		address.findViewById(R.id.tv_finish).performClick();
		form = (Activity_DiSanFangLogin) s.next(address, "茶园路1号");
		assertEquals("新茶友", ((EditText) form.findViewById(R.id.et_username)).getText().toString());
		type(form, R.id.et_password1, "secret");
		type(form, R.id.et_password2, "secret");
		type(form, R.id.et_duanxing_yanzhen, "1234");
		form.findViewById(R.id.zhuche_guanlian).performClick();
		// The agreement box is still unticked, so the form stops here even though the code field
		// is filled.
		assertEquals("亲，你还没有阅读协议", ShadowToast.getTextOfLatestToast());
		((CheckBox) form.findViewById(R.id.cb_choose)).setChecked(true);
		form.findViewById(R.id.zhuche_guanlian).performClick();
		// No code has been requested yet, so 1234 is refused.
		assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.tv_getyanzhengma).performClick();
		// Up to 500 tries 20 ms apart, about 10 seconds, for the code request to come back. The
		// toast is reset before each click so an older toast is not read again. The loop ends once
		// a click gives any other toast or none at all, and the main looper is idled so the
		// answer's callback runs.
		for (int n = 0; n < 500; n++) {
			ShadowToast.reset();
			form.findViewById(R.id.zhuche_guanlian).performClick();
			if (!"验证码输入错误".equals(ShadowToast.getTextOfLatestToast())) break;
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(MainActivity.class.getName(), OlderScreens.started(form).getComponent().getClassName());
		RecordedRequest r;
		while (!(r = s.server.takeRequest()).getPath().endsWith("/register/bangding")) ;
		// The form body is URL-encoded, so it is decoded before the Chinese area, address and name
		// are matched.
		String body = URLDecoder.decode(r.getBody().readUtf8(), "UTF-8");
		assertTrue(body, body.contains("account=qq-77") && body.contains("type=1") && body.contains("resideprovince=福建")
				&& body.contains("residesuite=茶园路1号") && body.contains("username=新茶友"));
	}

	@Test
	public void anExistingAccountIsBoundWithItsPassword() throws Exception {
		Activity_DiSanFangLogin form = signUpForQq();
		form.findViewById(R.id.bt_guanlian).performClick();
		Activity bind = s.next(form, "关联后，您的QQ账号和吃茶去账号都可以登录吃茶去");
		type(bind, R.id.user_name, "老茶友");
		bind.findViewById(R.id.over_button).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(bind, R.id.user_pw, "pw");
		bind.findViewById(R.id.over_button).performClick();
		assertEquals(MainActivity.class.getName(), OlderScreens.started(bind).getComponent().getClassName());
		RecordedRequest r;
		while (!(r = s.server.takeRequest()).getPath().endsWith("/bangdingUser")) ;
		// Only ASCII fields are checked here, so the raw body is matched without decoding.
		String body = r.getBody().readUtf8();
		assertTrue(body, body.contains("account=qq-77") && body.contains("type=1"));
	}
}
