/*
 * Sets a default refresh header and footer for every SmartRefreshLayout, and turns session-expiry
 * callbacks from the common application base into a logout plus a one-button dialog that leads to
 * the login screen. handleRefreshToken passes a callback on only when the login screen is not on
 * top and the stored "isLogin" flag is true. handleReLogin then moves to the current activity's UI
 * thread, where reLoginDialog checks the flag again, logs the user out and shows the dialog. The
 * persisted "isLogin" flag is the state that every step reads.
 */
package com.dalsanor.withbiz.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.refresh.footer.ClassicsFooter
import com.dalsanor.withbiz.refresh.header.ClassicsHeader
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.qiyukf.unicorn.api.YSFOptions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.SPUtils

open class BaseApplicationLike : CommonApplicationLike() {

    companion object{
        var options :YSFOptions ?= null
        /**
         * Runs once, when the companion is first initialized, so any SmartRefreshLayout created
         * afterwards without its own header or footer gets these ones.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context: Context, _: RefreshLayout ->
                //指定为经典Header
                ClassicsHeader(context).setArrowResource(R.mipmap.netload_01).setProgressResource(R.drawable.loading_animation).setFinishDuration(200).setDrawableSize(23f)
            })
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
                //指定为经典Footer
                ClassicsFooter(context).setDrawableSize(20f).setFinishDuration(0)
            })
        }
    }


    @Synchronized
    private fun reLoginDialog(msg: String, activity: Activity, reason:Int? = 0) {
        val isLogin = SPUtils.getBoolean(instance, "isLogin", false)
        //如果没有登录过，就不弹出了
        if (!isLogin) {
            return
        }
        UserLoginUtils.logoutUser()
        val commonDialog = CommonDialog(activity)
        commonDialog.setContent(msg)
            .isShowTitle(false)
            .isShowCancel(false)
            .setConfirmName("确定").setConfirmClickListener { v ->
                v.dismiss()
                // Any reason other than 1, including null and the default 0, opens login with a
                // route back to the main tab page; reason 1 starts login in a new task with no
                // return route.
                if (reason == null || reason != 1) {
                    AppUtils.startLoginActivity_getPostcard()
                        .withString("LOGIN_TO_ROUTE_PATH", "/dy_module_main/MainTabPage")
                        .withString("from_where", "MineFragment").navigation()
                } else {
                    AppUtils.startLoginActivity_getPostcard()
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
            }
            .show()
    }

    override fun handleReLogin(msg: String, reason: Int?) {
        // If no activity is current, the safe call skips everything, so the re-login request is
        // dropped; exceptions thrown while building the dialog are swallowed.
        currentActivity?.runOnUiThread {
            try {
                reLoginDialog(msg, currentActivity!!,reason)
            } catch (e: Exception) {
            }
        }
    }

    override fun handleRefreshToken(msg: String, reason:Int?) {
        val isLoginPage = AppUtils.checkTopActivityIsLogin()
        val isLogin = SPUtils.getBoolean(instance, "isLogin", false)
        if (!isLoginPage && isLogin) {
            handleReLogin(msg,reason)
        }
    }
}
