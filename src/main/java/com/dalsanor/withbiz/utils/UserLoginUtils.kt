/*
 * Keeps the login state in SPUtils preferences and runs the side effects of logging in and out.
 * loginUserSucceed resets the QY session, re-registers the push alias for the stored UCID, posts
 * refresh events on RxBus and can route to a page. logoutUser clears the stored identity keys,
 * unbinds the alias and clears the other modules' local data, then posts the refresh and logout
 * events. handleLoginStatus reads the isLogin flag and opens the login screen when it is false.
 * All storage goes through the CommonApplicationLike instance.
 */
package com.dalsanor.withbiz.utils

import android.content.Intent
import android.os.Handler
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.alioss.TeamMomentUtils
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.qy.QYUtils
import com.igexin.sdk.PushManager
import com.torvomex.RxBus.RxBus
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils

import app.analytics2.AnalyticsController

import kotlin.jvm.JvmStatic

/**
 * 登录信息工具类
 */
object UserLoginUtils {

    /**
     * 清除用户数据
     */
    private fun clearUserData() {
        // UCID must be read before it is blanked below, so the unbind uses the old alias.
        val ucid =
            SPUtils.getString(CommonApplicationLike.getInstance(), "UCID", "")
        PushManager.getInstance()
            .unBindAlias(CommonApplicationLike.getInstance(), ucid, false)
        // Identity keys are reset to empty strings and isLogin to false, which makes
        // handleLoginStatus treat the user as logged out.
        SPUtils.putString(CommonApplicationLike.getInstance(), "SID", "")
        SPUtils.putString(CommonApplicationLike.getInstance(), "UID", "")
        SPUtils.putString(CommonApplicationLike.getInstance(), "UCID", "")
        SPUtils.put(CommonApplicationLike.getInstance(), "isLogin", false)
        SPUtils.putString(CommonApplicationLike.getInstance(), "user", "")
        SPUtils.putString(CommonApplicationLike.getInstance(), "USERINFO", "")
        //退出QY并同步用户信息
        QYUtils.quitQYAndSendUserInfo()
        //清除会员圈本地数据
        TeamMomentUtils.clearLocalData(CommonApplicationLike.getInstance())
        //清除统计用户id
        AnalyticsController.clearUserId()
    }

    /**
     * 处理登录状态
     * @param checkLogin 是否检查登录状态
     * @return true:未登录 false:已登录或不检查
     */
    @JvmStatic
    fun handleLoginStatus(checkLogin: Boolean = true): Boolean {
        // With checkLogin false the flag is not read and false is returned.
        if (checkLogin && !SPUtils.getBoolean(
                CommonApplicationLike.getInstance(),
                "isLogin",
                false
            )
        ) {
            // This check stops a second login screen from being stacked when one is already on
            // top.
            if (!AppUtils.checkTopActivityIsLogin()) {
                // FLAG_ACTIVITY_NEW_TASK is set because navigation() is called without an activity
                // context.
                AppUtils.startLoginActivity_getPostcard()
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
            // Returns true even when no login screen was opened because one was already showing.
            return true
        }
        return false
    }

    /**
     * 处理刷新数据
     *
     * @param refresh
     */
    private fun handleRefreshData(refresh: Boolean) {
        //发送刷新事件
        RxBus.getRxBus().post(RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
        // Subscribers get the user-change event first, then the feed-refresh event.
        RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED_LIST)
    }

    /**
     * 登录用户成功之后处理相关操作
     */
    fun loginUserSucceed(intent: Intent, path: String? = null) {
        //退出QY并同步用户信息
        QYUtils.quitQYAndSendUserInfo()

        /**--------------------------个推-》绑定和解绑别名----------------------------*/
        // 先解绑别名，延迟后重新绑定
        val ucid =
            SPUtils.getString(CommonApplicationLike.getInstance(), "UCID", "")
        // The alias is unbound and then rebound after 2000 ms using the UCID read at call time, so
        // UCID must already be stored before this method runs.
        val unbindResult =
            PushManager.getInstance()
                .unBindAlias(CommonApplicationLike.getInstance(), ucid, false)
        LogUtil.d("个推别名-LoginNewActivity", if (unbindResult) "解绑成功 $ucid" else "解绑失败")
        // Handler() binds to the calling thread's Looper, so the method must run on a thread that
        // has one, such as the main thread.
        Handler().postDelayed({
            val bindResult =
                PushManager.getInstance()
                    .bindAlias(CommonApplicationLike.getInstance(), ucid)
            LogUtil.d("个推别名-LoginNewActivity", if (bindResult) "别名绑定成功 $ucid" else "别名绑定失败")
        }, 2000)

        //刷新数据
        handleRefreshData(true)
        //如果需要跳转页面
        if (!TextUtils.isEmpty(path)) {
            // Runs only for a non-empty path, and the incoming intent's extras are forwarded to
            // the target page.
            ARouter.getInstance()
                .build(path)
                .with(intent.extras)
                .navigation()
        }
    }

    /**
     * 用户退出登录
     */
    fun logoutUser() {
        // Stored data is cleared before any event is posted, so handlers of the logout event
        // already see isLogin as false.
        clearUserData()
        handleRefreshData(false)
        RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_LOGIN_OUT)
    }
}
