/*
 * One page of promotion goods, holding paging info and a nullable result list.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.Paged

class SalesPromotionBean {
    var paged: Paged? = null
    var result: List<PromotionGoods>? = null
}
