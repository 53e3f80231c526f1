/*
 * Receives a handler's string response, which may be null.
 */
package com.dalsanor.withbiz.jsbridge.base

interface CallBackFunction {
    fun onCallBack(data: String?)
}
