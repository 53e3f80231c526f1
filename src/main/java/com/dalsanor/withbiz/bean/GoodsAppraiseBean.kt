/*
 * Carries one goods review being written: order item identifiers, review text, star rating, sync
 * flag and attached media list, all mutable and preset with defaults.
 */
package com.dalsanor.withbiz.bean

import com.dalsanor.withbiz.alioss.SaveResponseMediaBean

import java.io.Serializable
import java.util.ArrayList

class GoodsAppraiseBean : Serializable {

    var coinState: Int = 0   // 是否参加礼包
    var goodsContentSize: Int = 0  // 评论多少个字则获得软猫币

    var goodsSalePrice: Double = 0.0   // 订单的实付价格
    var productId: String = ""   // 资源ID
    var goodsId: String = ""  // 商品ID
    var goodsName: String = ""  // 商品名称
    var goodsSpec: String = ""  // 商品规格(原:商品属性名称)
    var goodsUrl: String = ""  // 商品的默认图
    var goodsContent: String = ""   // 评论内容
    var starRate: Int = 5   // 默认给5分
    var syncFlag: Int = 1   // 是否同步，0不同步，1同步
    var mediaVOList: ArrayList<SaveResponseMediaBean> = ArrayList()

    /**
     * The no-argument constructor leaves every field at its declared default, so callers fill the
     * fields after creating the object.
     */
    constructor()

}
