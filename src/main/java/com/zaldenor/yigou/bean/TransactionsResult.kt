/*
 * Response wrapper that pairs paging info with an optional transaction list.
 */
package com.zaldenor.yigou.bean

import com.zaldenor.dy_module_teamoments.bean.Paged

data class TransactionsResult(var paged: Paged?, var result: ArrayList<Transactions>? = null)
