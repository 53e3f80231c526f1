/*
 * Serializable, mutable entry for one index-page item, holding floor data, navigation and banner
 * lists, and spacing and title settings.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

class IndexContentBean : Serializable{
    var type: Int = 0
    var floorId: String? = null
    var code: String? = null
    /**
     * These three fields share the GoodsCombinesBean type and stay null until set.
     */
    var goodsCombines: GoodsCombinesBean? = null
    var picturesCombines: GoodsCombinesBean? = null
    var floor: GoodsCombinesBean? = null
    var eventIndex: Int = 0
    var isSetTag:Boolean= false
    var navigationList: ArrayList<CategoriesBean>? = null
    var rotationList: ArrayList<BannerInfoBean>? = null
    var floorSpacing: FloorSpacingBean? = null
    var moduleType: String = ""
    var preType: Int = 0
    var id : String = ""
    var eventMaindId: String = ""
    var allFloorCombine : FloorBean? = null

    var floorTitle: FloorTitleBean? = null
    /**
     * Both counters start at 0 and are stored with the entry.
     */
    var bannerCurrent = 0

    var totalCcrollX = 0
}
