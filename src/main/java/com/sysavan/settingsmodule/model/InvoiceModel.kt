/*
 * Implements InvoiceContract's Model by forwarding each call's observer and nullable map to
 * handleNetworkData4Mall under a fixed code. Listing, deleting, and adding or editing use the
 * three-argument form. The four remaining calls pass an extra true. No fields are kept, so each
 * call is independent of the others.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.InvoiceContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class InvoiceModel : BaseModel(), InvoiceContract.Model {

    override fun fetchInvoiceList(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        // The nullable bodyMap is forwarded as is; no method in this class checks it for null.
        handleNetworkData4Mall(observer, bodyMap, "PE0702")
    }

    override fun deleteInvoice(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, bodyMap, "PE0705")
    }

    @SuppressLint("CheckResult")
    override fun addOrEditInvoice(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, bodyMap, "PE0701")
    }

    @SuppressLint("CheckResult")
    override fun drawInvoice(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        // Uses code PE1614app with the extra true flag. sendExampleToEmail, requestInvoiceData and
        // drawInvoiceForGoods pass the same flag.
        handleNetworkData4Mall(observer, bodyMap, "PE1614app", true)
    }

    @SuppressLint("CheckResult")
    override fun sendExampleToEmail(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, bodyMap, "PE0708", true)
    }

    @SuppressLint("CheckResult")
    override fun requestInvoiceData(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, bodyMap, "PE0707", true)
    }

    @SuppressLint("CheckResult")
    override fun drawInvoiceForGoods(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, bodyMap, "PE0703", true)
    }

}
