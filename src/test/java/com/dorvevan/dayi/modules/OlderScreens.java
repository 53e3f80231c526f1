package com.dorvevan.dayi.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorvevan.dayi.network.HttpClient;
import com.dorvevan.dayi.network.User;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The older version's screens under test: a server answering by path, a signed-in user, and what a screen shows. */
public final class OlderScreens implements TestRule {
	public final MockWebServer server = new MockWebServer();
	private final Map<String, String> answers = new LinkedHashMap<>();

	/** Answers every request whose path holds {@code pathPart} with {@code json}; others get an error answer. */
	public OlderScreens answer(String pathPart, String json) {
		answers.put(pathPart, json);
		return this;
	}

	private void start() throws Exception {
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) {
				for (Map.Entry<String, String> e : answers.entrySet())
					if (r.getPath().contains(e.getKey())) return new MockResponse().setBody(e.getValue());
				return new MockResponse().setBody("{\"errorcode\":\"1\",\"message\":\"no answer\"}");
			}
		});
		server.start();
		HttpClient.server = server.url("/").toString();
		User.getInstance().setUserId(RuntimeEnvironment.getApplication(), "22345");
	}

	/** As a @Rule: started before the test (its answers may be set after) and stopped after it. */
	@Override
	public Statement apply(Statement test, Description description) {
		return new Statement() {
			@Override
			public void evaluate() throws Throwable {
				start();
				try {
					test.evaluate();
				} finally {
					stop();
				}
			}
		};
	}

	/** Ends the requests still in flight, so that no late answer reaches a screen of the next test. */
	private void stop() throws Exception {
		HttpClient.getInstance(RuntimeEnvironment.getApplication()).cancelAllRequests(true);
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0; i < 500 && pool.getActiveCount() > 0; i++) Thread.sleep(10);
		// a cancel aborts its connection from a thread of its own, later: the next test gets a client of its own
		Field client = HttpClient.class.getDeclaredField("httpClient");
		client.setAccessible(true);
		client.set(null, null);
		// the user is a process-wide singleton: a test that signs someone in must not leave them to the next
		User.getInstance().setUserId(RuntimeEnvironment.getApplication(), "");
		HttpClient.server = null;
		server.shutdown();
	}

	/** The form the request whose path holds {@code pathPart} sent, URL-decoded, waiting up to 10 s for each request. */
	public String sent(String pathPart) throws Exception {
		RecordedRequest r;
		do {
			r = server.takeRequest(10, TimeUnit.SECONDS);
			assertNotNull(pathPart + " never sent", r);
		} while (!r.getPath().contains(pathPart));
		return URLDecoder.decode(r.getBody().readUtf8(), "UTF-8");
	}

	/** Waits up to 10 s for a toast showing {@code text}. */
	public static void toasted(String text) throws Exception {
		for (int i = 0; i < 500 && !ShadowToast.showedToast(text); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(text + " never shown; last: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text));
	}

	/** Waits up to 10 s until the latest toast is {@code expected}. */
	public static void toast(String expected) throws Exception {
		for (int i = 0; i < 500 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(expected, ShadowToast.getTextOfLatestToast());
	}

	/** Waits up to 10 s for the screen to close. */
	public static void finished(Activity a) throws Exception {
		for (int i = 0; i < 500 && !a.isFinishing(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(a + " stays open", a.isFinishing());
	}

	/** Opens the screen the intent names and waits until it shows {@code expected}. */
	public <T extends Activity> T open(Class<T> cls, Intent intent, String expected) throws Exception {
		T a = Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent)
				.setup().get();
		if (expected != null) shows(a, expected);
		return a;
	}

	/** Opens the screen that {@code caller} started next (waiting up to 10 s for an answer to start it), as its Intent names it. */
	@SuppressWarnings("unchecked")
	public Activity next(Activity caller, String expected) throws Exception {
		Intent i = parcelled(started(caller));
		return open((Class<Activity>) Class.forName(i.getComponent().getClassName()), i, expected);
	}

	/** The intent as the started screen gets it: written to a parcel and read back, as the platform hands it on. */
	public static Intent parcelled(Intent i) {
		Parcel p = Parcel.obtain();
		try {
			i.writeToParcel(p, 0);
			p.setDataPosition(0);
			return Intent.CREATOR.createFromParcel(p);
		} finally {
			p.recycle();
		}
	}

	/** The next Intent {@code caller} starts, waiting up to 10 s for it. */
	public static Intent started(Activity caller) throws Exception {
		Intent i = null;
		for (int n = 0; n < 500 && (i = shadowOf(caller).getNextStartedActivity()) == null; n++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue("nothing started from " + caller, i != null);
		return i;
	}

	public static void shows(Activity a, String expected) throws Exception {
		String seen = "";
		for (int i = 0; i < 500 && !(seen = texts(a.getWindow().getDecorView())).contains(expected); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(a.getClass().getSimpleName() + " shows no \"" + expected + "\" in: " + seen, seen.contains(expected));
	}

	/** The first view of the given type in a view tree. */
	public static <V extends View> V find(View v, Class<V> type) {
		if (type.isInstance(v)) return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			V f = find(((ViewGroup) v).getChildAt(i), type);
			if (f != null) return f;
		}
		return null;
	}

	/** The texts a view tree shows, with the rows its lists' adapters make. */
	public static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b, 0);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b, int depth) {
		if (v == null || depth > 60) return;
		if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		if (v instanceof AdapterView) {
			Adapter ad = ((AdapterView<?>) v).getAdapter();
			for (int i = 0; ad != null && i < Math.min(ad.getCount(), 12); i++) {
				try {
					collect(ad.getView(i, null, (ViewGroup) v), b, depth + 1);
				} catch (RuntimeException ignored) { b.append("!" + ignored + "@" + ignored.getStackTrace()[0]);
					// a row that needs a parent the test has not laid out
				}
			}
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b, depth + 1);
	}
}
