/*
 * Loads an activity's detail and submits a sign-up for it, then reports each result to the view.
 * Each method builds a parameter map and passes it to the model together with an anonymous
 * ResponseObserver, whose callbacks call back into the view. For the detail request, success
 * parses the "activity" entry into ActivityDetailBean, failure sends null, and a network error
 * clears the progress dialog and shows an error view. mModel and mRootView are dereferenced with
 * !!, so a null model or view throws.
 */
package com.zaldenor.dymoduleteaactivity.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.dymoduleteaactivity.contract.ActivityDetailContract
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class ActivityDetailPresenter(model: ActivityDetailContract.Model?, view: ActivityDetailContract.View?) : BasePresenter<ActivityDetailContract.Model, ActivityDetailContract.View?>(model, view) {

    /**
     * 获取活动详情
     */
    fun fetchActivityDetailData(activityId: String?, location: String?, showProgress: Boolean) {
        // Both arguments may be null, and they are stored as null entries rather than left out of
        // the map.
        val map = HashMap<String, Any?>()
        map["activityId"] = activityId
        map["location"] = location

        mModel!!.fetchActivityDetailInfo(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, showProgress) {
            override fun handleSuccess(response: BaseResponse) {
                val t = GsonUtils.fromJson(response.datas?.get("activity"), ActivityDetailBean::class.java)
                mRootView!!.initActivityDetailInfo(t)
            }

            override fun handleFailure(response: BaseResponse?) {
                // Failure reuses the success callback with null, so initActivityDetailInfo has to
                // accept a missing bean.
                mRootView!!.initActivityDetailInfo(null)
            }

            override fun onNetErr(e: Throwable?) {
                // uses the observer's own progress flag
                if (this.showProgress && pd != null && pd?.isShowing!!) {
                    pd?.dismiss()
                }
                mRootView!!.setNetErrorView(0)
            }

        }, map)
    }

    /**
     * 活动报名
     */
    fun applyActivity(activityId: String, num: Int) {
        val map: Map<String, Any?> = HashMap()
        TeaActivityUtil.getUid(mRootView?.dayiContext)
        TeaActivityUtil.getSid(mRootView?.dayiContext)

        (map as HashMap<String, Any?>)["activityId"] = activityId
        map["num"] = num

        // Sign-up always asks for a progress dialog, whatever the caller wants. Both outcomes
        // reach applyActivity2View with a success flag and the raw response, which may be null on
        // failure.
        mModel!!.handleActivityApply(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                mRootView!!.applyActivity2View(true, response)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.applyActivity2View(false, response)
            }
        }, map)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
