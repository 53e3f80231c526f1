/*
 * Turns network replies into view updates. fetchActivityDetailData checks shared text for a marker
 * phrase and takes an activity id from between ¥ signs. It then requests that activity's details
 * and gives the id and a message to the view. When the text is unusable, it posts RxBus event
 * 10007 instead. handleUpgrade sends the app version and a channel suffix, then calls
 * showUpgradeDialog on every outcome, so the view always gets an answer.
 */
package com.dalsanor.withbiz.mvp.presenter

import android.text.TextUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.dalsanor.withbiz.bean.VersionBean
import com.dalsanor.withbiz.mvp.contract.UpgradeContract
import com.dalsanor.withbiz.utils.AppUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import java.util.HashMap
import java.util.LinkedHashMap

class UpgradePresenter(model: UpgradeContract.Model?, view: UpgradeContract.View?) : BasePresenter<UpgradeContract.Model, UpgradeContract.View>(model, view) {

    fun fetchActivityDetailData(text: String, bean: LocationBean?) {
        // Text without the fixed marker phrase never reaches the network; the method only posts
        // the event.
        if (!text.contains("打开益友会APP就可以看到了")) {
            RxBus.getRxBus().post(10007)
            return
        }
        // The lazy pattern stops at the nearest closing ¥, so in "x¥ab¥y¥" the captured group is
        // "ab".
        val activityId = CommonAppUtils.getSubUtilSimple(text, "¥(.*?)¥")
        if (TextUtils.isEmpty(activityId)) {
            RxBus.getRxBus().post(10007)
            return
        }

        val paraMap = HashMap<String, String?>()
        paraMap["activityId"] = activityId
        paraMap["location"] = GsonUtils.toJson(bean)
        mModel!!.fetchActivityDetailInfo(object : ResponseObserver<BaseResponse>(mRootView!!.getDayiContext(), false, false) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                // When datas is missing, the method returns without calling the view, unlike the
                // failure path.
                val datas = baseResponse.datas ?: return
                val activity = datas.getAsJsonObject("activity")
                var eventId = activity.get("id").asString
                var activityMsg = activity.get("surface").asJsonObject.get("large").asString
                mRootView!!.activityMessage2View(eventId,activityMsg)
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                mRootView!!.activityMessage2View("","")
            }

        }, paraMap)
    }

    //版本更新
    fun handleUpgrade() {
        var operation = AppUtils.getDayiChannel()
        if (!TextUtils.isEmpty(operation)) {
            // Keeps the text after the first underscore, so "a_b_c" gives "b_c". With no
            // underscore, indexOf returns -1, the start index becomes 0, and the whole string
            // stays.
            operation = operation!!.substring(operation.indexOf("_")+1)
        }

        val paraMap = LinkedHashMap<String, String?>()
        paraMap["clientVer"] = CommonAppUtils.getAppVersionName()//版本号
        paraMap["channelId"] = operation//渠道
        mModel?.handleUpgrade(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(),false,false,true) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                val datas = baseResponse.datas
                // Fields missing from the result fall back to type 1 and empty strings, while
                // failure and error send type 0.
                val versionBean = GsonUtils.fromJson(datas?.get("result"), VersionBean::class.java)
                mRootView?.showUpgradeDialog(
                    versionBean?.type?: 1,
                    versionBean?.title?:"",
                    versionBean?.body?:"",
                    versionBean?.url?:"",
                    versionBean?.version?:"",
                    versionBean?.typeDesc?:""
                )
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                mRootView?.showUpgradeDialog(
                    0,
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            }

            // Errors get the same reply as failures, so the dialog call still happens when the
            // request throws.
            override fun handleError(e: Throwable?) {
                mRootView?.showUpgradeDialog(
                    0,
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            }
        }, paraMap)
    }

}
