/*
 * Sends bridge data, with or without a callback for the reply.
 */
package com.dalsanor.withbiz.jsbridge.base

 interface WebViewJavascriptBridge {
    fun send(data: String?, responseCallback: CallBackFunction?)
    fun send(data: String?)
}
