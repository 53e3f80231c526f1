/*
 * Loads a paged list of safe boxes and the detail of one box, each through a request map that
 * starts with uid and sid. Both parse response.datas into TreasureBoxInfo: the list reads boxList
 * and paged, and the detail reads boxDetail. Both send failure messages to showMessage.
 */
package com.zaldenor.yigou.mvp.presenter

import android.view.View

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.yigou.bean.TreasureBoxInfo
import com.zaldenor.yigou.mvp.contract.TreasureBoxContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class TreasureBoxPresent (
        model: TreasureBoxContract.Model?,
        view: TreasureBoxContract.View?) : BasePresenter<TreasureBoxContract.Model?, TreasureBoxContract.View?>(model, view) {

    //TODO 获取保险箱列表
    fun getTreasureBox(page:Int) {
        val map = mutableMapOf<String, Any?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["page"] = page
        // perPage is sent as the string "15", while page is sent as an Int.
        map["perPage"] = "15"
        mModel?.getTreasureBox(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext,true) {
            override fun handleSuccess(response: BaseResponse) {
                // The network error view is hidden before datas is checked, so an earlier error
                // view is cleared even when datas is null.
                mRootView?.setNetErrorView(View.GONE)
                val data = response.datas
                if (data != null) {
                    val result = GsonUtils.fromJson(data.toString(), TreasureBoxInfo::class.java)
                    // The list goes to onSuccess together with the paged info for this page.
                    mRootView?.onSuccess(result?.boxList,result?.paged!!)
                }
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun onNetErr(e: Throwable?) {
                // Network failures show the error view instead of a message.
                mRootView?.setNetErrorView(View.VISIBLE)
            }

        }, map)
    }


    //TODO 获取保险箱
    fun getTreasureBoxDetail(id:String?) {
        val map = mutableMapOf<String, Any?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        // The box is looked up by boxOrderId, and a null id is still stored in the map.
        map["boxOrderId"] = id
        mModel?.getTreasureBoxDetail(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                val data = response.datas
                if (data != null) {
                    val result = GsonUtils.fromJson(data.toString(), TreasureBoxInfo::class.java)
                    // onDetailSuccess is called only when datas is present, and it receives
                    // boxDetail.
                    mRootView?.onDetailSuccess(result?.boxDetail)
                }
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }


        }, map)
    }
}
