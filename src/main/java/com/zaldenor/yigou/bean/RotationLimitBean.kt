/*
 * Serializable model of a time-limited rotation: a rule id, start and end times, a system time
 * kept as a string, a background picture and the rotating goods.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo

import java.io.Serializable

data class RotationLimitBean (
        val id: String,
        val ruleId: String,
        val endTime: Long,
        val startTime:Long = 0,
        val systemTime: String,
        val backgroundPic: BackgroundPic,
        val rotationLimitedGoodsList: List<RotationLimitedGoods>
):Serializable{

    data class BackgroundPic (
            val id: String,
            val url: String
    ):Serializable

    /**
     * Each goods entry carries its own rule id, end time and system time.
     */
    data class RotationLimitedGoods(val productId: String,
                                    val realProductId: String,
                                    var attachments: AttachInfo,
                                    val systemTime:String,
                                    val ruleId:String,
                                    val endTime: Long

    ):Serializable
}
