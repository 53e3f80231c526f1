/*
 * Predicate that accepts only content items whose type is 1.
 */
package com.zaldenor.yigou

import com.zaldenor.yigou.bean.IndexContentBean

internal object BindBanner2ViewFilter : (IndexContentBean) -> Boolean {
    override fun invoke(item: IndexContentBean): Boolean = item.type == 1
}
