/*
 * Holds one item's record as nested Kotlin data classes: names, publish time, type codes with
 * display names, images, HTML-bearing sections, concepts, articles, specs and a linked topic. Most
 * nested parts are nullable, so any section may be absent. There is no logic beyond the equals,
 * hashCode, toString and copy that data classes generate.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

/**
 * deleteFlag, collectionFlag, status and topicDto are vars in the primary constructor, so changing
 * them after creation changes equals and hashCode; an instance kept as a hash key can then no
 * longer be found.
 */
data class ChadianInfo(
    val batch: String?,
    val concepts: List<Concept>?,
    var deleteFlag: Int,
    val id: String = "",
    val name: String,
    val nickName: String,
    val publishTime: Long,
    val publishYear: Int,
    val levelType: Int?,
    val levelTypeName: String?,
    var collectionFlag: Int,
    val shapeType: Int,
    val techType: Int,
    val techTypeName: String?,
    val shapeTypeName: String?,
    val images: ArrayList<GoodsImg>?,
    val desc: HtmlBean?,
    val sketch: HtmlBean?,
    val productReport: HtmlBean?,
    val character: HtmlBean?,
    val articleDtos: ArrayList<Article>?,
    val icon: Icon?,
    val topicId: String?,
    val updateTime: Long = 0,
    val bizGoodsId: String? = null,
    val specs: List<Spec>?,
    var status: String?,
    var topicDto: TopicBean?
) {
    data class Icon(
        val url: String
    )

    data class GoodsImg(
        val fileSize: String,
        val height: String?,
        val url: String,
        val width: String?,
        val id: String
    ) : Serializable

    data class Spec(
        val name: String?,
        val type: Int
    )

    data class Concept(
        val id: String,
        val desc: String
    ) : Serializable {
        /**
         * Properties declared in the body are left out of equals, hashCode, toString and copy, so
         * two Concepts with the same id and desc compare equal whatever these hold.
         */
        val name: String = ""
        val productTotal: Int = -1
        val sort: Int = -1
        val status: Int = -1
        val createId: String = ""
        val createName: String = ""
        val deleteFlag: Int = -1
        /**
         * The private setter means only code inside Concept can change this value, and none here
         * does.
         */
        var updateTime: Long = 0
            private set
    }

    /**
     * Java serialization of an Article works only because GoodsImg, Label, PublishPlatform and
     * ArticleDesc also implement Serializable.
     */
    data class Article(
        val deleteFlag: Int,
        val id: String,
        val labels: List<Label>,
        val publishPlatforms: List<PublishPlatform>,
        val publishTime: Long,
        val status: Int,
        val subtitle: String?,
        val title: String?,
        val image: GoodsImg?,
        var type: Int,
        var desc: ArticleDesc?
    ) : Serializable

    data class ArticleDesc(
        var content: String?
    ) : Serializable

    data class Label(
        val deleteFlag: Int,
        val id: String,
        val name: String
    ) : Serializable

    data class PublishPlatform(
        val app: Int,
        val id: String,
        val platform: Int
    ) : Serializable

    data class HtmlBean(
        val content: String?,
        val images: ArrayList<GoodsImg>?,
        val container: String?,
        val amount: String?,
        val timeAndAddress: String?
    )

    data class TopicBean(
        val deleteFlag: Int,
        val desc: String,
        val feedNum: Int,
        val followNum: Int,
        val id: String,
        val publishTime: Long,
        val pvNum: Int,
        val status: Int,
        val teaProductId: String,
        val title: String
    )
}
