/*
 * Fetches a lottery activity's detail and the current user's draw result, and routes each outcome
 * back to the view. Each method builds a request map from uid and sid, read through the view's
 * context, plus the activity and sub-activity ids. It hands that map to the model together with an
 * anonymous ResponseObserver. On success the observer parses the payload with Gson into
 * LotsDetailBean or its Order type. The two methods share only the model and view held by
 * BasePresenter and can be called in either order.
 */
package com.zaldenor.yigou.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.yigou.bean.LotsDetailBean
import com.zaldenor.yigou.mvp.contract.LotsDetailContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class LotsDetailPresenter(model: LotsDetailContract.Model?, view: LotsDetailContract.View?) :
    BasePresenter<LotsDetailContract.Model, LotsDetailContract.View>(model, view) {

    /**
     * 获取抽奖结果信息
     */
    fun checkIfLucky(activityId: String?, subActivityId: String?){
        val param = mutableMapOf<String, Any?>()
        val uid = YiGouUtils.getUCid(mRootView.dayiContext)
        val sid = YiGouUtils.getSid(mRootView.dayiContext)
        param.put("uid", uid)
        param.put("sid", sid)
        param.put("activityId", activityId)
        param.put("subActivityId", subActivityId)
        // The error path passes 1 to setNetErrorView, while fetchLotsDetail passes null there, so
        // the view can tell which request failed.
        mModel.checkLotsResult(object : ResponseObserver<BaseResponse>(mRootView.dayiContext, false, true, true) {
            override fun handleError(e: Throwable?) {
                mRootView.setNetErrorView(1)
            }

            override fun handleFailure(response: BaseResponse?) {
                // A failed response reaches the view as a not-successful, not-lucky result with no
                // order, carrying only the server message.
                mRootView.fetchLotsResult(response!!.returnMsg, false, false, null)
            }

            override fun handleSuccess(t: BaseResponse) {
                val data = t.datas
                // When datas is null, the view gets no callback at all for this success.
                data?.let {
                    val userDrawStatus = data["userDrawStatus"].asInt
                    val order = GsonUtils.fromJson(data["order"], LotsDetailBean.Order::class.java)
                    // Only a userDrawStatus of exactly 1 counts as lucky, so 0, 2 or any other
                    // number is reported as not lucky. The order is still parsed and forwarded
                    // either way.
                    mRootView.fetchLotsResult(t.returnMsg, true, userDrawStatus == 1, order)
                }
            }

        }, param)
    }

    /**
     * 获取抽奖详情信息
     */
    fun fetchLotsDetail(activityId: String?, subActivityId: String?){
        val param = mutableMapOf<String, Any?>()
        val uid = YiGouUtils.getUCid(mRootView.dayiContext)
        val sid = YiGouUtils.getSid(mRootView.dayiContext)
        param.put("uid", uid)
        param.put("sid", sid)
        param.put("activityId", activityId)
        param.put("subActivityId", subActivityId)
        mModel.fetchLotsDetail(object : ResponseObserver<BaseResponse>(mRootView.dayiContext, true, true, true) {
            override fun handleError(e: Throwable?) {
                mRootView.setNetErrorView(null)
            }

            override fun handleFailure(response: BaseResponse?) {
                // On failure the whole response goes to the view so it can read the message,
                // whereas a thrown error passes null.
                mRootView.setNetErrorView(response)
            }

            override fun handleSuccess(t: BaseResponse) {
                val data = t.datas
                data?.let {
                    // The entire datas object is turned into a string and parsed as one
                    // LotsDetailBean.
                    val bean = GsonUtils.fromJson(it.toString(), LotsDetailBean::class.java)
                    mRootView.fetchLotsDetail(t.returnMsg, true, bean)
                }
            }

        }, param)
    }
}
