/*
 * Serializable pickup details: receiver phone, store name, pickup period and time, QR code, fee
 * and coordinates as strings.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

/**
 * 描述：取货
 */

class SelfFetchInfo : Serializable {
    var receiverPhone: String? = null
    var storeName: String? = null

    var fetchPeriod: Int = 0
    var fetchTime: Long = 0
    var actualFetchTime: Long? = null
    var qrcode: String? = null
    var tasteFee: Double = 0.0
    var lat: String? = null
    var lon: String? = null
}
