/*
 * Mutable, serializable holder for a goods combination: identifiers, display and jump settings, an
 * attachment, and three optional goods lists.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.bean.GoodsInfo
import java.io.Serializable

class GoodsCombinesBean : Serializable{
    var id: String? = null
    var rows: Int = 0
    var name: String? = null
    /**
     * Defaults to an empty string rather than null, so readers need no null check here.
     */
    var code: String = ""
    var size: Int = 0
    var activityId: String? = null
    var mainCategoryId: String? = null
    var categoryId: String? = null
    /**
     * These GoodsInfo lists start as null, not empty, so callers must handle their absence.
     */
    var pictureCombinesAttrList : ArrayList<GoodsInfo>? = null
    var goodsCombinesGoodsList : ArrayList<GoodsInfo>? = null
    var layout: String? = null
    var goodsId: String? = null
    var activityName: String? = null
    var showType: Int = 0
    var h5Url: String? = null
    var jumpType: Int = 0
    var mainPictureJumpType: Int = 0
    var showJump : Int = 0
    var jumpCopywriting: String = ""
    var attachments : AttachInfo? = null
    var floorGoodsList : ArrayList<GoodsInfo>? = null
}
