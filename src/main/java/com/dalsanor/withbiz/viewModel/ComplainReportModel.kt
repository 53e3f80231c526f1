/*
 * Sends complaint and hide requests to the new gateway, and sends the user to one of two pages
 * depending on whether a complaint already exists. Each method puts its arguments into a HashMap
 * and passes it to request4NewGateWay with loading shown and login checked. Results reach the
 * caller through a success callback, a toast, navigation or momentsErrorLd.
 */
package com.dalsanor.withbiz.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

class ComplainReportModel : BaseViewModel() {
    /**
     * Only hideUser writes this, and it sets false on both success and error.
     */
    val momentsErrorLd = MutableLiveData<Boolean>()

    fun checkHasReport(mContext: Context, bizID: String?, bizType: Int) {
        val param: HashMap<String, Any?> = HashMap()
        param["bizId"] = bizID
        param["bizType"] = bizType
        request4NewGateWay(url = "/bbs-feed-service/web/complaint/checkExist") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = true
            checkLoginStatus = true
            this.param = param
            onSuccess { data ->
                val content = data.datas.toString()
                // Content counts as an existing complaint only if it is non-blank, not "{}" and at
                // least 10 characters long, so a short reply such as "[]" (2 characters) opens the
                // report page instead.
                if (content.isNotBlank() && content != "{}" && content.length >= 10) {
                    // The raw response text is passed on unparsed, so the result page must read
                    // whatever form the server returns.
                    ARouter.getInstance().build("/dy_module_tea_moments/ComplainResultPage")
                        .withString("contentString", content).navigation()
                } else {
                    // The same bizId and bizType are forwarded so the report page gets the item
                    // being reported.
                    ARouter.getInstance().build("/dy_module_tea_moments/ComplainReportPage")
                        .withString("bizId", bizID)
                        .withInt("bizType", bizType)
                        .navigation()
                }


            }
            onFail {
                // Shows the server-supplied message for a business-level failure.
                ToastUtil.toastShow(mContext, it.msg)
            }
            onError {
                // A transport error gets a fixed network-error toast instead of a server message.
                ToastUtil.toastShow(mContext, "网络异常")
            }

        }
    }

    /**
     * 投诉举报
     */
    fun complainReport(
        bizID: String, bizType: Int, reason: String, type: Int,
        success: (msg: String) -> Unit
    ) {
        SPUtils.getString(CommonApplicationLike.instance, "UCID", "")
        val param: HashMap<String, Any?> = HashMap()
        param["bizId"] = bizID


        param["bizType"] = bizType
        param["reason"] = reason


        param["type"] = type

        // Only success reaches the caller, which receives a fixed message; the fail and error
        // blocks do nothing.
        request4NewGateWay(url = "/bbs-feed-service/web/complaint/save") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = true
            checkLoginStatus = true
            this.param = param
            onSuccess {
                success("举报成功")
            }
            onFail {
            }
            onError {
            }
        }
    }

    /**
     * 屏蔽动态
     */
    fun hideFeed(feedId: String?, hideFlag: Int = 1, success: (msg: String) -> Unit) {
        val param: HashMap<String, Any?> = HashMap()
        param["bizId"] = feedId
        // hideFlag defaults to 1 when the caller omits it.
        param["hideFlag"] = hideFlag
        request4NewGateWay(url = "/bbs-feed-service/web/hide/hideFeed") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = true
            this.param = param
            checkLoginStatus = true
            onSuccess {
                success("已屏蔽")
            }
            onFail {
            }
            onError {
            }
        }
    }

    /**
     * 屏蔽用户
     */
    fun hideUser(userId: String?, hideFlag: Int = 1, success: (msg: String) -> Unit) {
        val param: HashMap<String, Any?> = HashMap()
        param["userId"] = userId
        param["hideFlag"] = hideFlag
        request4NewGateWay(url = "/bbs-feed-service/web/hide/hideUser") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = true
            checkLoginStatus = true

            this.param = param
            onSuccess {
                // Sets the shared flag to false before the caller's success callback runs.
                momentsErrorLd.value = false
                success("已屏蔽")
            }
            onFail {


            }
            onError {
                momentsErrorLd.value = false
            }
        }
    }
}
