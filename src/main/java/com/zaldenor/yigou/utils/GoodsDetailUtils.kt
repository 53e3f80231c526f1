/*
 * Builds the goods-detail banner list and filters promotion labels. getBannerData puts videos
 * first, then slideshow images, into one list; getBannerImage and getIndex read that list back.
 * filterLabels keeps label types 3, 4 and 5, and getDuoJianListSize matches activity beans against
 * the type-3 labels by id.
 */
package com.zaldenor.yigou.utils

import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.bean.LabelDetail
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.GoodsDetailBannerInfo
import kotlin.jvm.JvmStatic

object GoodsDetailUtils {

    @JvmStatic
    fun getBannerData(gd: GoodDetail): ArrayList<GoodsDetailBannerInfo> {
        val list = arrayListOf<GoodsDetailBannerInfo>()

        gd.videos?.forEachIndexed { index, videoBean ->
            list.add(GoodsDetailBannerInfo(image = null, video = videoBean, id = index.toLong()))
        }
        // Image ids continue after the videos, so 2 videos and 3 images give ids 0–4
        // in list order.
        val size = gd.videos?.size ?: 0
        gd.slideshow?.forEachIndexed { index, attachInfo ->
            list.add(GoodsDetailBannerInfo(image = attachInfo, video = null, id = (index + size).toLong()))
        }


        return list
    }

    @JvmStatic
    fun getBannerImage(list: ArrayList<GoodsDetailBannerInfo>): List<String> {
        val banners = arrayListOf<String>()

        list.forEach {
            if (it.image != null) {
                // An image entry with a null url adds an empty string, but a video without a cover
                // adds nothing, so the result can be shorter than the input.
                banners.addAll(listOf(it.image?.url ?: ""))
            } else if (it.video?.coverURL != null) {
                banners.addAll(listOf(it.video?.coverURL ?: ""))
            }
        }

        return banners
    }

    @JvmStatic
    fun getDuoJianListSize(
        showLabels: ArrayList<LabelDetail>,
        list: ArrayList<ActivityLabelBean>?
    ): List<ActivityLabelBean>? {
        // The ids of type-3 labels form a set; a bean is kept only if its activityId is in that
        // set and its conditionType is 2. A null list returns null.
        val duojian = showLabels.filter {
            it?.type == 3//3:多件组合
        }
        val activityIds = duojian.map {
            it?.id
        }.toSet()

        return list?.filter {
            activityIds.contains(it?.activityId)
        }?.filter {
            it?.conditionType == 2//2:件数
        }?.toList()
    }

    @JvmStatic
    fun getIndex(id: String, list: ArrayList<GoodsDetailBannerInfo>): Int {

        // Only video entries can match, since image entries have no video; returns -1 when none
        // does.
        list.forEachIndexed { index, bannerInfo ->
            if (id == bannerInfo.video?.videoId) {
                return index
            }
        }

        return -1
    }

    //过滤标签：多件（type=3）、加价(type=4)换购（type=5）
    fun filterLabels(list: ArrayList<LabelDetail>?): ArrayList<LabelDetail> {

        // Output is grouped by type, not input order: types [5,3,4,3] give [3,3,4,5]. Null input
        // gives an empty list.
        val showLabels = arrayListOf<LabelDetail>()

        list?.filter {
            it?.type == 3//3:多件
        }?.let { showLabels.addAll(it) }

        list?.filter {
            it?.type == 4//4:加价
        }?.let { showLabels.addAll(it) }

        list?.filter {
            it?.type == 5//5:换购
        }?.let { showLabels.addAll(it) }

        return showLabels
    }
}
