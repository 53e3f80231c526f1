/*
 * Mutable count-and-text pair whose defaults let NextMoreData() be built with no arguments.
 */
package com.zaldenor.yigou.bean

data class NextMoreData(var number: Int = 0, var textContent: String = "")
