/*
 * Base RxJava observer for API calls that runs an optional loading dialog and turns failures into
 * feedback for the user. When showProgress is true, the constructors build the dialog from the
 * context. showProgress() opens it, and dismissPD() closes it; onNext, onComplete and
 * onResponseError each call dismissPD(). onResponseError sorts errors: an HTTP 501 for a logged-in
 * user outside the login screen opens a re-login dialog and logs the user out, a 401 stays silent,
 * and anything else shows a toast (unless noErrorPrompt is set) and calls onNetErr.
 */
package com.dalsanor.withbiz.base

import android.app.Activity
import android.content.Context
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.torvomex.base.BaseResponse
import com.torvomex.base.BaseResponseObserver
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import io.reactivex.Observer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.JvmField
import org.apache.http.conn.ConnectTimeoutException
import retrofit2.HttpException

abstract class ResponseObserver<T : BaseResponse> : BaseResponseObserver<T>, Observer<T>{

    @JvmField
    var pd: MyProgressDialog? = null  //加载动画对象
    /**
     * When false, onResponseError neither prompts nor calls onNetErr; it only closes the dialog.
     */
    var logoutThisUser = true

    /**
     * Keeps logoutThisUser true and leaves noErrorPrompt untouched; a null context gives no dialog
     * even with showProgress true.
     */
    constructor(context: Context?, showProgress : Boolean) : super(context) {
        this.showProgress = showProgress
        if(showProgress){
            pd = if(context != null){
                MyProgressDialog(context, "请稍候...")
            }else{
                null
            }
            // Hands the dialog to the hosting BaseActivity; the other constructor does not do
            // this.
            if(mContext is BaseActivity) {
                (mContext as BaseActivity).setMyProgress(pd)
            }
        }
    }

    /**
     * JvmOverloads lets Java callers omit noErrorPrompt, which then defaults to false.
     */
    @JvmOverloads
    constructor(context: Context?, showProgress : Boolean, logoutThisUser : Boolean, noErrorPrompt : Boolean = false) : super(context) {
        this.showProgress = showProgress
        if(showProgress){
            pd = if(context != null){
                MyProgressDialog(context, "请稍候...")
            }else{
                null
            }
        }
        this.logoutThisUser = logoutThisUser
        this.noErrorPrompt = noErrorPrompt
    }

    /**
     * Both buttons close every activity unless the context is the named main tab activity; only
     * the confirm button then opens the login screen.
     */
    private fun reLoginDialog(title : String, content: String){
        CommonDialog(mContext).setTitle(title).setContent(content).setCancelName("关闭").setConfirmName("重新登录")
                .setConfirmClickListener { dialog ->
                    dialog.dismiss()
                    //跳转到登录
                    if(mContext!!.javaClass.name != "com.dorvevan.dayi.mainui.MainTabActivity") {
                        //销毁所有
                        CommonApplicationLike.getInstance().finishAllActivity()
                    }
                    AppUtils.startLoginActivity()
                }.setCancelClickListener{ dialog ->
                    dialog.dismiss()
                    if(mContext!!.javaClass.name != "com.dorvevan.dayi.mainui.MainTabActivity") {
                        //销毁所有
                        CommonApplicationLike.getInstance().finishAllActivity()
                    }
                }.show()
    }

    private  fun showErrorMsg() {
        if(!noErrorPrompt){
            if(mContext != null) {
                ToastUtil.toastShow(mContext, "操作失败，请检查您的网络")
            }
        }
    }

    /**
     * Hook for subclasses, called after the failure toast for any error except HTTP 401 and 501;
     * it does nothing by default.
     */
    open fun onNetErr(e: Throwable?){}

    override fun onComplete() {
        super.onComplete()
        //关闭加载动画
        dismissPD()
    }

    //关闭加载动画
    override fun dismissPD() {
        if(showProgress) {
            // The dialog is left alone when the context is not an Activity or is already
            // finishing.
            if (mContext !is Activity || (mContext as Activity).isFinishing) {
                return
            }
            if (pd == null) return
            if (pd!!.isShowing) {
                pd!!.dismiss()
                // Clearing pd means a later showProgress() on this observer shows nothing.
                pd = null
            }
        }
    }

    /**
     * Returns null when no dialog exists, and false when one exists but is hidden.
     */
    override fun isShowing(): Boolean? {
        return pd?.isShowing
    }


    override fun handleError(e: Throwable?){
    }

    override fun onResponseError(e: Throwable?) {
        //处理异常
        if(logoutThisUser) {
            if (e is HttpException) {
                val code = e.code()
                // Example: a 501 while isLogin is true on a screen other than login shows the
                // dialog and logs out; the same 501 with isLogin false does nothing.
                if (code == 501) {
                    //检查当前activity是否是登录页
                    if (!AppUtils.checkTopActivityIsLogin()) {
                        val isLogin = SPUtils.getBoolean(CommonApplicationLike.getInstance(), "isLogin", false)
                        if (isLogin) {
                            //跳转到登录页
                            reLoginDialog("登录异常", "您的账号已注销，请重新登录或注册。")
                            //更新数据
                            UserLoginUtils.logoutUser()
                        }
                    }
                } else if (code != 401) {
                    showErrorMsg()
                    onNetErr(e)
                }

            } else {
                // Network errors and any other throwable get the same toast and onNetErr call.
                when(e) {
                    //网络不给力的状态
                    is UnknownHostException,
                    is ConnectTimeoutException,
                    is SocketTimeoutException,
                    is ConnectException -> {
                        showErrorMsg()
                        onNetErr(e)
                    }
                    else -> {
                        showErrorMsg()
                        onNetErr(e)
                    }
                }
            }
        }
        // Runs even when logoutThisUser is false, so every error still goes through dismissPD's
        // checks.
        dismissPD()
    }

    //判断progress是否正在显示
    override fun progressIsShowing(): Boolean {
        // Non-Activity contexts always report false, so showProgress() never skips showing their
        // dialog.
        if(mContext is Activity){
            if((mContext as Activity).isFinishing) return false
            if(pd == null) return false
            return pd!!.isShowing
        }else{
            return false
        }
    }

    //打开加载动画
    override fun showProgress() {
        if(!progressIsShowing()) {
            if(pd != null) {
                pd!!.show()
            }
        }
    }

    override fun onNext(t: T) {
        // Closes the dialog before the base class handles the item.
        dismissPD()
        super.onNext(t)
    }

}
