/*
 * Serializable record of a name, id, description and optional batch.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class NameBean(
    val name: String = "",
    var id: String = "",
    val desc: String = "",
    val batch: String?
) : Serializable
