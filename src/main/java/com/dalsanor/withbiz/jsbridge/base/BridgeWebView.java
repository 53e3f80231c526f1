/*
 * Lets the page and native code call each other's named handlers by exchanging JSON messages.
 * Native sends go through doSend, which stores a callback under a generated id. Until the first
 * onPageFinished injects BRIDGE_JS, they wait in startupMessages; that event then flushes them,
 * and later sends are evaluated at once on the main thread. Page messages arrive through the
 * AndroidBridge interface and are moved to the main thread. There each one either resolves a
 * stored callback by responseId or runs a registered handler, which gets a reply function that
 * answers the page's callbackId.
 */
package com.dalsanor.withbiz.jsbridge.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsanor.withbiz.jsbridge.activity.BaseBridgeWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView whose page and the app call each other's named handlers (window.WebViewJavascriptBridge):
 * messages {handlerName, data, callbackId} go one way, {responseId, responseData} come back.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {
    private static final String JS_NAME = "AndroidBridge";
    /**
     * Injected after every page finish. The early return makes a second injection into the same
     * page do nothing. Page-side callbacks are keyed as 'cb_' plus a counter and the time. A
     * message carrying responseId is treated as a reply and never reaches a handler. Once
     * installed, the script fires a WebViewJavascriptBridgeReady event.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},cbs={},uid=1;"
            + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+Date.now();cbs[id]=cb;m.callbackId=id;}"
            + JS_NAME + ".postMessage(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={init:function(f){this._messageHandler=f;},"
            + "registerHandler:function(n,f){h[n]=f;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "_handleMessageFromNative:function(s){var m=typeof s=='string'?JSON.parse(s):s;"
            + "if(m.responseId){var c=cbs[m.responseId];if(c){c(m.responseData);delete cbs[m.responseId];}return;}"
            + "var r=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var f=m.handlerName?h[m.handlerName]:window.WebViewJavascriptBridge._messageHandler;if(f)f(m.data,r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    /**
     * Maps a handler name to its native handler. Names with no entry fall back to defaultHandler.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Holds native calls still waiting for an answer, keyed by the callbackId sent. Each is
     * removed when its reply arrives, so a second reply with the same id is dropped.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Collects messages sent before the bridge script exists. It is set to null at the first page
     * finish, which switches queueMessage to sending at once.
     */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private BaseBridgeWebViewActivity.NetworkErrorCallBack errorCallBack;
    /**
     * Counter for callback ids. Together with the clock it keeps ids from one view from repeating.
     */
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // BRIDGE_JS posts every message through this name, so JS_NAME and the script must agree.
        addJavascriptInterface(new JsReceiver(), JS_NAME);
        // The client injects the bridge and reports main-frame errors. Replacing it with another
        // WebViewClient would stop both.
        setWebViewClient(new BridgeWebViewClient());
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored. Registering a name twice keeps the later handler.
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    /** Told when the page itself fails to load. */
    public void setCallBack(BaseBridgeWebViewActivity.NetworkErrorCallBack callBack) {
        errorCallBack = callBack;
    }

    /** Calls the page's handler handlerName with data; callBack gets its answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    private void doSend(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            if (handlerName != null) m.put("handlerName", handlerName);
            if (data != null) m.put("data", data);
            if (callBack != null) {
                // Example: the third call with a callback at time T gets the id JAVA_CB_3_T, and
                // the page echoes it back as responseId.
                String id = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(id, callBack);
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            // If building the message fails, it is dropped and callBack is never called.
            return;
        }
        queueMessage(m);
    }

    private void queueMessage(JSONObject m) {
        if (startupMessages != null) {
            startupMessages.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    private void dispatchMessage(JSONObject m) {
        // The whole JSON is quoted into a JS string literal and parsed again by
        // _handleMessageFromNative, so quotes inside data can't break the script.
        String js = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");";
        // evaluateJavascript must run on the main thread, so the call is posted whatever thread
        // sends.
        mainHandler.post(() -> evaluateJavascript(js, null));
    }

    /** A message from the page: an answer to one of ours, or a call of one of our handlers. */
    void handleMessageFromJs(String json) {
        final JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        // A responseId marks the page's answer to an earlier native call.
        String responseId = m.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction f = responseCallbacks.remove(responseId);
            if (f != null) f.onCallBack(m.optString("responseData", null));
            return;
        }
        final String callbackId = m.optString("callbackId", null);
        // The reply sends a response only if the page asked for one with a callbackId. Otherwise
        // calling it does nothing.
        CallBackFunction reply = data -> {
            if (callbackId == null) return;
            JSONObject r = new JSONObject();
            try {
                r.put("responseId", callbackId);
                if (data != null) r.put("responseData", data);
            } catch (JSONException e) {
                return;
            }
            queueMessage(r);
        };
        String name = m.optString("handlerName", null);
        // A message with no name goes to defaultHandler, and so does a name with no registered
        // handler.
        BridgeHandler handler = name != null ? messageHandlers.get(name) : defaultHandler;
        if (handler == null) handler = defaultHandler;
        if (handler != null) handler.handler(m.optString("data", null), reply);
    }

    private class JsReceiver {
        @JavascriptInterface
        public void postMessage(final String json) {
            // JavaScript interface methods run on a WebView background thread, so handling moves
            // to the main thread, where the maps are read.
            mainHandler.post(() -> handleMessageFromJs(json));
        }
    }

    protected class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Navigation drops the script, so it is injected again after every page load.
            view.evaluateJavascript(BRIDGE_JS, null);
            if (startupMessages != null) {
                // Nulling startupMessages before the loop means later sends skip the queue. Queued
                // messages go out in the order they were sent.
                List<JSONObject> queued = startupMessages;
                startupMessages = null;
                for (JSONObject m : queued) dispatchMessage(m);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure counts as the page failing. Errors for images or scripts
            // are ignored.
            if (request.isForMainFrame() && errorCallBack != null) errorCallBack.errorCallBack();
        }
    }
}
