/*
 * Turns password-free payment on or off for the signed-in user. Both methods send the same uid/sid
 * map and differ only in which model call they make. The answer carries a second envelope inside
 * datas: its succeed flag chooses between successResult and failedResult on the view. A failed
 * outer request only shows a toast.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.contract.OpenCloseNoPwdPayContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.AllBaseResponse
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil

class OpenCloseNoPwdPayPresenter(mModel: OpenCloseNoPwdPayContract.Model?, mView: OpenCloseNoPwdPayContract.View?): BasePresenter<OpenCloseNoPwdPayContract.Model, OpenCloseNoPwdPayContract.View>(mModel, mView) {

    fun openNoPwdPay(){
        val map = LinkedHashMap<String, Any?>()
        // uid is read with getUCid, and sid with getSid.
        val uid = UserUtils.getUCid(mRootView!!.dayiContext)
        val sid = UserUtils.getSid(mRootView!!.dayiContext)
        map["uid"] = uid
        map["sid"] = sid
        mModel!!.openNoPwdPay(object :ResponseObserver<BaseResponse>(mRootView!!.dayiContext,true){
            override fun handleFailure(response: BaseResponse?) {
                ToastUtil.toastShow(mRootView!!.dayiContext,response!!.returnMsg)
            }

            override fun handleSuccess(response: BaseResponse) {
                response.datas?.let {
                    // datas is parsed as a BaseResponse and held as AllBaseResponse. Example: an
                    // inner succeed of 1 gives successResult(inner returnMsg); 0 or any other
                    // value gives failedResult. If datas is null or parses to null, neither view
                    // method runs.
                    val baseBean: AllBaseResponse? = GsonUtils.fromJson(response.datas, BaseResponse::class.java)
                    baseBean?.let {
                        if (baseBean.succeed==1){
                            mRootView!!.successResult(baseBean.returnMsg)
                        }else{
                            mRootView!!.failedResult(baseBean.returnMsg)
                        }
                    }
                }
            }

        }, map)
    }

    /**
     * Mirrors openNoPwdPay step for step, so changes to the request map or the inner-envelope
     * handling belong in both.
     */
    fun closeNoPwdPay(){
        val map = LinkedHashMap<String, Any?>()
        val uid = UserUtils.getUCid(mRootView!!.dayiContext)
        val sid = UserUtils.getSid(mRootView!!.dayiContext)
        map["uid"] = uid
        map["sid"] = sid
        mModel!!.closeNoPwdPay(object :ResponseObserver<BaseResponse>(mRootView!!.dayiContext,true){
            override fun handleFailure(response: BaseResponse?) {
                ToastUtil.toastShow(mRootView!!.dayiContext,response!!.returnMsg)
            }

            override fun handleSuccess(response: BaseResponse) {
                response.datas?.let {
                    val baseBean: AllBaseResponse? = GsonUtils.fromJson(response.datas, BaseResponse::class.java)
                    baseBean?.let {
                        if (baseBean.succeed==1){
                            mRootView!!.successResult(baseBean.returnMsg)
                        }else{
                            mRootView!!.failedResult(baseBean.returnMsg)
                        }
                    }
                }
            }

        }, map)
    }

}
