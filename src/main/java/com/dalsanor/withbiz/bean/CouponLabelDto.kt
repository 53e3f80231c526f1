package com.dalsanor.withbiz.bean

//sku优惠券信息
data class CouponLabelDto(
    val couponId: String,
    val couponName: String,
    val couponRule: String,
    val couponType: Int,
    val couponValue: Double,
    val discount: Double,
    val expiryEndTime: Long,
    val ruleOfAmount: Int
)
