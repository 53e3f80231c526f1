package com.zaldenor.yigou.bean

/**
 * One box in the treasure box list: how it was got (type 1 exchanged, 2 bought, at bindTime),
 * where it ships, and the box order that opens its detail.
 */
class TreasureBoxList {
    var boxOrderId: String? = null
    var boxName: String? = null
    var type: Int = 0
    var bindTime: Long = 0
    var shipName: String? = null
    var shipMobile: String? = null
    var shipAddress: String? = null
}
