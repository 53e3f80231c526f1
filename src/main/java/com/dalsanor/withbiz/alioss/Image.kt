/*
 * Image details, all as Strings; held in SaveResponseMediaBean's image field.
 */
package com.dalsanor.withbiz.alioss

data class Image(
    val url: String,
    val width: String,
    val height: String,
    val fileSize: String
)
