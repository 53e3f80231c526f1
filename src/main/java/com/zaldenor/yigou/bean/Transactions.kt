package com.zaldenor.yigou.bean

import java.io.Serializable

/**
 * Serializable, so every field type must stay Serializable too; string fields may be null.
 */
data class Transactions(
        val batchNo: String?,    //  交易号
        val createTime: Long,    //  创建时间 时间戳
        val id: Long,    //  id
        val quantity: Int,    //  交易数量
        val relBizId: String?,    //  业务id
        val relBizType: Int,    //  业务类型
        val relBizTypeName: String?, //  业务类型名称
        val transType: Int,    //  交易类型
        val updateTime: Long,    //  修改时间 时间戳
        val userId: String? //  用户id
) : Serializable
