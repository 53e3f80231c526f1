/*
 * Serializable data class with nullable id, text and image fields, all mutable.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

data class CustomTextBean(
    var id: String? = null,
    var customText:String? = null,
    var customImg:String? = null
):Serializable
