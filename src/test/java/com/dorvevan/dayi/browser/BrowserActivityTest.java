/*
 * Builds BrowserActivity from intents made by BrowserUIBuilder with the address extra added, then
 * checks what the page does with them. It must load the address, show the builder's title and
 * broadcast the page's address from the share button. The share button is hidden when the builder
 * turns it off, and the page stays open on a download no app can view.
 */
package com.dorvevan.dayi.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The in-app browser, opened as its builder prepares the intent (nothing in the program starts it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class BrowserActivityTest {

	/**
	 * The address is added after build(), so each test loads an explicit address whatever the
	 * builder set.
	 */
	private static Intent page(BrowserUIBuilder b, String url) {
		return b.build().putExtra(BrowserActivity.EXTRA_BROWSER_ADDRESS, url);
	}

	@Test
	public void aDownloadNoAppCanViewLeavesThePageOpen() throws Exception {
		// With activity checking on, starting an activity nothing can resolve throws, as on a
		// device with no app for the type.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class, page(
				new BrowserUIBuilder(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)),
				"http://tea.example/a")).setup().get();
		// A PDF download is fed straight to the web view's download listener; with no app to view
		// it, the page must not finish.
		shadowOf((WebView) a.findViewById(R.id.browser_web)).getDownloadListener()
				.onDownloadStart("http://tea.example/tea.pdf", "", "", "application/pdf", 1024);
		assertFalse(a.isFinishing());
	}

	@Test
	public void itLoadsTheAddressUnderTheBuildersTitleAndSharesThePage() throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
		BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class,
				page(new BrowserUIBuilder(i).setTitleText("茶文化"), "http://tea.example/a")).setup().get();
		assertEquals("茶文化", ((TextView) a.findViewById(R.id.browser_title)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.browser_bottom_layout).getVisibility());
		assertEquals("http://tea.example/a", shadowOf((WebView) a.findViewById(R.id.browser_web)).getLastLoadedUrl());
		a.findViewById(R.id.browser_share).performClick();
		Intent shared = null;
		// The last broadcast with the share action is kept; if none was sent, shared stays null
		// and the test fails.
		for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (BrowserActivity.ACTION_SHARE_URL.equals(b.getAction())) shared = b;
		assertEquals("http://tea.example/a", shared.getStringExtra(BrowserActivity.EXTRA_SHARE_URL));

		BrowserActivity plain = Robolectric.buildActivity(BrowserActivity.class, page(
				new BrowserUIBuilder(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)).setEnableShareButton(0),
				"http://tea.example/b")).setup().get();
		assertEquals(View.GONE, plain.findViewById(R.id.browser_share).getVisibility());
	}
}
