/*
 * Holds home page data: top and recommended entries, paging for recommends, and a summary of
 * followed users' updates.
 */
package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.bean.Paged

class HomeInfo {
    var tops: MutableList<RecommendBean>? = null
    var recommends: MutableList<RecommendBean>? = null
    var recommendsPaged: Paged? = null
    var feedMessage: FeedForHome? = null

    /**
     * 关注的人信息实体
     */
    class FeedForHome {
        //我的关注中跟新的人的头像
        var avatar: AttachInfo? = null // 附件信息
        var userCount = 0 // 跟新的人数

        /**
         * 我的关注中跟新的文章条数
         */
        var feedCount = 0

        /**
         * 判断是否有数据
         */
        fun isHaveValues(): Boolean {
            // True when any of avatar, user count or feed count is set; a fresh instance with
            // defaults returns false.
            return avatar != null || userCount != 0 || feedCount != 0
        }
    }
}
