/*
 * Fetches the current user's payment settings and hands them to the view. The request map carries
 * the value from getUCid under the "uid" key, plus the sid. A successful response's datas payload
 * is parsed by GsonUtils into a PaySettingsBean and passed to successResult.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.bean.PaySettingsBean
import com.sysavan.settingsmodule.contract.PaySettingsContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil

class PaySettingsPresenter(model: PaySettingsContract.Model?, view: PaySettingsContract.View?) :BasePresenter<PaySettingsContract.Model, PaySettingsContract.View>(model, view){
    fun getPaySettingsInfo() {
        val map = mutableMapOf<String, Any>()
        // Requires an attached view, because the !! throws if mRootView is null when this is
        // called.
        val ucid = UserUtils.getUCid(mRootView!!.dayiContext)
        val sid = UserUtils.getSid(mRootView!!.dayiContext)
        map["uid"] = ucid
        map["sid"] = sid
        mModel!!.getPaySettingsInfo(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {
            override fun handleSuccess(o: BaseResponse) {
                val datas=o.datas
                // A success with null datas triggers no view callback, so the view gets neither a
                // bean nor a message.
                if (datas!=null){
                    val bean = GsonUtils.fromJson(datas, PaySettingsBean::class.java)
                    mRootView!!.successResult(bean)
                }
            }

            override fun handleFailure(response: BaseResponse?) {
                // A null failure response is ignored; otherwise the server's returnMsg is shown as
                // a toast.
                if (response!=null)
                ToastUtil.toastShow(mRootView!!.dayiContext, response.returnMsg)
            }
        }, map)

    }
}
