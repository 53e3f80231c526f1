/*
 * Mutable holder for one product rating being written, linking the appraised goods to star scores,
 * review text and attached media.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.GoodsAppraiseBean
import com.dalsanor.withbiz.mediaGallery.MediaInfo

import java.util.ArrayList

class PublishGoodsRatingBean {
    var goodsBean: GoodsAppraiseBean? = null
    var logisticRatingCount: Int = 5 //五星默认好评
    var sendSpeed: Int = 5//五星默认好评
    var ratingContent: String = ""//文本评价
    var medias: ArrayList<MediaInfo> = arrayListOf()//媒体数据：图片或视频
    var type: Int = 1
    var progress: Int = -1     //上传进度

    /**
     * Prints the goods name, review text, local medias and the goods' mediaVOList on one line
     * ending in a newline.
     */
    override fun toString(): String {
        return "ProductName：${goodsBean?.goodsName} " +
                "-------   ratingContent:${ratingContent} " +
                "-----  mdeias:${medias}" +
                "  -------   responseList:${goodsBean?.mediaVOList}" +
                "\n"
    }
}
