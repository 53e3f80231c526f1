package com.zaldenor.dy_module_teamoments.bean

/**
 *This class is 回复实体
 */
data class ReplyMessage(val commendId: String? = null,
                        val id:String? = null,
                        val replyType: Int,
                        var content: String? = null,
                        val userContent: String? = null,
                        val userId: String? = null,
                        val userName: String? = null,
                        var deleteType : Int = 0) {

}
