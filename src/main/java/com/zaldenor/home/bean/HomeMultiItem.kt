/*
 * Carries one home list entry tagged by itemType; the constructor used decides which payload is
 * set, and the others stay null.
 */
package com.zaldenor.home.bean

import com.zaldenor.dyfindmodule.api.bean.TeaCityBean

class HomeMultiItem {
    /**
     * Defaults to 0, but both constructors overwrite it.
     */
    var itemType = 0

    //推荐
    var recommendInfo: RecommendBean? = null
    var feedForHome: HomeInfo.FeedForHome? = null //我的关注
    var cityHouses: TeaCityBean.HousesBean? = null
    var activityListInfo: SubscribeInfo.ActivityListInfo? = null

    /**
     * Sets only itemType and activityListInfo, so recommendInfo, feedForHome and cityHouses remain
     * null.
     */
    constructor(itemType: Int, activityListInfo: SubscribeInfo.ActivityListInfo?) {
        this.itemType = itemType
        this.activityListInfo = activityListInfo
    }


    /**
     * 推荐内容
     *
     * @param recommendInfo
     * @param itemType
     * @param feedForHome
     */
    constructor(
        recommendInfo: RecommendBean?, itemType: Int,
        feedForHome: HomeInfo.FeedForHome?, cityHouses: TeaCityBean.HousesBean?
    ) {
        this.recommendInfo = recommendInfo
        this.itemType = itemType
        this.feedForHome = feedForHome
        this.cityHouses = cityHouses
    }
}
