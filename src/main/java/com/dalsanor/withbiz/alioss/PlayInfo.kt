/*
 * Playback details; duration and format are Strings, while dimensions and size are Ints.
 */
package com.dalsanor.withbiz.alioss

data class PlayInfo(
    val duration: String,
    val format: String,
    val height: Int,
    val playURL: String,
    val size: Int,
    val width: Int
)
