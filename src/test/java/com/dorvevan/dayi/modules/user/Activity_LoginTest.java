/*
 * Signs in through the login screen against a canned login answer and checks both outcomes. An
 * accepted answer stores the user id in the data preferences and starts the main screen; a refused
 * one shows the server's message and leaves the uid empty. signIn() fills the form and clicks,
 * then takes the recorded request. It then polls the main looper until the screen finishes or a
 * toast appears, because the answer is handled asynchronously.
 */
package com.dorvevan.dayi.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.network.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Signing in on the older version's login screen: the server decides, the screen follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class Activity_LoginTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	private Activity_Login activity;

	@Before
	public void setUp() throws Exception {
		// The refused case expects the uid preference to read empty afterwards, which depends on
		// this reset.
		User.getInstance().setUserId(RuntimeEnvironment.getApplication(), ""); // no one is signed in yet
		activity = Robolectric.buildActivity(Activity_Login.class).setup().get();
	}

	private RecordedRequest signIn(String body) throws Exception {
		// The answer is registered before the click so that it is in place when the request goes
		// out.
		s.answer("userinfo/login", body);
		((EditText) activity.findViewById(R.id.et_username)).setText("chayou");
		((EditText) activity.findViewById(R.id.et_password)).setText("secret");
		activity.findViewById(R.id.bt_denglu).performClick();
		// Waits up to 10 seconds; on timeout takeRequest returns null, and the accepted test then
		// fails on request.getPath().
		RecordedRequest request = s.server.takeRequest(10, TimeUnit.SECONDS);
		// At most 500 rounds of 20 ms, about 10 seconds. The loop stops early once the activity is
		// finishing (acceptance) or any toast exists (refusal).
		for (int i = 0; i < 500 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		return request;
	}

	@Test
	public void acceptedSignInStoresTheUserAndOpensTheMainScreen() throws Exception {
		RecordedRequest request = signIn(
				"{\"errorcode\":\"0\",\"uid\":22345,\"username\":\"chayou\",\"mobile\":\"13800000000\"}");
		// The login call goes to /tae/1/classes/ followed by the endpoint, and the username is
		// form-encoded in the body.
		assertEquals("/tae/1/classes/userinfo/login", request.getPath());
		assertTrue(request.getBody().readUtf8().contains("username=chayou"));
		// The numeric uid from the answer is stored as the string 22345 under the key uid in the
		// data preferences.
		assertEquals("22345", RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
				.getString("uid", ""));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusedSignInStaysAndShowsTheServersMessage() throws Exception {
		signIn("{\"errorcode\":\"100004\",\"message\":\"密码错误\"}");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// A refusal must start no other screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
				.getString("uid", ""));
	}
}
