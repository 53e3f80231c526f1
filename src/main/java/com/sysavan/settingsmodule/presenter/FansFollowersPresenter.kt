/*
 * Loads one page of fans or followers and hands the result list to the view. The two methods are
 * the same except for the model call, the view callback and the parser: fansList uses a new Gson
 * instance, and followersList uses GsonUtils.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.bean.FansFollowersInfo
import com.sysavan.settingsmodule.contract.FansFollowersContract
import com.dalsanor.withbiz.base.NewResponseObserver
import com.google.gson.Gson
import com.torvomex.base.BasePresenter
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils

class FansFollowersPresenter(model: FansFollowersContract.Model?, view: FansFollowersContract.View?) : BasePresenter<FansFollowersContract.Model, FansFollowersContract.View>(model, view) {

    fun fansList(pageIndex:Int){
        val map: MutableMap<String, Any?> = HashMap()
        // pageIndex is the only request parameter; paging state is kept by the caller.
        map["pageIndex"] = pageIndex
        mModel.getFansList(object : NewResponseObserver<NewResponse>(mRootView.dayiContext,true){
            override fun handleFailure(response: NewResponse?) {
                mRootView.showMessage(response!!.returnMsg)
            }

            override fun handleSuccess(o: NewResponse) {
                val fansFollowersInfo = Gson().fromJson(o.datas.toString(), FansFollowersInfo::class.java)
                // If the payload does not parse, the view gets no callback, neither a list nor a
                // message.
                if (fansFollowersInfo != null) {
                    mRootView.getFansListSuccess(fansFollowersInfo.result)
                }
            }
        },map)
    }

    fun followersList(pageIndex:Int){
        val map: MutableMap<String, Any?> = HashMap()
        map["pageIndex"] = pageIndex
        mModel.getFollowersList(object : NewResponseObserver<NewResponse>(mRootView.dayiContext,true){
            override fun handleFailure(response: NewResponse?) {
                mRootView.showMessage(response!!.returnMsg)
            }

            override fun handleSuccess(o: NewResponse) {
                val fansFollowersInfo = GsonUtils.fromJson(o.datas.toString(), FansFollowersInfo::class.java)
                // As in fansList, a null parse result leaves the view without any callback.
                if (fansFollowersInfo != null) {
                    mRootView.getFollowersListSuccess(fansFollowersInfo.result)
                }
            }
        },map)
    }
}
