/*
 * Serializable tea product record used in search results; every field is nullable, with text
 * fields describing the product and its categories, plus one image attachment.
 */
package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.AttachInfo

import java.io.Serializable

/**
 * @desc  商品实体类
 */
class TeaProductForRecommendBean : Serializable {

    /**
     * The only field here without a comment; nullable like the rest.
     */
    var id : String? = null
    //批号
    var prodBatch : String? = null
    //荼品简介
    var prodIntro : String? = null
    //等级
    var prodLevelTypeName : String? = null
    //名字
    var prodName : String? = null
    //形状
    var prodShapeTypeName : String? = null
    //工艺
    var prodTechTypeName : String? = null
    //类型
    var prodTypeName :String? = null
    //编号
    var seqNum : String? = null
    //图片
    var surface : AttachInfo? = null

}
