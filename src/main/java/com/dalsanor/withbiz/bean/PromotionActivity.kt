package com.dalsanor.withbiz.bean

import java.io.Serializable

////////////////////////////////////////////  促销活动实体类  //////////////////////////////////////
data class PromotionActivity(
    var multiple:Double,  //折扣
    var endTime:Long //结束时间
):Serializable
