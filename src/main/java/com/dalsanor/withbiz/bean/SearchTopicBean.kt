/*
 * Serializable topic record; data-class equality compares only title, since every other property
 * is declared in the body.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

data class SearchTopicBean(
    var title: String = "",
) : Serializable {
    var chaDianId: String? = null
    var createTime: Long = 0
    var deleteFlag: Int = 0
    var status: Int = 0
    var id: String = ""
    var createId: String = ""
    var creat: String = ""
    var createName: String = ""
    var canEdit: Boolean = true
}
