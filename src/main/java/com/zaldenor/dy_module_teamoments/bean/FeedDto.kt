/*
 * Holds one feed entry as a Serializable data class, with the post's media, comments, topics,
 * author, product and goods details. Two body properties format text for display on each read:
 * provinceName gets a "·" prefix and content is cleaned-up evaluation text.
 */
package com.zaldenor.dy_module_teamoments.bean

import android.text.TextUtils
import com.dalsanor.withbiz.bean.ChadianInfo
import java.io.Serializable
import java.util.ArrayList

/**
 * The generated equals, hashCode, copy and toString use only these constructor parameters, so
 * provinceName is not compared or copied.
 */
data class FeedDto(
    val id: String,
    val activityId: String,
    val address: String?,//地址
    var collectionsTotal: Int,
    val collectTime: Long,
    val hideTime: Long,
    val commentDtoList: ArrayList<CommentDto>?,//评论列表
    var commentTotal: Int,
    val level: Int,
    val medias: List<Media>?,
    val publishTime: Long,
    val coordinate: CoordinateBean?,
    val locationType: Int?,
    var praiseTotal: Int,
    val mediasType: Int,
    var praiseFlag: Int,
    var collectionsFlag: Int,
    val commentFlag: Int,
    val topicSquareDtoList: List<TopicSquareDtoLi>?,
    val userDto: UserDto?,
    var deleteFlag: Int,
    val sourceType: Int,
    var status: Int,
    var relationType: Int? =null,
    var productDto: NameBean?,
    var conceptDto: ChadianInfo.Concept?,
    var goodsName:String?,
    var goodsSalePrice: Double?,
    var goodsId:String?,//商品ID
    var goodsSpec:String?,//商品规格
    var goodsUrl:String?,//商品图片
    var productId: String,
    var orderId: String,
    var sampleEvluateContent: String?,//评论内容
    var goodsAppraise: GoodsAppraise?,//评价
    var starRate: Int,//星级
    var syncFlag: Int

) : Serializable {

    /**
     * A stored value of "Hunan" reads back as "·Hunan", and a null or empty value reads back as
     * "".
     */
    var provinceName: String? = null
        get() {
            // The inner return leaves the getter straight away, which gives the same result as the
            // if-expression.
            return if (!TextUtils.isEmpty(field)) return "·${field}" else ""
        }

    // Trimmed evaluation text with runs of blank lines collapsed into a single line break
    val content: String = ""
        get() = if (!TextUtils.isEmpty(this.sampleEvluateContent ?: field)) {
            (this.sampleEvluateContent
                ?: field).trim().replace("(\\n)[\\n ]*(\\n)".toRegex(), "\n")
        } else {
            ""
        }
}
