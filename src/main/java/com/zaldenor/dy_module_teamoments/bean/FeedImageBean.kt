/*
 * Feed image or video entry shown as a Photo; itemType sorts it by video and size ratio, and
 * convertImg2Webp picks a resize mode from that type, then builds and stores the WebP thumbnail
 * URL.
 */
package com.zaldenor.dy_module_teamoments.bean

import com.github.iielse.imageviewer.core.Photo
import java.io.Serializable

data class FeedImageBean(
    var id: Long,
    var url: String?,
    var height: Int? = null,
    var width: Int? = null,
    var video: VideoBean? = null
) : Photo, Serializable {
    //缩略图
    var thumbnailUrl: String? = null

    /**
     * 获取缩略图
     */
    fun convertImg2Webp(wid: Int = 540, hei: Int = 540): String? {
        // Zero falls back to 540; otherwise the size doubles, e.g. 300 gives 600.
        val w = if(wid==0) 540 else wid*2
        val h = if(hei==0) 540 else hei*2

        //生成缩略图
        thumbnailUrl = if (itemType() == 2) {
            "$url?x-oss-process=image/format,webp/resize,m_fill,h_$h,w_$w"
        } else {
            "$url?x-oss-process=image/format,webp/resize,m_lfit,h_$h,w_$w"
        }
        return thumbnailUrl
    }

    /**
     * itemType:
     *
     * 1 图片
     * 2 图片(宽高比例过大，需要特殊处理)
     * 3 视频
     */
    override fun itemType(): Int {
        if (video != null) {
            return 3
        }
        // A null or zero size skips the ratio checks, giving type 1.
        if (height == null || height == 0 || width == null || width == 0) {

        } else {
            // Integer division: 900/200 is 4, not over 4, so type 1; 1000/200 is 5, so type 2.
            val wh = height!! / width!!
            if (wh > 4) {
                return 2
            }
            val hw = width!! / height!!
            if (hw > 3) {
                return 2
            }
        }
        return 1
    }

    override fun id(): Long {
        return id
    }
}
