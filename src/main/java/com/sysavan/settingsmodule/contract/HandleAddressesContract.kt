/*
 * Groups address operations on the model, each taking a nullable params map and an RxJava
 * Observer. The view receives each outcome through its own callback, mostly as a message, a
 * success flag or a BuyingDetail.Addresses. A separate callback carries an Int code for the error
 * state.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.bean.MyAddresses
import com.dalsanor.withbiz.bean.BuyingDetail
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class HandleAddressesContract {
    interface View : IView {
        /**
         * This member has an empty default body, so implementers may skip it, while every other
         * View member must be overridden.
         */
        fun locationDataRecive(index: Int,address:BuyingDetail.Addresses) {}
        fun initAddressData(data: MyAddresses?)
        fun setNetErrorView(code:Int)
        fun addEditAddressResult(msg: String?, isSucceed: Boolean, res: BuyingDetail.Addresses?)
        /**
         * Here the outcome arrives as a Double rather than a Boolean, alongside an optional
         * failure message and address.
         */
        fun changeAddress2View(result: Double, failedMsg: String?, data: BuyingDetail.Addresses?)
        fun costTreaSureSuccess(cost: String?)
        fun costTreaSureFaild(failMsg: String?)
        fun submitSubscribeAddrResult(isSucceed:Boolean,message:String?)
    }

    interface Model : IModel {
        /**
         * Only fetchLocationAddress and checkIsCorrect observe NewResponse, and the rest observe
         * BaseResponse, so an observer for one group cannot be passed to the other.
         */
        fun fetchLocationAddress(observer: Observer<NewResponse>, params: Map<String, Any?>?)
        fun insertOrUpdateAddr(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun deleteAddr(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun fetchAddressFreight(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun retrieveTakeAddr(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun checkIsCorrect(observer: Observer<NewResponse>, params: Map<String, Any?>?)
        fun costTreaSure(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun submitSubscribeAddr(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
    }
}
