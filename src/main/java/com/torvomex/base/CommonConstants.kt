/*
 * Holds string key constants. ANDROID_DEVICEID is the SPUtils key under which getMyDeviceId caches
 * the device id; how the other keys are used is not defined in this file. Being const val, each
 * value is inlined at Kotlin call sites and appears to Java as a static final field. Editing a
 * value makes readers look under a different key, so anything already stored under the old one is
 * no longer found.
 */
package com.torvomex.base

/**
 * 公共常量
 */
object CommonConstants {

    /**
     * Android_Device_Id
     */
    const val ANDROID_DEVICEID = "Android_Device_Id"

    /**
     * baseData
     */
    const val KAY_BASE_DATA = "baseData"

    /**
     * USERINFO
     */
    const val USERINFO = "USERINFO"

    /**
     * QRCODEID
     */
    const val QRCODEID = "qrcodeid"

    /**
     * IS_FIRST_START
     */
    const val IS_FIRST_START = "IS_FIRST_START"

    /**
     * IS_LOGIN
     */
    const val IS_LOGIN = "isLogin"

    /**
     * 真实姓名认证状态
     */
    const val REAL_NAME_AUTH_STATE = "REAL_NAME_AUTH_STATE"

    /**
     * 城市列表
     */
    const val CITYLIST = "CITYLIST"

    /**
     * The value equals the name, so renaming the constant alone keeps the stored key unchanged.
     */
    const val CITY_MD5 = "CITY_MD5"

    /**
     * Unlike its neighbours, the value is lower case and differs from the name.
     */
    const val UPGRADE_VERSION = "upgrade_version"

    /**
    首页顶部图标
     */
    const val DISCOVERY_DATA = "DISCOVERY_DATA"

    /**
    首页底部图标
     */
    const val DISCOVERY_DATA_BOTTOM = "DISCOVERY_DATA_BOTTOM"

    /**
     *下次操作传递码
     */
    const val NEXTQRCODESCENEVO = "nextQrcodeSceneVo_info"

    /**
     *下次操作传递码upgrade
     */
    const val NEXTQRCODESCENEVO_UPGRADE = "nextQrcodeSceneVo_upgrade"

    /**
     *到家免吸券出现的sub场次id
     */
    const val LOTS_SUB_ACTIVE_ID = "LOTS_SUB_ACTIVE_ID"

    /**
     *扫码免吸券出现的active场次id
     */
    const val RUSH_ACTIVE_ID = "RUSH_ACTIVE_ID"

    /**
     *商品详情Id
     */
    const val GOODS_DETAILS_ID = "GOODS_DETAILS_ID"

    /**
     *收益券余额
     */
    const val BENEFIT_TICKET_BALANCE = "BENEFIT_TICKET_BALANCE"

    /**
     * The value is camel case, so any code using the raw string must match notFinishAllAct
     * exactly.
     */
    const val NOTFINISHALLACT = "notFinishAllAct"


    /**
     * 记录首次安装
     */
    const val FIRST_INSTALL = "FIRST_INSTALL"

    /**
     * 启动第一次回调
     */
    const val FIRST_START = "FIRST_START_NEW_POLICY"

    //首页数据
    const val HOME_DATA_NEW = "HOME_DATA_NEW"

    //首页搜索历史记录
    const val HOME_SEARCH_HISTORY = "home_search_history"

    /**
     * 一键登录取手机号控件显示
     */
    const val ONE_KEY_LOGIN_GET_PHONE_CODE = "ONE_KEY_LOGIN_GET_PHONE_CODE"

    /**
     * 我的-->往期收益券数量
     */
    const val MINE_PAST_TEA_TICKET_NUM = "MINE_PAST_TEA_TICKET_NUM"

    /**
     * 设置页面-->消息已开启
     */
    const val IS_CHECKED_NOTIFICATION_ENABLED = "IS_CHECKED_NOTIFICATION_ENABLED"

    /**
     * 设备的唯一标识
     */
    const val VAS_ID = "VAS_ID"

    //搜索历史
    const val KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY"

    /**
     * 发现 搜索的历史记录
     */
    const val KEY_SEARCH_FEED_HISTORY = "key_search_feed_history"

}
