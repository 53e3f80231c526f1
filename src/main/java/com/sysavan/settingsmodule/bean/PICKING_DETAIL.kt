/*
 * Holds one pickup order's detail: identifiers, remark, money amounts, freight note, delivery
 * address and invoice data. It implements Serializable, and every reference field is nullable.
 */
package com.sysavan.settingsmodule.bean

import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.InvoiceInfo

import java.io.Serializable

class PICKING_DETAIL : Serializable {
    /**
     * number : 12
     * remark : qwe
     * totalFee : 350
     * goodsName : null
     * payAmount : 350
     * saveFee : 0
     * freight : 0.0
     * freightContent : 新疆、西藏、青海、宁夏、内蒙古、海南、台湾、港澳地区暂不发货
     * isInvoice : 1
     */
    var number: String? = null
    var saveTeaId: String? = null
    var remark: String? = null
    var goodsId: String? = null
    /**
     * The four money fields are Doubles that start at 0.0; payAmount and totalFee can differ when
     * saveFee or freight is non-zero.
     */
    var totalFee: Double = 0.toDouble()
    var goodsName: String? = null
    var payAmount: Double = 0.toDouble()
    var saveFee: Double = 0.toDouble()
    var freight: Double = 0.toDouble()
    var freightContent: String? = null
    var addresses: BuyingDetail.Addresses? = null
    /**
     * This is an integer flag; invoices holds the invoice details and may be null.
     */
    var isInvoice: Int = 0
    var invoices: InvoiceInfo? = null
    var unit: String? = null

}
