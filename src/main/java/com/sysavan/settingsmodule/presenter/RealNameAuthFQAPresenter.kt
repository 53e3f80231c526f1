/*
 * Loads the real-name authentication FAQ content for the current user. The request map carries the
 * ucid and the sid. A successful response's datas payload is parsed by GsonUtils into a
 * RealNameAuthFQABean and handed to resultData.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.bean.RealNameAuthFQABean
import com.sysavan.settingsmodule.contract.RealNameAuthFQAContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil

class RealNameAuthFQAPresenter(model: RealNameAuthFQAContract.Model?, view: RealNameAuthFQAContract.View?) :BasePresenter<RealNameAuthFQAContract.Model,RealNameAuthFQAContract.View>(model,view) {
    fun requestDataFQA(){
        val map = mutableMapOf<String, Any>()
        val ucid= UserUtils.getUCid(mRootView!!.dayiContext)
        val sid=UserUtils.getSid(mRootView!!.dayiContext)
        // The "uid" key carries the value from getUCid, while
        // RealNameAuthPresenter.submitRealNameAuth uses getUid for the same key.
        map["uid"]=ucid
        map["sid"]=sid
        mModel!!.requestDataFQA(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true){
            override fun handleSuccess(o: BaseResponse) {
                val json=o.datas
                // A success without datas produces no callback, so the view keeps whatever it
                // showed before.
                if (json!=null){
                    val responseRealNameBean=GsonUtils.fromJson(json, RealNameAuthFQABean::class.java)
                    mRootView!!.resultData(responseRealNameBean)
                }
            }

            override fun handleFailure(response: BaseResponse?) {
                // Unlike PaySettingsPresenter, a null response is not skipped here, so
                // response?.returnMsg passes null to toastShow.
                ToastUtil.toastShow(mRootView!!.dayiContext,response?.returnMsg)
            }
        },map)

    }
}
