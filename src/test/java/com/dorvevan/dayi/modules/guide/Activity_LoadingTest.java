/*
 * Builds Activity_Loading three times in a row to check where the splash sends the user. The first
 * run goes to Activity_Guide2 and the next to Activity_Login. Once UserInfoDAO holds a saved
 * sign-in, it goes to MainActivity, logs in against the mock server and stores the uid in the
 * "data" preferences. A second test pages Activity_Guide2 to its last picture and checks that its
 * button leads to login. nextOf reads the class name of the activity a screen started.
 */
package com.dorvevan.dayi.modules.guide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.user.Activity_Login;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The older splash screen: the guide on the first run, then the login screen, or the main screen for a saved sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class Activity_LoadingTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// The login reply carries uid 777, the same as the saved sign-in, so the stored uid can be
		// checked.
		s.answer("userinfo/login", "{\"errorcode\":\"0\",\"uid\":777,\"username\":\"chayou\"}");
	}

	private static String nextOf(Activity a) throws Exception {
		return OlderScreens.started(a).getComponent().getClassName();
	}

	@Test
	public void guideOnceThenLoginThenSavedSignIn() throws Exception {
		// The three builds share app state within this one test, so their order matters: only the
		// first build sees a first run.
		assertEquals(Activity_Guide2.class.getName(), nextOf(Robolectric.buildActivity(Activity_Loading.class).setup().get()));
		assertEquals(Activity_Login.class.getName(), nextOf(Robolectric.buildActivity(Activity_Loading.class).setup().get()));
		new UserInfoDAO(RuntimeEnvironment.getApplication()).updateUserLoginInfo("777", "chayou", "pw", true);
		assertEquals(MainActivity.class.getName(), nextOf(Robolectric.buildActivity(Activity_Loading.class).setup().get()));
		assertEquals("777", RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
				.getString("uid", ""));
		// The login request is the first one the server recorded, under the /tae/1/classes prefix.
		assertEquals("/tae/1/classes/userinfo/login", s.server.takeRequest().getPath());
	}

	@Test
	public void theGuidePagesThroughItsPicturesAndItsLastPageLeadsToLogin() throws Exception {
		Activity_Guide2 guide = Robolectric.buildActivity(Activity_Guide2.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
		// Five guide pages; item 4 is the last, reached without smooth scrolling so no scroll
		// animation has to run.
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(4, false);
		ShadowLooper.idleMainLooper();
		guide.findViewById(R.id.btTiyan).performClick();
		assertEquals(Activity_Login.class.getName(), nextOf(guide));
	}
}
