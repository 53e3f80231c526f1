/*
 * Re-adds the items of a past order to the cart through the order gateway, then opens the shopping
 * cart page or the login screen. An analytics event tagged with the order id is sent first. The
 * request builder's callbacks decide what the user sees next.
 */
package com.zaldenor.yigou.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.google.gson.JsonElement
import com.zaldenor.yigou.bean.CommentListBean
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

class BuyAgainViewModel : BaseViewModel() {
    val showNetError = MutableLiveData<Boolean>()
    val mShowMessage = MutableLiveData<ApiException>()
    val commentData = MutableLiveData<CommentListBean>()

    fun buyAgain(activity: Context, orderId: String, traceCode: String) {
        // The event is sent before the request starts, so it is recorded whether or not the
        // request succeeds.
        DYAgentUtils.sendData(activity, traceCode) {
            it.put("orderId", orderId)
        }
        val map = HashMap<String, Any>()
        map["orderId"] = orderId
        // The new-gateway base URL is set explicitly, and a loading indicator is shown while the
        // request runs.
        request4NewGateWay("/ebs-order-service/web/order/buyAgain") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            onSuccess {
                //是否登录
                val isLogin = SPUtils.getBoolean(
                    CommonApplicationLike.getInstance(),
                    "isLogin",
                    false
                )
                // The stored flag defaults to false, so a missing key sends the user to login.
                if (isLogin) {
                    ARouter.getInstance()
                            .build("/dy_module_yigou/ShoppingCartPage")
                            .navigation()
                } else {
                    AppUtils.startLoginActivity()
                }
            }
            onFail {
                // A failed request shows the server's message as a toast on the passed context.
                ToastUtil.toastShow(activity, it.msg)
            }

            onError {

            }
        }
    }
}
