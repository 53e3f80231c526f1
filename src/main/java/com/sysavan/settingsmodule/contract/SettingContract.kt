/*
 * Declares the contract for the settings home screen. View lists callbacks for request failure or
 * success, for real-name authentication results and for closing recommendations. Model lists the
 * network calls, each taking a parameter map and an RxJava Observer that receives either a
 * NewResponse or a BaseResponse.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.bean.AuthGetResultBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

/**
 *  文件描述:设置主页协议类
 */
class SettingContract  {
    interface View: IView{
        fun requestFail(responseCode: Int, errMessage: String?)
        fun requestSuccess(responseCode: Int, errMessage: String?)
        fun requestRealNameResult(authGetResultBean: AuthGetResultBean?, isSuccess: Boolean)
        fun recommentClose2View();
    }

    interface Model: IModel{
        /**
         * Each Model call reports through the supplied observer instead of returning a value.
         */
        fun getMessageSettingInfo(observer: Observer<NewResponse>, map: Map<String, Any?>)
        fun getPaySettings(observer: Observer<BaseResponse>, map: Map<String, Any?>)
        fun setMessageSetting(observer: Observer<NewResponse>, map: Map<String, Any?>)
        fun setRecommentClose(observer: Observer<NewResponse>, map: Map<String, Any?>)
        fun logout(observer: Observer<NewResponse>, map: Map<String, Any?>)
        fun getRealNameAuthInfo(observer: Observer<BaseResponse>, map: Map<String, Any?>)
    }
}
