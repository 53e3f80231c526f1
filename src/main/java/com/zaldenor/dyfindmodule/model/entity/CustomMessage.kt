/*
 * Message codes offset from one base of 10000: location success is 10005, location failure 10006,
 * and home-page location success 10030.
 */
package com.zaldenor.dyfindmodule.model.entity

object CustomMessage {

    const val CUSTOM_MESSAGE_BASE = 10000

    //定位成功
    const val LOCATION_SUCCESS = CUSTOM_MESSAGE_BASE + 5

    //定位失败
    const val LOCATION_FAIL = CUSTOM_MESSAGE_BASE + 6

    //首页定位成功
    const val LOCATION_HOMESUCCESS = CUSTOM_MESSAGE_BASE + 30

}
