/*
 * Mutable serializable cart row; every field has a default, so it can be built with no arguments.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.bean.AttachInfo
import java.io.Serializable

data class CartBean(
    var cartRecId: String = "", //购物车ID

    var productId: String? = null, //规格ID
    var specValue: String? = null, //规格名称
    var goodsId: String? = null, //商品ID
    var goodsName: String? = null, //商品名称
    var number: Int = 0, //购买数量

    var goodsImg: AttachInfo? = null, //商品图片
    var isValid: Int = 0,
    var isSelected: Int = 0, //是否被选中
    var activityLabelList: ArrayList<ActivityLabelBean>? = null,//活动列表
    var price: Double = 0.0,//原价
    var finalPrice: Double = 0.0,//计算价格
    var discountAmount: Double? = 0.0,//满减金额
    var discountDesc: String? = null //满减描述
) : Serializable
