/*
 * Shows one captured request in a WebView page. The message arrives as a Serializable Intent
 * extra, parseJsonString turns it into a Gson-serialized DebugJsonString, and initData escapes
 * that text and hands it to the page's callJS function once the bundled index.html finishes
 * loading. onCreate has to finish wiring the WebView and its JavaScript settings before initData
 * runs, because the injected call needs JavaScript enabled. Alerts raised by the page are shown as
 * native dialogs.
 */
package com.torvomex.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.torvomex.R;

public class DebugDetailActivity extends Activity {

    private ImageView backBtn;
    private WebView webView;
    private DebugMessage debugMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_message_detail);
        //获取赋值
        debugMessage = (DebugMessage)getIntent().getSerializableExtra("debugMessage");

        backBtn = findViewById(R.id.title_layout_back_img);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on, or the callJS call injected after page load would not run.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(DebugDetailActivity.this);
                b.setTitle("Alert");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });
        backBtn.setOnClickListener(v -> this.finish());
        initData();
    }

    private void initData() {
        // Doubles each backslash and escapes single quotes so the JSON survives inside a
        // single-quoted JavaScript string literal; for example, a JSON escape written as \n
        // reaches the page as the two characters \n rather than as a real newline.
        final String json = parseJsonString().replace("\\", "\\\\").replace("'", "\\'");
        //加载网页资源
        webView.loadUrl("file:///android_asset/debug/index.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the bundled page triggers the injection; a finish event for any other URL
                // is ignored.
                if(url.equals("file:///android_asset/debug/index.html")){
                    getWebView(DebugDetailActivity.this).evaluateJavascript("callJS( '"+ json +" ')", null);
                }
            }
        });
    }

    /**
     * Static accessor used from the anonymous client to reach this activity's WebView.
     */
    private static WebView getWebView(DebugDetailActivity debugDetailActivity) {
        return debugDetailActivity.webView;
    }


    /**
     * Returns the body as a JsonObject, or null when the body is null, fails to parse, or parses
     * to an array or primitive; for example, "[1,2]" yields null.
     */
    private static JsonObject parseObject(JsonParser parser, String body) {
        if (body == null) {
            return null;
        }
        try {
            JsonElement element = parser.parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A body that does not parse as a JSON object is passed on as null. The endpoint
     * is always empty.
     */
    private String parseJsonString() {
        DebugJsonString debugJsonString = new DebugJsonString();
        debugJsonString.setStatus(debugMessage.messageCode);
        debugJsonString.setDuration(debugMessage.elapsedTime);

        DebugJsonString.RequestBean request = new DebugJsonString.RequestBean();
        request.setMethod(debugMessage.requestType);
        request.setEndpoint("");
        JsonParser parser = new JsonParser();
        JsonObject requestBody = parseObject(parser, debugMessage.requestBody);
        request.setBody(requestBody);
        debugJsonString.setRequest(request);

        // Only a 200 code gets a response section; for any other code no response bean is set, so
        // its body is not passed to the page.
        if(debugMessage.messageCode == 200){
            DebugJsonString.ResponseBean response = new DebugJsonString.ResponseBean();
            JsonObject responseBody = parseObject(parser, debugMessage.responseBody);
            response.setBody(responseBody);
            debugJsonString.setResponse(response);
        }
        debugJsonString.setUrl(debugMessage.requestUrl);

        // Gson leaves out null fields by default, so a null body or an unset response is omitted
        // from the JSON rather than written as null.
        Gson gson = new Gson();
        String json = gson.toJson(debugJsonString);
        return json;
    }

}
