/*
 * Shows a web page inside the app with a configurable title bar and an optional bottom bar for
 * backward, forward and refresh. Each incoming Intent, at creation or through onNewIntent, first
 * restyles the bars from its TitleBar and BottomBar extras, then stores any cookies passed in a
 * Bundle and loads the given URL. WebViewClient and WebChromeClient callbacks drive the progress
 * bar, the refresh button, the page title and the backward and forward icons, using the resource
 * ids kept in this class's fields. The share button broadcasts the current URL, and the WebView is
 * paused, resumed and torn down with the activity's lifecycle.
 */
package com.dorvevan.dayi.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvevan.dayi.R;

import java.util.List;

import org.apache.http.cookie.Cookie;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BrowserActivity extends Activity implements View.OnClickListener {
	/**
	 * Action of the broadcast sent by the share button; the current URL travels in the
	 * EXTRA_SHARE_URL extra.
	 */
	public static final String ACTION_SHARE_URL = "com.dorvevan.dayi.browser.action.SHARE_URL";
	public static final String EXTRA_BROWSER_TITLE_BG = "title_res_bg";
	public static final String EXTRA_BROWSER_BOTTOM_BG = "bottom_res_bg";
	public static final String EXTRA_BROWSER_TITLE = "browser_title";
	public static final String EXTRA_BROWSER_ADDRESS = "browser_url";
	public static final String EXTRA_SHARE_URL = "share_url";
	public static final String EXTRA_BROWSER_COOKIE_BUNDLE = "cookie_bundle";
	public static final String TITLE = "title";
	public static final String BOTTOM = "bottom";

	private WebView web;
	private ProgressBar progress;
	private ImageButton backBtn;
	private ImageButton backward;
	private ImageButton forward;
	private ImageButton refresh;
	private ImageButton share;
	private FrameLayout mWebviewContainer;

	private TextView mTitleTextView;
	private View mTitleView;
	private View mBottomView;

	/**
	 * Icons used by changeStatus; setupTitleBottom replaces each default with the BottomBar's
	 * value when that value is above zero.
	 */
	private int backwardNormalRes = R.drawable.browser_backward_normal;
	private int backwardSelectedRes = R.drawable.browser_backward_pressed;
	private int forwardNormalRes = R.drawable.browser_forward_normal;
	private int forwardSelectedRes = R.drawable.browser_forward_pressed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.browser_main);
		// setup must run first: it looks up every view that setupTitleBottom and loadPage write
		// to, and it installs the WebView clients before any page loads.
		setup();
		setupTitleBottom(getIntent());
		// Runs after the bars are styled, so a non-empty EXTRA_BROWSER_TITLE replaces the TitleBar
		// text; the page's own title later replaces both through onReceivedTitle.
		loadPage(getIntent());
	}

	/**
	 * Each numeric field is applied only when it is above zero (text color only when it is not
	 * -1), so an unset 0 keeps the look from the layout. For example, a TitleBar built with height
	 * 0 leaves mTitleView at its layout height, while 120 sets it to 120 pixels.
	 */
	private void setupTitleBottom(Intent intent) {
		TitleBar title = intent.getParcelableExtra(TITLE);
		if (title != null) {

			if (title.getBackgroundRes() > 0) {
				mTitleView.setBackgroundResource(title.getBackgroundRes());
			}
			if (title.getTitleHeight() > 0) {
				ViewGroup.LayoutParams lp = mTitleView.getLayoutParams();
				lp.height = title.getTitleHeight();
				mTitleView.setLayoutParams(lp);
			}
			String titleText = title.getTitleText();
			if (titleText != null && titleText.length() > 0) {
				mTitleTextView.setText(titleText);
			}
			if (title.getTitleTextColor() != -1) {
				mTitleTextView.setTextColor(title.getTitleTextColor());
			}
			if (title.getTitleTextSize() > 0) {
				mTitleTextView.setTextSize(title.getTitleTextSize());
			}

			if (title.getShareButtonRes() > 0) {
				share.setImageResource(title.getShareButtonRes());
			}
			// The back button is only made visible here and is never hidden, so while this value
			// is 0 its visibility comes from the layout.
			if (title.getEnableBackButton() > 0) {
				backBtn.setVisibility(View.VISIBLE);
			}
			if (title.getEnableBackButton() > 0) {
				backBtn.setImageResource(title.getBackButtonRes());
			}
			// Only the exact value 1 shows the share button; 0, 2 or any other value hides it.
			share.setVisibility(title.getEnableShareButton() == 1 ? View.VISIBLE
					: View.GONE);
		}
		// A missing BOTTOM extra hides the whole bottom bar. An Intent from BrowserUIBuilder.build
		// always carries one, so the bar is shown in that case.
		BottomBar bottom = intent.getParcelableExtra(BOTTOM);
		if (bottom != null) {
			mBottomView.setVisibility(View.VISIBLE);
			if (bottom.getBackgroundRes() > 0) {
				mBottomView.setBackgroundResource(bottom.getBackgroundRes());
			}
			if (bottom.getBottomHeight() > 0) {
				ViewGroup.LayoutParams lp = mBottomView.getLayoutParams();
				lp.height = bottom.getBottomHeight();
				mBottomView.setLayoutParams(lp);
			}
			if (bottom.getBackwardNormalButtonRes() > 0) {
				backwardNormalRes = bottom.getBackwardNormalButtonRes();
			}
			if (bottom.getBackwardSelectedButtonRes() > 0) {
				backwardSelectedRes = bottom.getBackwardSelectedButtonRes();
			}
			if (bottom.getForwardNormalButtonRes() > 0) {
				forwardNormalRes = bottom.getForwardNormalButtonRes();
			}
			if (bottom.getForwardSelectedButtonRes() > 0) {
				forwardSelectedRes = bottom.getForwardSelectedButtonRes();
			}
			if (bottom.getRefreshButtonRes() > 0) {
				refresh.setImageResource(bottom.getRefreshButtonRes());
			}
			// The normal icons are set directly here; changeStatus switches to the selected ones
			// once a page finishes loading and the history allows a move.
			backward.setImageResource(backwardNormalRes);
			forward.setImageResource(forwardNormalRes);
		} else {
			mBottomView.setVisibility(View.GONE);
		}
	}

	/**
	 * A repeated launch reuses this screen: the bars are restyled and the new URL is loaded into
	 * the same WebView.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		setupTitleBottom(intent);
		loadPage(intent);
	}

	private void loadPage(Intent intent) {
		if (intent != null) {
			String title = intent.getStringExtra(EXTRA_BROWSER_TITLE);
			if (!TextUtils.isEmpty(title)) {
				mTitleTextView.setText(title);
			}
			String url = intent.getStringExtra(EXTRA_BROWSER_ADDRESS);
			if (url != null) {
				Bundle bundle = intent.getBundleExtra(
						EXTRA_BROWSER_COOKIE_BUNDLE);
				// Cookies are stored for the target URL before loadUrl, so the first request
				// already carries them. Each bundle entry becomes one name=value cookie; for
				// example, key sid with value abc is set as sid=abc. An empty or absent bundle
				// skips this step.
				if (bundle != null && bundle.size() > 0) {
					CookieSyncManager.createInstance(getApplicationContext());
					CookieManager cookieManager = CookieManager.getInstance();
					cookieManager.setAcceptCookie(true);
					for (String key : bundle.keySet()) {
						cookieManager.setCookie(url, key + "=" + bundle.getString(key));
					}
					CookieSyncManager.getInstance().sync();
				}
				loadUrl(url);
			}
		}
	}

	private void loadUrl(String url) {
		web.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		// Back walks the WebView history first and leaves the activity only when there is nothing
		// to go back to.
		if (web.canGoBack()) {
			backward();
		} else {
			super.onBackPressed();
		}
	}

	private void setup() {
		mTitleView = findViewById(R.id.browser_title_layout);
		mBottomView = findViewById(R.id.browser_bottom_layout);

		backBtn = findViewById(R.id.browser_back);
		backward = findViewById(R.id.browser_backward);
		forward = findViewById(R.id.browser_forward);
		refresh = findViewById(R.id.browser_refresh);
		share = findViewById(R.id.browser_share);

		mTitleTextView = findViewById(R.id.browser_title);
		progress = findViewById(R.id.browser_progress);
		web = findViewById(R.id.browser_web);
		mWebviewContainer = findViewById(R.id.webview_container);

		backBtn.setClickable(true);
		backward.setClickable(true);
		forward.setClickable(true);
		refresh.setClickable(true);
		share.setClickable(true);

		backBtn.setOnClickListener(this);
		backward.setOnClickListener(this);
		forward.setOnClickListener(this);
		refresh.setOnClickListener(this);
		share.setOnClickListener(this);

		createWeb();
	}

	private WebViewClient webViewClient = new WebViewClient() {

		// Refresh is hidden while a page loads and comes back in onPageFinished.
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			refresh.setVisibility(View.GONE);
		}

		// Reuses the credentials stored in the WebView for this host and realm when the handler
		// permits it and exactly two strings (user name and password) come back. Otherwise it asks
		// the user through showHttpAuthentication, with no title and focus id 0.
		@Override
		public void onReceivedHttpAuthRequest(WebView view,
				final HttpAuthHandler handler, final String host,
				final String realm) {

			String username = null;
			String password = null;

			boolean reuseHttpAuthUsernamePassword = handler
					.useHttpAuthUsernamePassword();

			if (reuseHttpAuthUsernamePassword && view != null) {
				String[] credentials = view.getHttpAuthUsernamePassword(host,
						realm);
				if (credentials != null && credentials.length == 2) {
					username = credentials[0];
					password = credentials[1];
				}
			}

			if (username != null && password != null) {
				handler.proceed(username, password);
			} else {
				showHttpAuthentication(handler, host, realm, null, username,
						password, 0);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			refresh.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * The user's answer is saved on the WebView before proceeding, so a later request to the same
	 * host and realm can take the reuse path in onReceivedHttpAuthRequest. Cancelling passes the
	 * cancel on to the handler.
	 */
	void showHttpAuthentication(final HttpAuthHandler handler,
			final String host, final String realm, String title,
			String name, String password, int focusId) {
		AuthenticationUtils.showHttpAuthentication(this,
				new AuthenticationUtils.HttpAuthenticationHandler() {

					@Override
					public void process(String name, String password) {
						web.setHttpAuthUsernamePassword(host, realm, name,
								password);
						handler.proceed(name, password);
					}

					@Override
					public void cancel() {
						handler.cancel();
					}

				}, host, realm, title, name, password, focusId);
	}

	private void showProgressView() {
		AlphaAnimation anim = new AlphaAnimation(0f, 1f);
		anim.setDuration(200);
		progress.startAnimation(anim);
		progress.setVisibility(View.VISIBLE);
	}

	/**
	 * The bar stays visible while it fades out over 200 ms and is set to GONE only when the
	 * animation ends. During the fade, onProgressChanged therefore does not start the fade-in
	 * again.
	 */
	private void dismissProgressView() {
		AlphaAnimation anim = new AlphaAnimation(1f, 0f);
		anim.setDuration(200);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				progress.setVisibility(View.GONE);
			}
		});
		progress.startAnimation(anim);
		progress.setVisibility(View.VISIBLE);
	}

	private WebChromeClient webChromeClient = new WebChromeClient() {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			mTitleTextView.setText(title);
		}

		// For example, 30 is shown as 30 and 60 as 100. The bar fades in only from GONE, and at
		// 100 it fades out and the backward and forward icons are updated for the new history
		// state.
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// past half way the bar is shown as full
			int shownProgress = newProgress > 50 ? 100 : newProgress;
			if (progress.getVisibility() == View.GONE) {
				showProgressView();
			}
			progress.setProgress(shownProgress);
			if (newProgress == 100) {
				dismissProgressView();
				changeStatus();
			}
		}

	};

	@SuppressLint("SetJavaScriptEnabled")
	private void createWeb() {
		WebSettings s = web.getSettings();
		s.setJavaScriptEnabled(true);
		s.setPluginState(WebSettings.PluginState.ON);
		s.setBuiltInZoomControls(true);
		s.setLoadWithOverviewMode(true);
		web.requestFocus();
		web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		web.setMapTrackballToArrowKeys(false);
		web.setWebChromeClient(webChromeClient);
		web.setWebViewClient(webViewClient);
		// Returning false leaves every key to the WebView's default handling.
		web.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});
		// The WebView saves no downloads. The URL is handed to any app that can view it, and if no
		// app can, the download does nothing.
		web.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No installed app can view this download, so it is ignored.
				}
			}
		});
		web.setVerticalScrollbarOverlay(true);
	}

	@Override
	public void onClick(View v) {
		if (v == backward) {
			backward();
		} else if (v == forward) {
			forward();
		} else if (v == refresh) {
			web.reload();
		} else if (v == share) {
			// The URL is not shared from here; only a receiver registered for ACTION_SHARE_URL
			// gets it.
			Intent intent = new Intent(ACTION_SHARE_URL);
			intent.putExtra(EXTRA_SHARE_URL, web.getUrl());
			sendBroadcast(intent);
		}else if (v == backBtn) {
			finish();
		}
	}

	private void backward() {
		if (web.canGoBack()) {
			web.goBack();
		}
	}

	private void forward() {
		if (web.canGoForward()) {
			web.goForward();
		}
	}

	/**
	 * The selected icon means the move is possible. For example, after following one link,
	 * backward shows backwardSelectedRes while forward keeps forwardNormalRes.
	 */
	private void changeStatus() {
		if (web.canGoBack()) {
			backward.setImageResource(backwardSelectedRes);
		} else {
			backward.setImageResource(backwardNormalRes);
		}
		if (web.canGoForward()) {
			forward.setImageResource(forwardSelectedRes);
		} else {
			forward.setImageResource(forwardNormalRes);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		web.onResume();
		web.getSettings().setBuiltInZoomControls(true);
		web.resumeTimers();
	}

	@Override
	public void onPause() {
		super.onPause();
		// pauseTimers pauses JavaScript timers for every WebView in the process, not just this
		// one, and onResume resumes them.
		web.pauseTimers();
		web.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		web.setVisibility(View.GONE);
		destroyWeb();
		super.onDestroy();
	}

	private void destroyWeb() {
		// The WebView is detached from its container before destroy(), which must not be called
		// while it is still in the view hierarchy. After loading stops, a blank page replaces the
		// current one.
		mWebviewContainer.removeView(web);
		web.stopLoading();
		web.loadData("<a></a>", "text/html", "utf-8");
		web.clearCache(false);
		web.clearHistory();
		web.destroyDrawingCache();
		web.removeAllViews();
		web.clearView();
		web.clearDisappearingChildren();
		web.freeMemory();
		web.clearFocus();
		web.clearMatches();
		web.clearSslPreferences();
		web.destroy();
	}

	/**
	 * Turns cookie objects into the Bundle that loadPage expects under
	 * EXTRA_BROWSER_COOKIE_BUNDLE, with one name-to-value entry per cookie. A null list gives an
	 * empty Bundle, which loadPage skips, and cookies sharing a name keep only the last value.
	 */
	public static Bundle getCookiesBundle(List<Cookie> cookies) {
		Bundle cookieBundle = new Bundle();
		if (cookies != null) {
			for (Cookie c : cookies) {
				cookieBundle.putString(c.getName(), c.getValue());
			}
		}
		return cookieBundle;
	}
}
