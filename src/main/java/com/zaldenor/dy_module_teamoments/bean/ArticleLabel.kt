/*
 * Serializable data holder for one article label: its id, name, delete flag, and create and update
 * ids, names and times, all nullable and mutable.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class ArticleLabel(
    var createId: String?,
    var createName: String?,
    var createTime: Long?,
    var deleteFlag: Int?,
    var id: String?,
    var name: String?,
    var updateId: String?,
    var updateName: String?,
    var updateTime: Long?
) : Serializable
