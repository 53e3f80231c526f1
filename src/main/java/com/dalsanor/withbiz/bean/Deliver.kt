package com.dalsanor.withbiz.bean

class Deliver {
    var id: String? = null
    /**
     * All four times are Int and default to 0 when never set.
     */
    var beginTime //开始时间
        : Int = 0
    var endTime //结束时间
        : Int = 0
    var createTime //创建时间
        : Int = 0
    var updateTime //最近更新时间
        : Int = 0
    var bizType //业务类型
        : Int = 0
    var bizId //业务id
        : String? = null
    var title //标题
        : String? = null
    var summary //摘要
        : String? = null
    var surface //封面图
            : AttachInfo? = null
    var status //排播状态
        : Int = 0
    /**
     * The delete flag is an Int rather than a Boolean, defaulting to 0.
     */
    var isDel //是否删除
        : Int = 0
    var jumpType //跳转类型
        : Int = 0
    var jumpUrl // 跳转地址
        : String? = null
}
