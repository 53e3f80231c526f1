/*
 * Predicate accepting content items of any type other than 1.
 */
package com.zaldenor.yigou

import com.zaldenor.yigou.bean.IndexContentBean

internal object BindFloor2ViewFilter : (IndexContentBean) -> Boolean {
    override fun invoke(item: IndexContentBean): Boolean = item.type != 1
}
