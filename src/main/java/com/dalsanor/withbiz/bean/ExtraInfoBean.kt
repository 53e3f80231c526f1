package com.dalsanor.withbiz.bean

import java.io.Serializable

/**
 * 有关订单跟踪每个sku的额外参数
 */
data class ExtraInfoBean(
    var deliveryNo: String?
):Serializable
