/*
 * Payment options, where productCode has no default, so every caller must pass it.
 */
package com.dalsanor.withbiz.bean

class PayChannel(
    var isRedirectMini: Boolean = false,
    var payType: Int = -1, // 支付类型:0-wx,1-ali
    var productCode: String? // 一网通码

)
