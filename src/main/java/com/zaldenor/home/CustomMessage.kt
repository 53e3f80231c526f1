/*
 * Integer message codes built as a shared base of 10000 plus a fixed step, so LOCATION_SUCCESS is
 * 10005 and CITYHOUSE_REMOVE is 10032; each value must stay distinct.
 */
package com.zaldenor.home

object CustomMessage {
    const val CUSTOM_MESSAGE_BASE = 10000

    /**
     * 定位成功
     */
    const val LOCATION_SUCCESS = CUSTOM_MESSAGE_BASE + 5

    /**
     * 定位失败
     */
    const val LOCATION_FAIL = CUSTOM_MESSAGE_BASE + 6
    /**
     *没有消息
     */
    const val MESSAGE_NO_DATA = CUSTOM_MESSAGE_BASE + 25

    /**
     * 有消息
     */
    const val MESSAGE_HAVE_DATA = CUSTOM_MESSAGE_BASE+26

    const val MESSAGE_BACKHOME = CUSTOM_MESSAGE_BASE+29

    const val LOCATION_HOMESUCCESS = CUSTOM_MESSAGE_BASE+30

    const val LOCATION_HOMEFAIL = CUSTOM_MESSAGE_BASE+31

    const val CITYHOUSE_REMOVE = CUSTOM_MESSAGE_BASE+32
}
