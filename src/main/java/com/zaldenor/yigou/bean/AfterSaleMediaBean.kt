/*
 * Groups media items, saved-media responses and progress; lists start empty rather than null.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.mediaGallery.MediaInfo

class AfterSaleMediaBean {
    var medias: ArrayList<MediaInfo> = ArrayList()
    var mediaVOList: ArrayList<SaveResponseMediaBean> = ArrayList()
    var progress: Int = 0
}
