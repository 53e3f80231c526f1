/*
 * Declares invoice requests on the model, each taking a nullable params map and reporting a
 * BaseResponse through the given observer. The view receives either parsed data (InvoiceListBean
 * or InvoiceInfo) or a message paired with a success flag, and the two drawing paths have separate
 * result callbacks.
 */
package com.sysavan.settingsmodule.contract

import com.dalsanor.withbiz.bean.InvoiceInfo
import com.dalsanor.withbiz.bean.InvoiceListBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class InvoiceContract {
    interface View : IView {
        fun initData(data: InvoiceListBean?)
        fun invoiceDataAtIdResult(data: InvoiceInfo?)
        /**
         * The argument order is message first and flag second, which is the reverse of checkResult
         * and settingsResult elsewhere in this package.
         */
        fun handleResult(message: String?, success: Boolean)
        fun invoiceListDeleteResult(message: String?, success: Boolean)
        fun drawInvoiceSucc(result: String?)
        /**
         * Like drawInvoiceSucc, this callback receives only a nullable String result with no
         * success flag.
         */
        fun drawInvoiceSucc4Goods(result: String?)

    }

    interface Model : IModel {
        fun fetchInvoiceList(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun deleteInvoice(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun requestInvoiceData(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun addOrEditInvoice(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun drawInvoice(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun drawInvoiceForGoods(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun sendExampleToEmail(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
    }
}
