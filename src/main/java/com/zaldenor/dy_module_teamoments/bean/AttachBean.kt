/*
 * Mutable holder pairing a ChadianInfo.Article with a discuss-feed flag, label text and a jump
 * tag.
 */
package com.zaldenor.dy_module_teamoments.bean

import com.dalsanor.withbiz.bean.ChadianInfo

class AttachBean {
    companion object {
        val TAG_NORMAL = 1
        val TAG_HEIGHT = 2
        val TAG_LOW = 3
        val TAG_RECOMMED = 4
    }
    var article: ChadianInfo.Article? = null
    var isDiscussFeed :Boolean = false
    var labelContent: String? = null
    /**
     * Starts at -1, which matches none of the TAG_ constants 1 to 4.
     */
    var jumpTag = -1
}
