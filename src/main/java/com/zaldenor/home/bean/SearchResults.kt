/*
 * Serializable aggregate of search results across users, articles, goods, tea products, activities
 * and feeds, each a nullable ArrayList; every category except goodsList has a matching Paged
 * field.
 */
package com.zaldenor.home.bean

import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.bean.ContentForListBean
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import java.io.Serializable

class SearchResults : Serializable {
    var usersPaged: Paged? = null
    var articles: ArrayList<ContentForListBean>? = null
    var articlesPaged: Paged? = null
    /**
     * No paging field accompanies this list, unlike the other result categories.
     */
    var goodsList: ArrayList<SimpleGoodsBean>? = null
    var teaProducts: ArrayList<TeaProductForRecommendBean>? = null
    var teaProductsPaged: Paged? = null
    var activities: ArrayList<ActivityDetailBean>? = null
    var activitiesPaged: Paged? = null
    var feeds: ArrayList<TeaSquareResult>? = null
    var feedsPaged: Paged? = null
    /**
     * Its paging state is usersPaged, declared at the top of the class.
     */
    var users: ArrayList<UserInfo>? = null
}
