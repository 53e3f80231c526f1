/*
 * Runs the app's start as a device would, against a MockWebServer whose dispatcher answers the
 * advert path with the advert field and every other path with an empty success, delayed by
 * answersDelay. Each test builds the start page through splash(), which records it so tearDown can
 * end its fade before the server shuts down. awaitAdvert idles the main looper until the advert
 * request has been recorded, then waits on a condition the test gives. requested drains recorded
 * requests into paths, so later checks still see them. A test either starts fresh through the
 * consent dialog or calls agreedBefore, which stores consent and runs the application's onCreate
 * again.
 */
package com.dorvevan.dayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.dorvevan.dayi.mainui.MainTabActivity;
import com.dorvevan.dayi.testing.Routes;
import com.dorvevan.dayi.testing.Server;
import com.torvomex.utils.SPUtils;
import com.zaldenor.home.Screens;

import java.util.List;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The app's start as a device runs it: the application, the start page's consent and advert flows, the main tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ZalteZa.DayiApplication.class)
public class AppStartTest {
    /**
     * Default advert answer: succeed 1 with an empty materialUrl; tests that want no advert put a
     * succeed 0 answer in the advert field instead.
     */
    private static final String ADVERT = "{\"succeed\":1,\"datas\":{\"result\":{\"bizId\":\"g1\",\"bizType\":1,\"jumpType\":1,\"materialUrl\":\"\"}}}";
    private Application app;
    private MockWebServer server;
    /**
     * Read by the dispatcher on every request, so a test may replace it before building the start
     * page.
     */
    private String advert = ADVERT;
    /**
     * Delay in ms for every answer except the advert; it stays 0 unless a test sets it.
     */
    private long answersDelay;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Routes.init(app);
        server = Server.start();
        // The dispatcher runs on the server's own thread; the advert answer is never delayed, only
        // the others.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("/get/startpage")) return new MockResponse().setBody(advert);
                return new MockResponse().setBody("{\"succeed\":1,\"datas\":{}}").setBodyDelay(answersDelay, TimeUnit.MILLISECONDS);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Each fade is ended before the server stops, so no start page's timer posts into the next
        // test.
        for (SplashActivity splash : splashes) endFade(splash);
        server.shutdown();
    }

    /**
     * Every start page built in the current test, kept so tearDown can end each one's fade.
     */
    private final List<SplashActivity> splashes = new ArrayList<>();

    private SplashActivity splash() {
        // setup() takes the activity through create, start, resume and visible, so the page's
        // start flow begins here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splashes.add(splash);
        return splash;
    }

    /**
     * Lets the start page's fade, once it has begun, run to its end. Its timer stops only when the
     * page's handler takes the fade's last step, and else goes on posting into a later test.
     */
    static void endFade(SplashActivity splash) {
        // At 255 or more the fade has not begun and only the looper is idled; below 255 the count
        // is waited on until it drops below zero.
        if (splash.getSplashAlphaCount() < 255) com.zaldenor.home.Screens.waitUntil(() -> splash.getSplashAlphaCount() < 0);
        ShadowLooper.idleMainLooper();
    }

    /** Waits (looper and network) until the start page asked the server for its advert and the answer shows ({@code answered}). */
    private void awaitAdvert(BooleanSupplier answered) throws Exception {
        // At most 300 rounds of 20 ms looper time, about 6 s, before giving up and waiting on
        // answered anyway.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // getRequestCount is checked first so requested, which polls the server for 10 ms each
            // time, is skipped while nothing has arrived.
            if (server.getRequestCount() >= 1 && requested("/get/startpage")) {
                break;
            }
        }
        Screens.waitUntil(answered);
    }

    /**
     * takeRequest removes a request from the server, so every path taken is kept here and can be
     * checked again later.
     */
    private final java.util.List<String> paths = new java.util.ArrayList<>();

    private boolean requested(String suffix) throws Exception {
        RecordedRequest r;
        // Drains every queued request; each call waits up to 10 ms, so an empty queue still costs
        // 10 ms.
        while ((r = server.takeRequest(10, TimeUnit.MILLISECONDS)) != null) {
            paths.add(r.getRequestUrl().encodedPath());
        }
        // Matches on the end of the encoded path, whatever prefix comes before it.
        for (String p : paths) {
            if (p.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private MainTabActivity mainTabs() {
        // The start page must have started MainTabActivity; that intent is reused to build the
        // tabs, so they get the same extras.
        Intent next = Routes.nextStarted(app);
        assertNotNull("the start page opens the main tabs", next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
    }

    @Test
    public void firstStartAsksConsentThenPlaysIntroAndOpensMainTabs() throws Exception {
        SplashActivity activity = splash();
        // One second of looper time lets the consent dialog show; before the user agrees, not one
        // request may have gone out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("nothing is requested before consent", 0, server.getRequestCount());
        // The dialog's ids come from the com.dalsanor.withbiz R class, not the app's.
        View yes = ShadowDialog.getLatestDialog().findViewById(com.dalsanor.withbiz.R.id.privacy_yes);
        yes.performClick();
        // Agreeing stores IS_ALREADY_AGREEN true and FIRST_START_NEW_POLICY false, the same keys
        // agreedBefore writes for later starts.
        assertTrue(SPUtils.getBoolean(app, "IS_ALREADY_AGREEN", false));
        assertFalse(SPUtils.getBoolean(app, "FIRST_START_NEW_POLICY", true));
        VideoView video = activity.findViewById(R.id.b);
        // On a first start the wait ends once the intro video has a completion listener.
        awaitAdvert(() -> shadowOf(video).getOnCompletionListener() != null);
        // The loop body is empty: requested is polled up to 500 times, each pass costing at least
        // its 10 ms poll.
        for (int i = 0; i < 500 && !requested("/getProvinceCityList"); i++) ; // sent beside the advert request
        assertTrue("city list fetched after consent " + paths, requested("/getProvinceCityList"));
        assertEquals(View.VISIBLE, video.getVisibility());
        assertFalse(SPUtils.getBoolean(app, "IS_FIRST_START", true));
        // Calling the completion listener ends the intro; the page must then finish and start the
        // main tabs.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
        MainTabActivity main = mainTabs();
        // The shop fragment is the one shown first in fl_container.
        Fragment shop = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("com.zaldenor.yigou.YiGouFragment", shop.getClass().getName());

        // Each other tab is clicked in order, with an idle after each so its fragment transaction
        // commits.
        for (int id : new int[]{R.id.rb_category, R.id.rb_tea_moments, R.id.rb_find, R.id.rb_mine}) {
            ((RadioButton) main.findViewById(id)).performClick();
            ShadowLooper.idleMainLooper();
        }
        java.util.List<String> tabs = java.util.Arrays.asList("com.zaldenor.yigou.YiGouFragment",
                "com.zaldenor.yigou.fragment.CategoryFragment", "com.zaldenor.dy_module_teamoments.fragment.TeaMomentsFragment",
                "com.zaldenor.dyfindmodule.fragment.FindFragment", "com.sysavan.settingsmodule.fragment.MineFragment");
        // All five tab fragments must be added, and only MineFragment, the last clicked, is left
        // unhidden; the class name is the message, so a failure names the fragment.
        int added = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tabs.contains(f.getClass().getName())) {
                added++;
                assertEquals(f.getClass().getName(), f.getClass().getName().endsWith("MineFragment"), !f.isHidden());
            }
        }
        assertEquals(5, added);
    }

    /** A later start: the user agreed before, so the application starts with the agreement stored. */
    private void agreedBefore() {
        // Consent is stored before onCreate runs again, so the application starts as on a later
        // launch; Routes is then bound again.
        SPUtils.putBoolean(app, "IS_ALREADY_AGREEN", true);
        SPUtils.putBoolean(app, "FIRST_START_NEW_POLICY", false);
        SPUtils.putBoolean(app, "IS_FIRST_START", false);
        app.onCreate();
        Routes.init(app);
    }

    @Test
    public void advertShowsCountdownAndSkipOpensMainTabs() throws Exception {
        agreedBefore();
        SplashActivity activity = splash();
        // With consent stored, no consent dialog may be showing; having built no dialog at all
        // also passes.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        View skip = activity.findViewById(R.id.p);
        // Waits until the advert is handled and the view held as skip has turned visible.
        awaitAdvert(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("advert shown " + paths, View.VISIBLE, skip.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.o).getVisibility());
        // Clicking skip must finish the start page and start the main tabs without waiting out the
        // countdown.
        skip.performClick();
        assertTrue(activity.isFinishing());
        mainTabs();
    }

    @Test
    public void noAdvertOpensMainTabsAtOnce() throws Exception {
        agreedBefore();
        // A succeed 0 answer means there is no advert, so the page must go straight on to the main
        // tabs.
        advert = "{\"succeed\":0,\"returnMsg\":\"none\"}";
        SplashActivity activity = splash();
        // The page finishing is itself the condition awaited after the advert request.
        awaitAdvert(activity::isFinishing);
        assertEquals(View.GONE, activity.findViewById(R.id.p).getVisibility());
        assertTrue(activity.isFinishing());
        mainTabs();
    }

    @Test
    public void shopTabLaysOutBeforeItsAnswersCome() throws Exception {
        agreedBefore();
        advert = "{\"succeed\":0,\"returnMsg\":\"none\"}";
        // Every answer but the advert is held back 1.5 s, so the shop tab lays out before its data
        // arrives.
        answersDelay = 1500;
        // The method reference evaluates splash() once, so the page is built and recorded before
        // awaitAdvert starts.
        awaitAdvert(splash()::isFinishing);
        MainTabActivity main = mainTabs();
        // 250 rounds of idling plus a 10 ms real sleep, about 2.5 s, outlast the 1500 ms server
        // delay, which runs in real time.
        for (int i = 0; i < 250; i++) { // the tab lays out its empty list, then the answers come
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Fragment shop = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The shop fragment must still be visible after its late answers have been applied.
        assertTrue(shop.isVisible());
    }
}
