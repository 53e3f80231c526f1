/*
 * Holds only a media URL, defaulting to an empty string.
 */
package com.dalsanor.withbiz.bean

/**
 * 只解析mediaUrl
 */
class SimpleMediaBean {
    var mediaUrl: String=""
}
