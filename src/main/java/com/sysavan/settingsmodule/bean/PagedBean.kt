/*
 * Carries a single paging value, next, which defaults to 0.
 */
package com.sysavan.settingsmodule.bean

data class PagedBean(
        var next: Int = 0
)
