/*
 * Holds the server timestamp and a nullable activity list; each entry pairs an activity with the
 * user's reservation status.
 */
package com.zaldenor.home.bean

import com.zaldenor.yigou.api.bean.SubscribeActivity

import java.io.Serializable
import java.util.ArrayList

/**
 * @desc  活动类
 */
class SubscribeInfo :Serializable{
    //当前的系统时间戳
    var sysTime : Long = 0L

    //活动列表
    var activityList : ArrayList<ActivityListInfo>? = null

    /**
     * Serializable like its outer class.
     */
    class ActivityListInfo : Serializable{
        //活动详情
        var activity : SubscribeActivity? = null
        //预约状态
        var userActivityStatus : Int = 0
    }

}
