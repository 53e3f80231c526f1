/*
 * Pairs an optional image and video for one banner; id defaults to 0.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo
import com.zaldenor.dy_module_teamoments.bean.VideoBean

data class GoodsDetailBannerInfo(
    var image: AttachInfo?,
    var video: VideoBean?,
    var id: Long = 0
)
