/*
 * Serializable teacher profile: its identity, contact, certificate and audit values plus the
 * linked UserInfo account.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.sysavan.settingsmodule.api.bean.UserInfo
import java.io.Serializable

class BTeaTeacherInfo : Serializable {

    var id: String? = null
    var uid: String? = null
    /**
     * This is the only non-null field, and it defaults to an empty string.
     */
    var level: String = ""
    var mobile: String? = null
    var realName: String? = null
    var idNo: String? = null
    var isDel: String? = null
    var certificatedNo: String? = null
    var summary: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var auditStatus: String? = null
    var user: UserInfo? = null

}
