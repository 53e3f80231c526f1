/*
 * Opens the main screen, switches to the tab behind R.id.rb_quanzi and checks the text the screen
 * shows or toasts when the server refuses the request, fails with 500, answers 204 or cannot be
 * reached. Each test sets how the rule's mock server answers before calling teaHouses(), because
 * the tab click is what sends the request. The last test points HttpClient's static server at a
 * loopback port where it expects no listener. It turns the client's retries off only while it
 * runs.
 */
package com.dorvevan.dayi.network;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How the older screens show a refused answer, a failing server and a missing network (the tea houses tab as the example). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class NetworkErrorsTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	/**
	 * Opens MainActivity with null extras through the rule and clicks the tab, returning the
	 * activity so callers can look for text in its views.
	 */
	private MainActivity teaHouses() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.rb_quanzi).performClick();
		return main;
	}

	@Test
	public void aRefusedAnswerShowsTheServersMessage() throws Exception {
		// The refusal carries errorcode "3", where the answers in the other tests carry "0",
		// together with the server's own message, which is the text the test then expects in a
		// toast.
		s.answer("nearTeaShop", "{\"errorcode\":\"3\",\"message\":\"服务器正忙\"}");
		teaHouses();
		OlderScreens.toasted("服务器正忙");
	}

	@Test
	public void aFailingServerShowsTheNetworkError() throws Exception {
		// This dispatcher replaces the rule's canned answers, so every request, whatever its path,
		// gets a bare 500.
		s.server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) {
				return new MockResponse().setResponseCode(500);
			}
		});
		// teaHouses() runs as the argument, after the dispatcher is in place, so the 500 already
		// answers the request the click sends; both the view text and the toast are checked.
		OlderScreens.shows(teaHouses(), "网络连接失败，请检查网络");
		OlderScreens.toasted("网络连接失败，请检查网络");
	}

	@Test
	public void anEmptyAnswerShowsTheNetworkError() throws Exception {
		s.server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) {
				// A 204 has no body, and the test expects it to be treated like a failed
				// connection rather than an empty list.
				return new MockResponse().setResponseCode(204);
			}
		});
		OlderScreens.shows(teaHouses(), "网络连接失败，请检查网络");
	}

	@Test
	public void noNetworkShowsTheNetworkError() throws Exception {
		// The static address is set before the screen opens, so the tab's request goes to a
		// loopback port where the test expects the connection to be refused.
		HttpClient.server = "http://127.0.0.1:1/";
		HttpClient client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
		client.setMaxRetriesAndTimeout(0, 0); // the client would retry a refused connection five times, 1.5 s apart
		try {
			OlderScreens.shows(teaHouses(), "网络连接失败，请检查网络");
		} finally {
			// Restores five retries 1.5 s apart in finally, so later tests in the same class
			// loader get them back even when the check fails.
			client.setMaxRetriesAndTimeout(5, 1500);
		}
	}
}
