/*
 * Declares the saved-tea screen's contract. The Model's five requests return nothing and report
 * back through the Observer they are given. The View receives the matching results: a paged list,
 * a save-to message, plain and total counts, the identifiers for a detail, a base-data signal, or
 * a page index on network failure.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.Paged
import com.zaldenor.yigou.api.bean.SAVE_TEA_LIST
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

/**
 * 我的存茶
 */
class MySaveTeaContract {

    interface View : IView {
        /**
         * The list may be null, while paged is always supplied with it.
         */
        fun onSaveSuccess(saveTeaList: List<SAVE_TEA_LIST>?, paged: Paged)
        fun onSaveToSuccess(message: String?)
        fun onGetTotalSuccess(plainNumber: Int, totalNumber: Int)
        fun onSeeDetailToSuccess(orderId: String, serialNumber: String)
        fun onSuccessBaseData()
        /**
         * pageIndex identifies the page whose request failed.
         */
        fun setNetErrorView(pageIndex: Int)
    }

    interface Model : IModel {
        fun requestBaseData(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun getSaveTeaList(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun saveTo(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun getTotleNumber(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun seeDetailTo(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
    }


}
