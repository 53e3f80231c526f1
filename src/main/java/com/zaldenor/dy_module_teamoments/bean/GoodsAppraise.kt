/*
 * Serializable goods entry for an appraisal, linked to a biz order: goods ids, name, spec, image
 * URL, text price and coin state.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class GoodsAppraise(
    val bizId: Long,
    val bizOrderId: Long,
    val goodsCode: String,
    val goodsId: String,
    val goodsImageUrl: String,
    val goodsName: String,
    val goodsSpec: String,
    val price: String,
    val coinState: Int
) : Serializable
