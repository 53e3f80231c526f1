/*
 * Pairs follower and friend counts with an optional UserInfo, and implements Serializable.
 */
package com.sysavan.settingsmodule.bean

import com.sysavan.settingsmodule.api.bean.UserInfo

import java.io.Serializable

import kotlin.jvm.JvmField

class MineUserInfoBean : Serializable {
    /**
     * followerCount : 1
     * friendCount : 1
     */
    var followerCount: Int = 0
    var friendCount: Int = 0
    @JvmField
    var user: UserInfo? = null
}
