/*
 * Loads every requested URL into the same WebView and returns true, which tells the WebView that
 * the load has been handled.
 */
package com.zaldenor.dyfindmodule.activity

import android.webkit.WebView
import android.webkit.WebViewClient

class ChadianDetailWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }
}
