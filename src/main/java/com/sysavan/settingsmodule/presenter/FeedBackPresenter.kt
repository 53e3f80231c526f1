/*
 * Sends the user's feedback and reports the outcome to the view. It builds a request from the
 * contact number, the cleaned text, the attachments and the device model, then hands it to the
 * model with a callback. On success the callback calls the view's feedBack(); on failure it shows
 * the server's returnMsg.
 */
package com.sysavan.settingsmodule.presenter

import android.os.Build

import com.sysavan.settingsmodule.contract.FeedBackContract
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.utils.AppUtils
import com.google.gson.Gson
import com.torvomex.base.BasePresenter
import com.torvomex.base.NewResponse

import java.util.HashMap

class FeedBackPresenter constructor(model: FeedBackContract.Model?, view: FeedBackContract.View?) :
    BasePresenter<FeedBackContract.Model, FeedBackContract.View>(model, view) {

    /**
     * 意见反馈
     */
    fun feedBack(mobile: String?, content: String, attachs: List<AttachInfo>?) {
        val map = HashMap<String, Any?>()
        map["mobile"] = mobile
        // Double quotes are removed from the text before AppUtils.repaceN is applied to it.
        map["content"] = AppUtils.repaceN(content.replace("\"".toRegex(), ""))
        // Attachments go as a single JSON string; Gson turns a null list into the text null.
        map["attachs"] = Gson().toJson(attachs)
        map["devideType"] = Build.MODEL
        mModel!!.feedBack(
            object : NewResponseObserver<NewResponse>(
                mRootView!!.dayiContext,
                true
            ) {
                override fun handleSuccess(response: NewResponse) {
                    mRootView!!.feedBack()
                }

                override fun handleFailure(response: NewResponse?) {
                    mRootView!!.showMessage(response!!.returnMsg)
                }
            }, map
        )
    }
}
