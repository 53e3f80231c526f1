package com.zaldenor.home.bean

import com.sysavan.settingsmodule.api.bean.UserInfo

import java.util.ArrayList

/**
 * @desc 用户搜索列表
 */
data class SearchUsersInfo(
    var users: ArrayList<UserInfo>
)
