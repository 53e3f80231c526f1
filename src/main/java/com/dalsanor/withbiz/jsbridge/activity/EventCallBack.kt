/*
 * Adapts an optional Kotlin lambda to the bridge callback interface; with a null lambda, each call
 * does nothing.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.jsbridge.base.CallBackFunction

class EventCallBack(private val callBack: ((String?) -> Unit)? = null): CallBackFunction{
    override fun onCallBack(data: String?) {
        callBack?.invoke(data)
    }
}
