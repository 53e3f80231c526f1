package com.dalsanor.withbiz.bean

import java.io.Serializable

/**
 * Serializable, so AttachInfo, PromotionActivity and LabelDetail must be Serializable too;
 * hasPromotion has no default and must always be passed.
 */
data class GoodsInfo(
    var goodsId: String?,//商品id
    var guideWord: String?,//导购语
    var goodsName: String?,//商品名字
    var attachments: AttachInfo?,//附件列表
    var gcPrice: Double = 0.0,//金币价格
    var ncPrice: Double = 0.0,//现金价格
    var vasPrice: Double?=null,//vas价格
    var isOpenUPVas: Int = 0,//是否开启UPVS 0:否 1:是
    var zaldenorCurrencyCount: Double = 0.0,//谈币
    var levelRule: Int = 0,//等级规则 1-LV1以上，2-LV2以上，3-LV3以上，4-LV4以上，5-LV5以上，6-LV6以上 ,0-无限制
    var levelRuleList: List<Int> ?= null,//等级规则组
    var coinState: Int = 0,//参加礼包 0:不参加,1:参加
    var hasPromotion: Int,//是否存在满减活动 0:不存在，1：存在
    var promotionActivity: PromotionActivity?=null,//满减活动
    var labels: List<String> ?= null,//标签列表
    var activityId: String ?= null,//活动id
    var activityTitle: String ?= null//活动名称
): Serializable {
    /**
     * These body properties are outside the constructor, so equals, hashCode, toString and copy
     * ignore them.
     */
    var categoryId: String ?= null//类目id
    var finalPrice: Double = 0.0//最终价
    var h5Url: String ?= null
    var index: Int ?= null//位置
    var jumpType: Int = 0
    var labelDetails: ArrayList<LabelDetail> ?= null
    var position: String?= null
    var productId: String ?= null//资源ID
    var price: Double = 0.0//价钱
    var specValue: String?= null
}
