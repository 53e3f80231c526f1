/*
 * Robolectric tests for the bridge web view screen, run through an empty subclass. open() stores
 * the terms as agreed, runs initGeTui and builds the screen with a JSON "data" extra naming the
 * page, and find then walks the view tree for the BridgeWebView. fromPage plays a script call by
 * invoking postMessage on the object registered as "AndroidBridge" and draining the main looper.
 * The tests check what the screen does in return: staying up, its title bar, the camera intent and
 * its cancel, and the JavaScript it evaluates back into the page.
 */
package com.dalsanor.withbiz.jsbridge.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.jsbridge.activity.BaseBridgeWebViewActivity;
import com.torvomex.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * The bridge web view screen: it loads the page it is handed, and the page's calls reach the
 * screen's handlers through the bridge's JavaScript interface. The screens that extend it (settings
 * part) are out of this build, so a bare subclass hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class BridgeWebViewTest {
    /**
     * Adds nothing, so every behavior checked belongs to BaseBridgeWebViewActivity.
     */
    public static class Page extends BaseBridgeWebViewActivity { }

    /**
     * Depth-first search from v, children in index order; returns the first BridgeWebView met, or
     * null when the tree holds none.
     */
    private static BridgeWebView find(View v) {
        if (v instanceof BridgeWebView) return (BridgeWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BridgeWebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** What the page's script does: AndroidBridge.postMessage(json). */
    private static void fromPage(BridgeWebView web, String json) throws Exception {
        // The object the web view registered through addJavascriptInterface under this name.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidBridge");
        // getDeclaredMethod finds postMessage only if the bridge's own class declares it, and
        // setAccessible allows the call when that class or method is not public.
        Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, json);
        // Handlers that post their work to the main thread run before the caller's checks.
        ShadowLooper.idleMainLooper();
    }

    /** The screen on its page, once the user agreed to the terms. */
    private static BaseBridgeWebViewActivity open() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_ALREADY_AGREEN", true);
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
        return Robolectric.buildActivity(Page.class, new Intent().putExtra("data", "{\"weburl\":\"h5.example/act?id=5\"}")).setup().get();
    }

    /**
     * A received title holding "100% " followed by more text must not close the screen.
     */
    @Test
    public void titleWithAPercentSignLeavesTheScreenUp() {
        BaseBridgeWebViewActivity page = open();
        BridgeWebView web = find(page.getWindow().getDecorView());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "满减100% 好茶");
        assertFalse(page.isFinishing());
    }

    /**
     * Calls with a handler name but no data field leave the screen up, and hideTitleBar without
     * data keeps the bar visible, unlike the call with hideBar 1 in
     * pageLoadsAndItsCallsReachTheScreen.
     */
    @Test
    public void callsWithoutDataLeaveTheScreenUp() throws Exception {
        BaseBridgeWebViewActivity page = open();
        BridgeWebView web = find(page.getWindow().getDecorView());
        fromPage(web, "{\"handlerName\":\"navToDetail\"}");
        fromPage(web, "{\"handlerName\":\"hideTitleBar\"}");
        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_bar).getVisibility());
    }

    /** FileProvider keeps, in a static, the paths of the first data dir it served; each test has its own. */
    private static void forgetFileProviderPaths() throws Exception {
        // The private static cache field is read by reflection; get(null) because it is static.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        // The map is cleared while its own monitor is held.
        synchronized (cache.get(null)) {
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    /**
     * Choosing the camera for a file input starts exactly one image capture, and cancelling it
     * hands the page's callback null.
     */
    @Test
    public void cameraForAFileInputOpensOnceAndItsCancelHandsThePageNothing() throws Exception {
        // Granted before the tap, so the screen's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Cleared before and, in finally, after the test, so no other test's data directory mixes
        // with this one's.
        forgetFileProviderPaths();
        try {
            BaseBridgeWebViewActivity page = open();
            BridgeWebView web = find(page.getWindow().getDecorView());
            // Starts with a non-null marker, so the final assertNull shows the callback really ran
            // and received null.
            Object[] chosen = {"none yet"};
            // Opened with null FileChooserParams; the callback stores whatever the page would
            // receive.
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
            // The chooser dialog's avatar_photograph option picks the camera.
            ShadowDialog.getLatestDialog().findViewById(R.id.avatar_photograph).performClick();
            ShadowLooper.idleMainLooper();
            Intent capture = null;
            int captures = 0;
            // Drains every started-for-result intent and counts only image captures, so other
            // intents do not fail the test but a second capture does.
            for (ShadowActivity.IntentForResult started; (started = shadowOf(page).getNextStartedActivityForResult()) != null; ) {
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
                    capture = started.intent;
                    captures++;
                }
            }
            assertEquals(1, captures);

            // A cancelled capture with no data must reach the page as null.
            shadowOf(page).receiveResult(capture, Activity.RESULT_CANCELED, null);
            assertNull(chosen[0]);
        } finally {
            forgetFileProviderPaths();
        }
    }

    @Test
    public void pageLoadsAndItsCallsReachTheScreen() throws Exception {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_ALREADY_AGREEN", true);
        com.dalsanor.withbiz.utils.AppUtils.initGeTui(); // the app's start, once the user agreed to the terms
        Page page = Robolectric.buildActivity(Page.class, new Intent().putExtra("data", "{\"weburl\":\"h5.example/act?id=5\"}")).setup().get();
        BridgeWebView web = find(page.getWindow().getDecorView());
        assertEquals("http://h5.example/act?id=5", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.netErrorReloadView).getVisibility()); // shown only on a failed load

        // data is itself a JSON string nested in the message, so its quotes are escaped twice;
        // hideBar 1 hides the title bar.
        fromPage(web, "{\"handlerName\":\"hideTitleBar\",\"data\":\"{\\\"hideBar\\\":1}\"}");
        assertEquals(View.GONE, page.findViewById(R.id.title_bar).getVisibility());

        // retrieveDeviceInfo is called with callbackId cb_1; the reply is checked only after the
        // page reports finished and the looper drains.
        fromPage(web, "{\"handlerName\":\"retrieveDeviceInfo\",\"callbackId\":\"cb_1\",\"data\":\"{}\"}");
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://h5.example/act?id=5");
        ShadowLooper.idleMainLooper();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The reply goes back through WebViewJavascriptBridge._handleMessageFromNative and carries
        // the callback id and an osType field.
        assertTrue(js, js.startsWith("WebViewJavascriptBridge._handleMessageFromNative(") && js.contains("cb_1") && js.contains("osType"));
    }
}
