/*
 * Handles RxJava responses of `NewResponse` for screens, showing an optional progress dialog and
 * turning request failures into user feedback. The dialog in `pd` is created by a constructor,
 * shown through `showProgress`, and dismissed by `onNext`, `onComplete` or `onResponseError`,
 * which also set it to null. Errors go through `onResponseError`: an HTTP 501 for a logged-in user
 * opens a re-login dialog and logs out, a 401 is ignored, and every other failure toasts a message
 * and calls the overridable `onNetErr`. The `logoutThisUser` flag gates all of that error
 * handling.
 */
package com.dalsanor.withbiz.base

import android.app.Activity
import android.content.Context
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.torvomex.base.BaseResponseObserver
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.NewResponse
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import io.reactivex.Observer
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import org.apache.http.conn.ConnectTimeoutException
import retrofit2.HttpException

abstract class NewResponseObserver<T : NewResponse> : BaseResponseObserver<T>, Observer<T> {

    @JvmField
    var pd: MyProgressDialog? = null

    /**
     * 当访问服务器出错时，是否注销当前用户，默认为true
     */
    var logoutThisUser = true


    /**
     * JvmOverloads gives Java callers a three-argument form with `noErrorPrompt` false; unlike the
     * other constructor, the dialog is not registered with a BaseActivity.
     */
    @JvmOverloads
    constructor(context: Context, showProgress: Boolean, logoutThisUser: Boolean, noErrorPrompt: Boolean = false) : super(context) {
        this.showProgress = showProgress
        if (showProgress) {
            pd = MyProgressDialog(context, "请稍候...")
        }
        this.logoutThisUser = logoutThisUser
        this.noErrorPrompt = noErrorPrompt
    }

    /**
     * Leaves `logoutThisUser` at true; a null context leaves `pd` null, so no dialog is ever
     * shown.
     */
    constructor(context: Context?, showProgress: Boolean) : super(context) {
        this.showProgress = showProgress
        if (showProgress) {
            pd = context?.let { MyProgressDialog(it, "请稍候...") }
            if (mContext is BaseActivity) {
                (mContext as BaseActivity).setMyProgress(pd)
            }
        }
    }

    /**
     * Both buttons finish all activities unless the context is the class named by this string;
     * only the confirm button then opens the login screen.
     */
    private fun reLoginDialog(title: String, content: String) {
        CommonDialog(mContext).setTitle(title).setContent(content).setCancelName("关闭").setConfirmName("重新登录").setConfirmClickListener {
            it.dismiss()
            if (mContext!!.javaClass.name != "com.dorvevan.dayi.mainui.MainTabActivity") {
                CommonApplicationLike.getInstance().finishAllActivity()
            }
            AppUtils.startLoginActivity()
        }.setCancelClickListener {
            it.dismiss()
            if (mContext!!.javaClass.name != "com.dorvevan.dayi.mainui.MainTabActivity") {
                CommonApplicationLike.getInstance().finishAllActivity()
            }
        }.show()
    }

    private fun showErrorMsg() {
        // 不显示提示
        if (noErrorPrompt) {
            return
        }
        if (mContext != null) {
            ToastUtil.toastShow(mContext, "操作失败，请检查您的网络")
        }
    }

    /**
     * A dialog is dismissed only when the context is an Activity that is not finishing; otherwise
     * it stays and `pd` is kept.
     */
    override fun dismissPD() {
        if (showProgress) {
            if (mContext is Activity) {
                val activity = mContext as Activity
                if (activity == null || activity.isFinishing) {
                    return
                }
                if (pd != null && pd!!.isShowing) {
                    pd!!.dismiss()
                    // Clearing `pd` makes later `showProgress` calls do nothing for this observer.
                    pd = null
                }
            }
        }
    }

    /**
     * Null means no dialog exists, either never created or already dismissed.
     */
    override fun isShowing(): Boolean? {
        return if (pd != null) pd!!.isShowing else null
    }

    override fun onComplete() {
        super.onComplete()
        dismissPD()
    }

    /**
     * 在onResponseError基础上加入对于异常的处理
     *
     * @param e
     */
    override fun onResponseError(e: Throwable?) {
        // With the flag false, no toast, dialog or `onNetErr` happens; only the dismiss below
        // runs.
        if (logoutThisUser) {
            if (e is HttpException) {
                when (e.code()) {
                    501 -> {
                        // The dialog is skipped when the login screen is already on top or the
                        // stored isLogin flag is false.
                        val noHasLoginActivity = AppUtils.checkTopActivityIsLogin()
                        val isLogin = SPUtils.get(CommonApplicationLike.getInstance(), "isLogin", false) as Boolean
                        if (!noHasLoginActivity && isLogin) {
                            reLoginDialog("登录异常", "您的账号已注销，请重新登录或注册。")
                            UserLoginUtils.logoutUser()
                        }
                    }
                    401 -> {
                    }
                    else -> {
                        showErrorMsg()
                        onNetErr(e)
                    }
                }
            } else if (e is UnknownHostException || e is ConnectTimeoutException || e is SocketTimeoutException) {
                showErrorMsg()
                onNetErr(e)
            } else {
                showErrorMsg()
                onNetErr(e)
            }
        }

        // Runs after every branch, so the dialog closes even when the error is ignored.
        dismissPD()
    }

    override fun progressIsShowing(): Boolean {
        if (mContext is Activity) {
            val activity = mContext as Activity
            if (activity == null || activity.isFinishing) {
                return false
            }
            return pd != null && pd!!.isShowing
        }
        return false
    }

    override fun showProgress() {
        if (!progressIsShowing()) {
            pd?.show()
        }
    }

    /**
     * The dialog closes before the subclass sees the result.
     */
    override fun onNext(t: T) {
        dismissPD()
        super.onNext(t)
    }

    override fun handleError(e: Throwable?) {

    }

    /**
     * 网络错误回调
     *
     * @param e
     */
    open fun onNetErr(e: Throwable?) {

    }


}
