package com.sysavan.settingsmodule.bean

import com.sysavan.settingsmodule.api.bean.UserInfo

import java.io.Serializable

/**
 * Java serialization also needs UserInfo to be Serializable, or it throws
 * NotSerializableException.
 */
data class FollowersOrFans(
    var createTime: Long,//1545565655000
    var userId: String,
    var userDto: UserInfo
):Serializable {
}
