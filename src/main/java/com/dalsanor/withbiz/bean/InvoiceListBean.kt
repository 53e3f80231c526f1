/*
 * Invoice list payload: the invoices, whether new ones or VAT-special ones may be added, and why
 * not.
 */
package com.dalsanor.withbiz.bean

class InvoiceListBean {

    var invoiceVoList: MutableList<InvoiceInfo>? = null
    var canAddInvoice:Boolean = false
    var canAddVatSpecial:Boolean = false

    var cantAddInvoiceReason: String? = null

    var cantAddVatSpecialReason: String? = null

}
