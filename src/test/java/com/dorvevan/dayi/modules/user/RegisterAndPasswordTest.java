/*
 * Walks the registration and password-reset flows that start on the login screen, against canned
 * answers. Registration covers the form, its area picker, the texted-code screen and the photo
 * screen; the reset covers the forgotten-password screen and the screen after it.
 * tapOnceTheCodeCame repeats a confirm tap while the screen still toasts that the code must be
 * fetched again, which gives the code request time to be answered. The register request is found
 * afterwards by reading the server's recorded requests in order. The last test swaps in a
 * dispatcher that fails every request with status 500.
 */
package com.dorvevan.dayi.modules.user;

import static com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Register;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;

import java.net.URLDecoder;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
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

/** From the login screen: registering (with the area choice and the texted code), and resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class RegisterAndPasswordTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	private Activity_Login login;

	@Before
	public void setUp() throws Exception {
		// signUpAnswers supplies the answers the form and code screens need. The register and
		// password-update answers are added here, and the update path carries the phone number
		// that the reset test types.
		PersonalScreens.signUpAnswers(s).answer("userinfo/register", "{\"errorcode\":\"0\",\"uid\":900,\"js\":\"\"}")
				.answer("updatepass/13900000000", "{\"errorcode\":\"0\",\"message\":\"密码已修改\"}");
		login = s.open(Activity_Login.class, null, null);
	}

	/** Taps {@code id} until the screen no longer asks for the texted code, which it has once the server answered. */
	private static void tapOnceTheCodeCame(Activity a, int id) throws Exception {
		// Up to 500 tries 20 ms apart, about 10 seconds. If the toast never changes, the method
		// returns without failing and leaves the steps after it to catch the problem.
		for (int n = 0; n < 500; n++) {
			// Resetting first means that any toast seen after the click came from that click; a
			// click that raises no toast gives null, which also ends the loop.
			ShadowToast.reset();
			a.findViewById(id).performClick();
			if (!"请重新获取验证码".equals(ShadowToast.getTextOfLatestToast())) return;
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void registeringChoosesAnAreaThenSendsTheFormWithTheTextedCode() throws Exception {
		login.findViewById(R.id.tv_zhuce).performClick();
		Activity form = s.next(login, null);
		type(form, R.id.et_usernamezhuce, "新茶友");
		type(form, R.id.et_phone, "13900000000");
		form.findViewById(R.id.tv_address).performClick();
		// The area screen is ready once the province name from the area answers shows.
		Activity area = s.next(form, "福建");
		PersonalScreens.tapFirstChild(area, R.id.elv_content);
		// Picking an area returns to a form that shows the province; the next check proves that
		// the username typed earlier survived the round trip.
		form = s.next(area, "福建");
		assertEquals("新茶友", ((EditText) form.findViewById(R.id.et_usernamezhuce)).getText().toString());
		form.findViewById(R.id.bt_next).performClick();
		Activity code = s.next(form, null);
		type(code, R.id.et_authcode, "1234");
		type(code, R.id.et_password, "secret");
		type(code, R.id.et_password_repeat, "secret");
		// The code request starts in the background, so the confirm tap is repeated until the code
		// has arrived.
		tapOnceTheCodeCame(code, R.id.bt_confirm);
		Activity photo = s.next(code, null);
		assertTrue(photo instanceof Activity_UploadPhoto);
		photo.findViewById(R.id.btn_wanchengzhuce).performClick(); // the avatar may wait: registering ends on the main screen
		assertEquals(MainActivity.class.getName(), OlderScreens.started(photo).getComponent().getClassName());
		RecordedRequest r;
		while (!(r = s.server.takeRequest()).getPath().endsWith("/userinfo/register")) ;
		// The body is URL-decoded so that the non-ASCII values can be compared as they were typed.
		String body = URLDecoder.decode(r.getBody().readUtf8(), "UTF-8");
		assertTrue(body, body.contains("username=新茶友") && body.contains("telphone=13900000000") && body.contains("resideprovince=福建"));
	}

	@Test
	public void anAreaTappedBeforeTheFirstAreaIsLookedUpLeavesTheFirstPicked() throws Exception {
		// Two areas in groups F and G. With the group headers counted as rows, flat position 1 is
		// the first area and position 3 is the second.
		s.answer("getArea/0", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":13,\"name\":\"福建\",\"pinyin\":\"fujian\"}],"
				+ "\"G\":[{\"id\":44,\"name\":\"广东\",\"pinyin\":\"guangdong\"}]}}");
		login.findViewById(R.id.tv_zhuce).performClick();
		Activity form = s.next(login, null);
		form.findViewById(R.id.tv_address).performClick();
		Activity area = s.next(form, "广东");
		ExpandableListView areas = (ExpandableListView) area.findViewById(R.id.elv_content);
		areas.performItemClick(null, 1, 0);
		areas.performItemClick(null, 3, 0); // before the answer for the first comes
		// Only the first tap counts: the form shows that area's name followed by a tab character.
		assertEquals("福建\t", ((TextView) s.next(area, "福建").findViewById(R.id.tv_address)).getText().toString());
	}

	@Test
	public void aForgottenPasswordIsResetWithTheTextedCode() throws Exception {
		login.findViewById(R.id.tv_wangjimima).performClick();
		Activity forgot = s.next(login, "忘记密码");
		type(forgot, R.id.et_phone, "13900000000");
		type(forgot, R.id.et_authcode, "1234");
		// The code is typed before it is requested. tv_request asks for it, and the retry loop
		// then taps next until the request has been answered.
		forgot.findViewById(R.id.tv_request).performClick();
		tapOnceTheCodeCame(forgot, R.id.bt_next);
		Activity reset = s.next(forgot, null);
		type(reset, R.id.et_password, "newpw");
		type(reset, R.id.et_repeat_password, "newpw");
		reset.findViewById(R.id.bt_confirm).performClick();
		// Confirming returns to the login screen, with the update answer's message as the latest
		// toast.
		assertEquals(Activity_Login.class.getName(), OlderScreens.started(reset).getComponent().getClassName());
		assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedCodeRequestSaysSoAndLetsTheUserAskAgain() throws Exception {
		// Every request, whatever its path, gets status 500 from this dispatcher, which replaces
		// the server's current one.
		s.server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) {
				return new MockResponse().setResponseCode(500);
			}
		});
		// The code screen is opened directly with a Register that carries only the phone number,
		// passed under the data extra.
		Register register = new Register();
		register.telephone = "13900000000";
		Activity code = s.open(Activity_AuthCode.class, new Intent(RuntimeEnvironment.getApplication(), Activity_AuthCode.class)
				.putExtra("data", register), null);
		// Opening the screen sends the code request at once; its failure shows the network toast
		// and brings up the resend label.
		OlderScreens.toasted("网络连接失败，请检查网络");
		OlderScreens.shows(code, "重新发送");
	}
}
