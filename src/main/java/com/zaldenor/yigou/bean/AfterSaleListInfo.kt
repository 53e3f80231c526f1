/*
 * Pairs after-sale records with paging info; both fields start null.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.Paged

class AfterSaleListInfo {
    var paged: Paged? = null
    var result: ArrayList<AfterSaleDetail>? = null
}
