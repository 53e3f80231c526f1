/*
 * Holds a reducible amount and the scope it applies to, with the scope defaulting to 1.
 */
package com.dalsanor.withbiz.bean

class GoodsTagDesc {

    var productScope: Int? = 1  // 行政区划限制产品使用范围，必传。1-全国，2-定向减免
    var ruleAmount: Double = 0.0   // 可减免金额
    var productScopeName: String? = ""

}
