/*
 * Wraps one moments result with its paging data; either may be null.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.zaldenor.dy_module_teamoments.bean.Paged

data class MoreMomentsTotal(
    val result: MoreMoments?,
    val paged: Paged?
)
