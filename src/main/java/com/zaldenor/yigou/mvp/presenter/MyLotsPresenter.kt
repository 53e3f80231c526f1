/*
 * Loads the current user's lottery codes. It sends uid and sid through the model, parses the
 * returned datas into LotteryCodes with Gson, and gives the result to the view along with the
 * server message. Network errors and failed responses put the view into the same error state.
 */
package com.zaldenor.yigou.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.yigou.bean.LotteryCodes
import com.zaldenor.yigou.mvp.contract.MyLotsContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class MyLotsPresenter(model: MyLotsContract.Model?, view: MyLotsContract.View?) :
    BasePresenter<MyLotsContract.Model, MyLotsContract.View>(model, view) {

    /**
     * 获取我的抽奖数据
     */
    fun fetchLotsList(){
        val param = mutableMapOf<String, Any>()
        val uid = YiGouUtils.getUCid(mRootView.dayiContext)
        val sid = YiGouUtils.getSid(mRootView.dayiContext)
        param.put("uid", uid)
        param.put("sid", sid)
        mModel.fetchMyLotsList(object : ResponseObserver<BaseResponse>(mRootView.dayiContext, true){
            // Both this network-error path and handleFailure call setNetErrorView(0), so the view
            // cannot tell the two apart.
            override fun onNetErr(e: Throwable?) {
                mRootView.setNetErrorView(0)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView.setNetErrorView(0)
            }

            override fun handleSuccess(t: BaseResponse) {
                t?.apply {
                    val data = t.datas
                    // A success with null datas leaves the view untouched, with neither a list
                    // update nor an error view.
                    data?.let {
                        val bean = GsonUtils.fromJson(data.toString(), LotteryCodes::class.java)
                        mRootView.fetchLotsResult(t.returnMsg, true, bean)
                    }
                }
            }

        }, param)
    }
}
