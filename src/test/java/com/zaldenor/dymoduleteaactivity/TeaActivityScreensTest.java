package com.zaldenor.dymoduleteaactivity;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dorvevan.dayi.testing.Server;
import com.zaldenor.dymoduleteaactivity.activity.ActivityDetailActivity;
import com.zaldenor.dymoduleteaactivity.activity.MyActiveActivity;
import com.zaldenor.home.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Tea activities: the detail page as its route opens it, with the server's activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class TeaActivityScreensTest {
    private MockWebServer server;
    private final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() throws Exception {
        // The host has no device id; the gateway's form posts carry one.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        server = Server.start();
        server.setDispatcher(answers);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ActivityDetailActivity openDetail() {
        Bundle extras = new Bundle();
        extras.putString(ActivityDetailActivity.ACTIVITY_ID, "a1");
        ActivityDetailActivity activity = Screens.open("/dy_module_tea_activity/teaActivityDetailPage", ActivityDetailActivity.class, extras);
        WebView web = activity.getActivity_webview();
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/new_activity_temp.html");
        return activity;
    }

    @Test
    public void unpaidSignUpShowsTheActivityAndItsPriceToPay() {
        answers.on("/api/TP0001", ok("{\"activity\":{\"id\":\"a1\",\"mainTitle\":\"春茶品鉴会\",\"state\":1,\"type\":1,\"surpluSuota\":3,"
                + "\"orderId\":\"o1\",\"orderState\":0,\"cost\":88,\"systemTime\":1000,\"invalidTime\":1900000}}"));
        ActivityDetailActivity activity = openDetail();
        waitUntil(() -> shows(activity, "春茶品鉴会"));
        String sent = answers.sent("/api/TP0001").get(0);
        assertTrue(sent, sent.contains("activityId=a1"));
        assertTrue(shows(activity, "¥88.00"));
        assertTrue(shows(activity, "00:15:00") || shows(activity, "00:14:59"));
    }

    @Test
    public void refusedDetailShowsTheNoContentView() {
        answers.on("/api/TP0001", fail("404", "活动不存在"));
        ActivityDetailActivity activity = openDetail();
        waitUntil(() -> activity.findViewById(R.id.fl_bottom_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_tea_activity_detail).getVisibility());
    }

    @Test
    public void myActivitiesNetworkErrorReloadsToTheEmptyList() {
        answers.on("/api/TP0005", new MockResponse().setResponseCode(500), ok("{\"activities\":[]}"));
        MyActiveActivity activity = Screens.open("/dy_module_tea_activity/myActivityPage", MyActiveActivity.class, new Bundle());
        View error = activity.findViewById(R.id.include_networkErr);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_reload).performClick();
        waitUntil(() -> error.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noJoin).getVisibility());
        assertEquals(2, answers.sent("/api/TP0005").size());
    }
}
