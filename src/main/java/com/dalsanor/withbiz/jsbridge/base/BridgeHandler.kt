/*
 * Handles one bridge message, optionally replying through the given callback.
 */
package com.dalsanor.withbiz.jsbridge.base

fun interface BridgeHandler {
    fun handler(data: String?, function: CallBackFunction?)
}
