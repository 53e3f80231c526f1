/*
 * Describes one floor: its id and name, view settings, picture jump settings, and the goods,
 * category, activity or URL it points to.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.bean.GoodsInfo
import java.io.Serializable

class FloorBean : Serializable {
    //楼层ID
    var floorId: String = ""

    //楼层名称
    var floorName: String = ""

    //楼层视图类型
    var viewType: Int = 0
    var showType: Int = 0

    //广告图设置
    var mainPictureJumpType: Int = 0
    var jumpType: Int = 0
    var jumpCopywriting: String = ""

    //楼层属性
    var id: String? = null
    /**
     * attachments and the reference fields below stay null until set, unlike the non-null defaults
     * above.
     */
    var attachments: AttachInfo? = null

    //商品设置
    var goodsId: String? = null //商品ID
    var categoryId: String? = null //分类ID
    var h5Url: String? = null
    var activityId: String? =null //活动ID
    var activityName: String? = null //活动名称

    //商品属性
    var goodsInfo: GoodsInfo? = null
    var name:String? = null
    //优惠券设置
    var mainCategoryId: String? = null
}
