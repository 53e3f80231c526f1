/*
 * Immutable value of eleven non-null address, consignee and store strings plus an integer gender
 * code; the data class supplies equality and copy.
 */
package com.zaldenor.yigou.bean

/**
 * All twelve properties are required constructor parameters with no defaults, so every value must
 * be supplied when building one.
 */
data class MessageBean(val address: String,
                       val areaName: String,
                       val cityName: String,
                       val provinceName: String,
                       val city: String,val province: String,
                       val consigneeGender: Int,
                       val consigneeName: String,
                       val consigneeNameGender: String,
                       val consigneePhone: String,
                       val detailAddress: String,
                       val storeName: String)
