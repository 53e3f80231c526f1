/*
 * Presenter for the pickup verification step. It sends three requests through the model: loading
 * the pickup detail for a saveTeaId, sending a verification code to a mobile number, and checking
 * the entered code. Each request carries the uid and sid from YiGouUtils plus its own keys, and
 * results return to the view through callbacks. The two code requests both send type 7 and report
 * failures through verificateFail. A failed detail load goes to showMessage instead.
 */
package com.zaldenor.yigou.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.google.gson.Gson
import com.zaldenor.yigou.bean.MySaveTeaInfo
import com.zaldenor.yigou.mvp.contract.ExtractVerificationContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse

class ExtractVerificationPresent(ExtractVerificationModelImp: ExtractVerificationContract.Model?, ExtractVerificationViewImp: ExtractVerificationContract.View?)
    : BasePresenter<ExtractVerificationContract.Model, ExtractVerificationContract.View>(ExtractVerificationModelImp, ExtractVerificationViewImp){

    //提茶验证 数据request
    fun getExtractTeaData(saveTeaId: String?) {
        val param = mutableMapOf<String, Any?>()
        param["uid"]= YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"]=YiGouUtils.getSid(mRootView?.dayiContext)
        param["saveTeaId"] = saveTeaId
        mModel?.getExtractTeaData(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true
        ) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                val datas = mBaseResponse.datas
                // When the response has no datas, no view callback fires.
                datas?.let {
                    // 转换为实体类型
                    val mSaveTeaListInfo = Gson().fromJson<MySaveTeaInfo>(datas.toString(), MySaveTeaInfo::class.java!!)
                    // Only pickIngDetailVo is forwarded; the rest of the parsed object is dropped.
                    mRootView?.onReqExtractTeaSuccess(mSaveTeaListInfo.pickIngDetailVo)
                }
            }
        }, param)
    }
    //发送验证码
    fun sendCode(mobile: String?) {
        val param = mutableMapOf<String, Any?>()
        param["uid"]= YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"]=YiGouUtils.getSid(mRootView?.dayiContext)
        param["mobile"] = mobile
        // The same fixed type 7 is sent by verificateCode; keep the two values equal when changing
        // either one.
        param["type"] = 7
        mModel?.sendCode(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, true
            ) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.verificateFail(response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                // A successful send is shown only as the server's message. verificateSuccess is
                // reserved for a code that passes the check.
                mRootView?.showMessage(mBaseResponse.returnMsg)
            }
        }, param)
    }
    //验证码校验
    fun verificateCode(mobile: String?,code: String?) {
        val param = mutableMapOf<String, Any?>()
        param["uid"]= YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"]=YiGouUtils.getSid(mRootView?.dayiContext)
        param["mobile"]=mobile
        // The code goes out exactly as entered; an empty or null value is not checked here and is
        // left to the server to reject.
        param["code"]=code
        param["type"] = 7
        mModel?.verificateCode(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, true
            ) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.verificateFail(response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                // The server's returnMsg is passed along, so the view shows whatever text the
                // server sent for a passed check.
                mRootView?.verificateSuccess(mBaseResponse.returnMsg)
            }
        }, param)
    }
}
