/*
 * Callback contract signalling that rendering has started.
 */
package com.zaldenor.dy_module_teamoments.utils

interface OnRenderingStartListener {
    fun onRenderingStart()
}
