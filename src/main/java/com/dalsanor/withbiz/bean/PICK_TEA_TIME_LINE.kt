package com.dalsanor.withbiz.bean

/**
 * Until assigned, time is 0 and state is 0, which means not started.
 */
class PICK_TEA_TIME_LINE {
    var time: Long = 0
    var title: String? = null
    var state: Int = 0 //0未开始 1 完成2 进行中 3当前进度 4上一进度 5
    var content: String? = null

}
