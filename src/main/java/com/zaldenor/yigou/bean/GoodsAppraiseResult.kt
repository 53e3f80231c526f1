/*
 * Holds appraisal data for one goods id; every constructor value is required and non-null.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

data class GoodsAppraiseResult(
    var goodsAppraiseList: String,
    var goodsId: String,
    var productAppraiseList: ArrayList<String>,
    var sampleEvaluteAppraiseFlag: Int,
    var sampleEvaluteAppraiseList: String
)  : Serializable
