package com.zaldenor.dy_module_teamoments.bean

/**
 * 举报原因
 */
data class ComplainReasonBean(val reason: String, val type: Int)
