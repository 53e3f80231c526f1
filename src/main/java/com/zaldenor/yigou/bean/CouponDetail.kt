/*
 * Pairs a coupon id with its name; both may be null.
 */
package com.zaldenor.yigou.bean

data class CouponDetail(
    val couponId: String?,
    val couponName:String?
)
