/*
 * Serializable title and description pair; both fields are nullable and mutable.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

data class ExpireTip(
    var title: String?,
    var desc: String?
):Serializable
