/*
 * Pairs nullable time and content strings, both null until set, and implements Serializable.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class TimeLineBean : Serializable {
    var time: String? = null
    var content: String? = null
}
