/*
 * Covers fetching the auth record, scanning a bank card, submitting real-name auth and saving a
 * zodiac value. The view receives the auth result, a card number and code/message outcomes.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.bean.AuthGetResultBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer
import okhttp3.ResponseBody

class RealNameAuthContract {
    interface View : IView {
        fun setAuthResult(result: AuthGetResultBean?)
        fun setCardNumber(number: String?)
        /**
         * Reports a primary code and message plus a secondary subCode and subMsg pair.
         */
        fun submitResult(code: Int, message: String?,subCode:Int,subMsg:String?)
        fun saveZodiacResult(code: Int, message: String?)
    }
    interface Model : IModel {
        fun getRealNameAuthInfo(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
        /**
         * This is the only call that observes a raw okhttp ResponseBody and the only one that
         * takes a second extParams map.
         */
        fun scanBankCard(observer: Observer<ResponseBody>, params: Map<String,Any?>?,extParams:Map<String, Any?>?)
        fun submitRealNameAuth(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
        fun saveZodiac(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
    }
}
