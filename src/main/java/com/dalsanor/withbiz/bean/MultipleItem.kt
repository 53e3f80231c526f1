/*
 * Describes one entry whose kind is given by itemType, and each constructor fills only the payload
 * that kind needs, leaving the other fields null or zero. The companion holds the type codes, and
 * several of them share values: GRIDTOP_LAYOUT equals GRID, ITEM_LAYOUT equals TOP and GRID_LAYOUT
 * equals ITEM. A comparison against one of these codes therefore also matches its twin.
 */
package com.dalsanor.withbiz.bean

import java.util.ArrayList

class MultipleItem {


    /**
     * Defaults to 0, which matches none of the companion's type codes.
     */
    var itemType: Int = 0 //item对应的type
    var picturePath: String? = null
    var discoveryModuleType: Int = 0 //item为3时候对应item ITEM-content
    var discoveryModuleH5Url: String? = null // item为3时候对应item ITEM-content
    var teaTeacherId: String? = null
    var teaTeacherName: String? = null
    var teaTeacherIntro: String? = null
    var teaTeacherLevel: String? = null

    var teaHouse: FindTeaHouse? = null
    var attachInfo: AttachInfo? = null

    var recommendFeeds: DiscoveryHomeDataInfo.Recommend? = null
    var recommendTeaProducts: DiscoveryHomeDataInfo.Recommend? = null
    var chadianHots: ArrayList<ChadianInfo>? = null
    var bizType: Int = 0

    var pick_tea_time_line: PICK_TEA_TIME_LINE? = null
    var content: String? = null //item为5时候对应item content
    private var simpleGoods: SimpleGoodsBean? = null
    var orderGoodsBean: OrderGoodsBean? = null
    /**
     * Readable everywhere but assignable only inside this class, so in the shown code only the
     * ShipInfoBean constructor sets it.
     */
    var shipInfoBean: ShipInfoBean? = null
        private set


    /**
     * itemId is accepted here and in the other two-Int constructors but is never stored.
     */
    constructor(itemType: Int, itemId: Int, content: String?) {
        this.itemType = itemType
        this.content = content
    }

    constructor(itemType: Int, pick_tea_time_line: PICK_TEA_TIME_LINE?) {
        this.itemType = itemType
        this.pick_tea_time_line = pick_tea_time_line
    }

    constructor(itemType: Int, itemId: Int) {
        this.itemType = itemType
    }

    constructor(itemType: Int, itemId: Int, shipInfoBean: ShipInfoBean?) {
        this.itemType = itemType
        this.shipInfoBean = shipInfoBean
    }


    constructor(itemType: Int, itemId: Int, orderGoodsBean: OrderGoodsBean?) {
        this.itemType = itemType
        this.orderGoodsBean = orderGoodsBean
    }

    companion object {
        const val GRIDTOP = 1 //gridParent一维item顶部对应
        const val GRID = 2 //gridParent二维item对应 (有recommendTeaProducts)
        const val ITEM = 3 //gridParent二维item对应 （无recommendTeaProducts）
        const val ITEMBOOTOM = 4 //gridParent二维item对应 分割线
        const val TITLETEXT = 5
        const val TOP = 6 //上树视频对应
        const val TEAHOUSE = 9
        const val GRIDTOP_LAYOUT = 2 //父类item二维顶部
        const val ITEM_LAYOUT = 6//json里面顶部单杆形式item
        const val GRID_LAYOUT = 3
        const val CHADIAN_HOT = 300

        const val NOPASS = 777
        const val PASS = 888 //内容审核
        const val STANDARD = 666
    }
}
