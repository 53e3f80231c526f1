/*
 * Holds a single mutable next counter, defaulting to zero when omitted.
 */
package com.zaldenor.dy_module_teamoments.bean

data class PagedBean(
    var next: Int = 0
)
