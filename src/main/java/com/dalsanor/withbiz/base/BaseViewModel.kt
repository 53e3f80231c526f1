/*
 * Runs Retrofit calls in viewModelScope and routes each outcome to callbacks. A caller fills an
 * HttpUtils in a block with params, loading and error-prompt switches, a base URL and onSuccess,
 * onFail or onError handlers. request or its suspend variants then go through the private request,
 * which shows the shared progress dialog, calls requestService on Dispatchers.IO and maps
 * failures. requestService turns a response whose succeed is not 1 into an ApiException, and
 * request returns it inside a BaseResponse4Kotlin so deliver can pick the callback. HTTP 501 and
 * 401 return null instead, so no callback runs.
 */
package com.dalsanor.withbiz.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.google.gson.JsonElement
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.http.conn.ConnectTimeoutException
import retrofit2.HttpException

/**
 * 只在值不为空时回调 observer
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) {
        it?.apply{
            observer(it)
        }
    }
}

open class BaseViewModel : ViewModel() {

    /**
     * One dialog shared by all requests of this ViewModel. It is built lazily in showLoading and
     * set back to null when dismissed, so the next request builds one for the then-current
     * activity.
     */
    var pd: MyProgressDialog? = null

    /*为true时统一处理请求异常（重新登录、错误提示）*/
    var logoutThisUser = true

    /**
     * Uses the activity CommonApplicationLike reports as current and does nothing without one. A
     * BaseActivity also receives the dialog through setMyProgress, and a dialog already showing is
     * not shown again.
     */
    private fun showLoading() {//显示正在加载
        val currentActivity = CommonApplicationLike.currentActivity
        if (currentActivity != null) {
            if (pd == null) {
                pd = MyProgressDialog(currentActivity, "请稍候...")
                if (currentActivity is BaseActivity) {
                    currentActivity.setMyProgress(pd)
                }
            }
            if (!progressIsShowing()) {
                pd!!.show()
            }
        }
    }

    /**
     * Dismisses only while the current activity is not finishing and the dialog is showing; only
     * then is pd cleared.
     */
    fun closeLoading() {//关闭正在加载
        val currentActivity = CommonApplicationLike.currentActivity
        if (currentActivity != null && !currentActivity.isFinishing) {
            if (pd != null && pd!!.isShowing) {
                pd!!.dismiss()
                pd = null
            }
        }
    }

    open fun progressIsShowing(): Boolean {//判断加载dialog状态
        val currentActivity = CommonApplicationLike.currentActivity
        if (currentActivity == null || currentActivity.isFinishing) {
            return false
        }
        if (pd != null && pd!!.isShowing) {
            return true
        }
        return false
    }

    /**
     * Both buttons dismiss the dialog and, unless the current activity is the named main tab
     * class, finish all activities; only confirm then opens login.
     */
    open fun reLoginDialog(title: String, msg: String) {

        CommonApplicationLike.currentActivity?.let { activity ->
            CommonDialog(activity).setTitle(title).setContent(msg)
                .setCancelName("关闭").setConfirmName("重新登录")
                .setConfirmClickListener {
                    it.dismiss()
                    if (activity.javaClass.name != "com.dorvevan.dayi.mainui.MainTabActivity") {
                        CommonApplicationLike.getInstance().finishAllActivity()
                    }
                    AppUtils.startLoginActivity()
                }.setCancelClickListener {
                    it.dismiss()
                    if (activity.javaClass.name != "com.dorvevan.dayi.mainui.MainTabActivity") {
                        CommonApplicationLike.getInstance().finishAllActivity()
                    }
                }.show()
        }
    }

    open fun onNetErr(e: Exception) {

    }

    /**
     * 旧网关请求
     * */
    fun request(url: String, block: HttpUtils<JsonElement>.() -> Unit) {
        // The block runs before launch. If it never sets the lateinit param, reading it inside the
        // call throws, is caught in request and ends in the onError callback.
        val httpUtils = HttpUtils<JsonElement>()
        block(httpUtils)
        viewModelScope.launch {
            // isNewGateway false selects the old gateway service; a null result from HTTP 501 or
            // 401 skips deliver, so no callback runs.
            request(httpUtils.showLoading, httpUtils.baseUrl, httpUtils.needErrorPrompt, false) {
                executePost(url, httpUtils.param)
            }?.let { httpUtils.deliver(it) }

        }
    }

    /**
     * 新网关请求
     * */
    fun request4NewGateWay(url: String, block: HttpUtils<JsonElement>.() -> Unit) {
        val httpUtils = HttpUtils<JsonElement>()
        block(httpUtils)
        // When handleLoginStatus returns true, the request is dropped before any loading or
        // callback.
        if (UserLoginUtils.handleLoginStatus(httpUtils.checkLoginStatus)) {
            return
        }
        viewModelScope.launch {
            request(
                httpUtils.showLoading,
                httpUtils.baseUrl,
                httpUtils.needErrorPrompt
            ) {
                executePost4NewGateway(url, httpUtils.param)
            }?.let { httpUtils.deliver(it) }

        }
    }

    /**
     * 旧网关请求
     * */
    suspend fun requestSuspend(
        url: String,
        block: HttpUtils<JsonElement>.() -> Unit
    ): BaseResponse4Kotlin<JsonElement?>? {
        val httpUtils = HttpUtils<JsonElement>()
        block(httpUtils)
        request(httpUtils.showLoading, httpUtils.baseUrl, httpUtils.needErrorPrompt, false) {
            executePost(url, httpUtils.param)
        }?.let { if (httpUtils.deliver(it)) return it }
        return null
    }

    /**
     * 新网关请求
     * */
    suspend fun requestSuspend4NewGateWay(
        url: String,
        block: HttpUtils<JsonElement>.() -> Unit
    ): BaseResponse4Kotlin<JsonElement?>? {
        val httpUtils = HttpUtils<JsonElement>()
        block(httpUtils)
        request(httpUtils.showLoading, httpUtils.baseUrl, httpUtils.needErrorPrompt) {
            executePost4NewGateway(url, httpUtils.param)
        }?.let { if (httpUtils.deliver(it)) return it }
        return null
    }

    open fun showErrorMsg(showToast: Boolean) {
        if (showToast) {
            ToastUtil.toastShow(
                CommonApplicationLike.getInstance(), "操作失败，请检查您的网络"
            )
        }
    }

    class HttpUtils<T> {
        var baseUrl: String? = null
            @JvmName("baseUrlSet") set
        var showLoading = true
            @JvmName("showLoadingSet") set
        var needErrorPrompt = true
            @JvmName("needErrorPromptSet") set
        var checkLoginStatus = false
            @JvmName("checkLoginStatusSet") set
        @set:JvmName("paramSet")
        lateinit var param: Map<String, @JvmSuppressWildcards Any?>

        /** The blocks set these in the setter form as well as by assignment. */
        fun setBaseUrl(baseUrl: String?) { this.baseUrl = baseUrl }
        fun setShowLoading(showLoading: Boolean) { this.showLoading = showLoading }
        fun setNeedErrorPrompt(needErrorPrompt: Boolean) { this.needErrorPrompt = needErrorPrompt }
        fun setCheckLoginStatus(checkLoginStatus: Boolean) { this.checkLoginStatus = checkLoginStatus }
        fun setParam(param: Map<String, @JvmSuppressWildcards Any?>) { this.param = param }

        internal var _success: (response: BaseResponse4Kotlin<T?>) -> Unit = {}
        internal var _fail: (e: ApiException) -> Unit = {}
        internal var _netError: (Exception) -> Unit = {}

        fun onSuccess(onSuccess: (response: BaseResponse4Kotlin<T?>) -> Unit) {
            this._success = onSuccess
        }

        fun onFail(onError: (e: ApiException) -> Unit) {
            this._fail = onError
        }

        fun onError(onError: (Exception) -> Unit) {
            this._netError = onError
        }

        /** Hands the response to the success, fail or error block; true when it succeeded. */
        internal fun deliver(response: BaseResponse4Kotlin<T?>): Boolean {
            // A null exception means success, and an ApiException, such as requestService throws
            // for succeed not 1, goes to onFail. Anything else, such as a timeout, goes to
            // onError.
            when (val e = response.exception) {
                null -> _success(response)
                is ApiException -> _fail(e)
                else -> _netError(e)
            }
            return response.exception == null
        }
    }

    /**
     * Launches block in viewModelScope, so it is cancelled when the ViewModel is cleared;
     * exceptions are not caught here.
     */
    fun viewModelScopeLaunch(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    private suspend fun <T> request(
        showLoading: Boolean = true,
        baseUrl: String? = null,
        needErrorPrompt: Boolean = true,
        isNewGateway: Boolean = true,

        function: suspend CommonService4Kotlin.() -> BaseResponse4Kotlin<T?>?
    ): BaseResponse4Kotlin<T?>? {
        try {
            if (showLoading) {
                showLoading()
            }
            return requestService(baseUrl, isNewGateway, function)
        } catch (e: Exception) {
            // Cancellation must propagate, or a cleared ViewModel would see it reported as a
            // network error.
            if (e is CancellationException) throw e
            // With logoutThisUser false, no dialog or toast appears, but the exception is still
            // returned for deliver. An ApiException never gets a toast here and reaches onFail
            // instead.
            if (logoutThisUser) {
                when (e) {
                    is HttpException -> when (e.code()) {
                        // The re-login dialog and logout run only if checkTopActivityIsLogin is
                        // false and the stored isLogin flag is true; null is returned either way.
                        501 -> {
                            //检查用户是否注销
                            val isLogin = AppUtils.checkTopActivityIsLogin()
                            val isLoging = SPUtils.getBoolean(
                                CommonApplicationLike.getInstance(),
                                "isLogin", false
                            )
                            if (!isLogin && isLoging) {
                                reLoginDialog("登录异常", "您的账号已注销，请重新登录或注册。")
                                // 退出销毁登录信息
                                UserLoginUtils.logoutUser()
                            }
                            return null
                        }
                        401 -> {
                            return null
                        }
                        else -> {
                            showErrorMsg(needErrorPrompt)
                            onNetErr(e)
                        }
                    }

                    is UnknownHostException, is ConnectTimeoutException, is SocketTimeoutException -> {
                        showErrorMsg(needErrorPrompt)
                        onNetErr(e)
                    }
                    is ApiException -> {
                    }
                    else -> {
                        showErrorMsg(needErrorPrompt)
                        onNetErr(e)
                    }
                }
            }
            e.printStackTrace()
            // Wraps the exception in an empty response so deliver routes it to onFail or onError.
            return BaseResponse4Kotlin<T?>().apply {
                exception = e
            }
        } finally {
            // finally closes the dialog on every exit, including the null returns and a rethrown
            // cancellation.
            if (showLoading) { //关闭对话框
                closeLoading()
            }
        }
    }

    private suspend fun <T> requestService(
        baseUrl: String?,
        isNewGetWay: Boolean = true,
        function: suspend CommonService4Kotlin.() -> BaseResponse4Kotlin<T?>?
    ): BaseResponse4Kotlin<T?> {
        // The service call runs on Dispatchers.IO; a null body is replaced by a new
        // BaseResponse4Kotlin, which then faces the same succeed check.
        val result = withContext(Dispatchers.IO) {
            val retrofitService = RetrofitUtil.getRetrofitService(baseUrl, isNewGetWay)
            retrofitService.function()
        } ?: BaseResponse4Kotlin()
        // Only succeed equal to 1 passes. For example, succeed 0 throws an ApiException with
        // returnCode and returnMsg, or with an empty message when returnMsg is null.
        if (result.succeed != 1) {
            throw ApiException(result.returnCode, result.returnMsg ?: "")
        }
        return result
    }
}
