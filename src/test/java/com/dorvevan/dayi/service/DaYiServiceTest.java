/*
 * Checks that starting DaYiService with a "message" extra makes the app ask the server for the
 * unread counts again. setUp registers a success answer for the count path. The test first takes
 * the request sent when MainActivity opens, so the second wait can only be met by a request sent
 * after the service command. Waiting idles the main looper between polls, so work posted to the
 * main thread can run and send its request.
 */
package com.dorvevan.dayi.service;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The background service: a push message handed to it makes the main screen reload the unread counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class DaYiServiceTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// A success answer with errorcode "0", so opening the main screen and the later reload
		// both get a valid reply.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"sxnum\":1}");
	}

	/** The next request for the unread counts, idling the main thread while waiting (null after 10 s). */
	private RecordedRequest nextCountRequest() throws Exception {
		// Polls at most 100 times at 100 ms each, which gives the 10 s limit.
		for (int n = 0; n < 100; n++) {
			ShadowLooper.idleMainLooper();
			RecordedRequest r = s.server.takeRequest(100, TimeUnit.MILLISECONDS);
			// takeRequest removes every request it returns, so requests for other paths are
			// consumed and dropped while waiting; only a path containing the 22345 suffix ends the
			// wait.
			if (r != null && r.getPath().contains("myCenterAdd/getMyInfo/22345")) return r;
		}
		return null;
	}

	@Test
	public void aPushMessageReloadsTheUnreadCounts() throws Exception {
		s.open(MainActivity.class, null, null);
		assertNotNull("the main screen asked for no counts", nextCountRequest());
		// create() and then startCommand(0, 1) deliver the intent with its "message" extra to the
		// service's start command, as the platform would with flags 0 and start id 1.
		Robolectric.buildService(DaYiService.class,
				new Intent(RuntimeEnvironment.getApplication(), DaYiService.class).putExtra("message", "新私信"))
				.create().startCommand(0, 1);
		assertNotNull("the push reloaded no counts", nextCountRequest());
	}
}
