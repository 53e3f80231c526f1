/*
 * Checks the debug screens over the static CommonApplicationLike.messageList. The list shows the
 * newest messages first, and a tapped row passes its DebugMessage to DebugDetailActivity as the
 * serializable extra "debugMessage". The detail screen loads its page from the debug asset folder
 * into its web view. The list test replaces the static queue, so the only messages it sees are the
 * ones it offers.
 */
package com.torvomex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torvomex.base.CommonApplicationLike;
import com.torvomex.debug.DebugDetailActivity;
import com.torvomex.debug.DebugMessage;
import com.torvomex.debug.DebugMessageListActivity;
import com.torvomex.debug.LimitQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    /**
     * Builds a POST message with fixed JSON request and response bodies; only the URL and the code
     * vary from row to row.
     */
    private static DebugMessage message(String url, int code) {
        DebugMessage m = new DebugMessage();
        m.requestUrl = url;
        m.messageCode = code;
        m.requestType = "POST";
        m.requestBody = "{\"a\":\"1\"}";
        m.responseBody = "{\"succeed\":1}";
        return m;
    }

    @Test
    public void listShowsNewestFirstAndOpensDetail() {
        // A queue of capacity 2 fed three messages keeps only the second and third, which is why
        // the list counts 2 rows.
        CommonApplicationLike.messageList = new LimitQueue<>(2);
        CommonApplicationLike.messageList.offer(message("http://h/first", 200));
        CommonApplicationLike.messageList.offer(message("http://h/second", 500));
        CommonApplicationLike.messageList.offer(message("http://h/third", 200));

        DebugMessageListActivity list = Robolectric.buildActivity(DebugMessageListActivity.class).setup().get();
        ListView listView = list.findViewById(com.torvomex.R.id.debugMessageList);
        // Robolectric does not lay out list rows by itself; populating them is what makes
        // getChildAt return a row.
        shadowOf(listView).populateItems();
        assertEquals(2, listView.getCount());
        TextView firstRow = listView.getChildAt(0).findViewById(com.torvomex.R.id.debug_item_request);
        assertEquals("http://h/third", firstRow.getText().toString());

        // Row 1 is the second-newest message, so the started intent must carry the "second"
        // message.
        shadowOf(listView).performItemClick(1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DebugDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h/second", ((DebugMessage) next.getSerializableExtra("debugMessage")).requestUrl);

        DebugDetailActivity detail = Robolectric.buildActivity(DebugDetailActivity.class, next).setup().get();
        ShadowWebView webView = shadowOf((android.webkit.WebView) detail.findViewById(com.torvomex.R.id.webView));
        assertEquals("file:///android_asset/debug/index.html", webView.getLastLoadedUrl());
    }

    @Test
    public void detailOfARequestWithoutBodyOpens() {
        DebugMessage get = message("http://h/get", 200);
        get.requestType = "GET";
        get.requestBody = null;
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DebugDetailActivity.class).putExtra("debugMessage", get);
        DebugDetailActivity detail = Robolectric.buildActivity(DebugDetailActivity.class, open).setup().get();
        ShadowWebView webView = shadowOf((android.webkit.WebView) detail.findViewById(com.torvomex.R.id.webView));
        assertEquals("file:///android_asset/debug/index.html", webView.getLastLoadedUrl());
    }
}
