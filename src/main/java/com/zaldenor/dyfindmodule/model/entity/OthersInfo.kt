/*
 * Holds a user record and an integer follow flag that defaults to zero.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.sysavan.settingsmodule.api.bean.UserInfo

class OthersInfo {
    var user: UserInfo? = null
    var isFollow: Int = 0
}
