package com.dalsanor.withbiz.jsbridge.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
    public static class Page extends BaseBridgeWebViewActivity { }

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
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidBridge");
        Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, json);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageLoadsAndItsCallsReachTheScreen() throws Exception {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_ALREADY_AGREEN", true);
        com.dalsanor.withbiz.utils.AppUtils.initGeTui(); // the app's start, once the user agreed to the terms
        Page page = Robolectric.buildActivity(Page.class, new Intent().putExtra("data", "{\"weburl\":\"h5.example/act?id=5\"}")).setup().get();
        BridgeWebView web = find(page.getWindow().getDecorView());
        assertEquals("http://h5.example/act?id=5", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.netErrorReloadView).getVisibility()); // shown only on a failed load

        fromPage(web, "{\"handlerName\":\"hideTitleBar\",\"data\":\"{\\\"hideBar\\\":1}\"}");
        assertEquals(View.GONE, page.findViewById(R.id.title_bar).getVisibility());

        fromPage(web, "{\"handlerName\":\"retrieveDeviceInfo\",\"callbackId\":\"cb_1\",\"data\":\"{}\"}");
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://h5.example/act?id=5");
        ShadowLooper.idleMainLooper();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("WebViewJavascriptBridge._handleMessageFromNative(") && js.contains("cb_1") && js.contains("osType"));
    }
}
