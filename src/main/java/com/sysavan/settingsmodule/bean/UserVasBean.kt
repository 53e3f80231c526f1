/*
 * All eleven values have no defaults, so each must be passed. As a data class, it gets equals,
 * hashCode, copy and toString over all of them.
 */
package com.sysavan.settingsmodule.bean

data class UserVasBean(
        var allowBuy: Int,
        var days: Int,
        var discountAmount: Double,
        var discountRate: Double,
        var discountedPrice: Double,
        var endTime: Long,
        var honorRecordId: String,
        var honorStatus: Int,
        var invoiceStatus: Int,
        var originalPrice: Double,
        var startTime: Long
)
