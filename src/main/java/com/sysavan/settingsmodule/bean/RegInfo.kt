/*
 * Pairs a nullable sid string with a nullable UserInfo.
 */
package com.sysavan.settingsmodule.bean

import com.sysavan.settingsmodule.api.bean.UserInfo

class RegInfo {
    var sid: String? = null
    var user: UserInfo? = null
}
