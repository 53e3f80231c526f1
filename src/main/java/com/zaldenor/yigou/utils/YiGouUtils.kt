package com.zaldenor.yigou.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebView
import android.widget.PopupWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dalsanor.withbiz.bean.GoodsInfo
import com.dalsanor.withbiz.countdownview.CountdownView
import com.dalsanor.withbiz.countdownview.DynamicConfig
import com.dalsanor.withbiz.customview.CommonNewDialog
import com.dalsanor.withbiz.jsbridge.activity.BaseBridgeWebViewActivity
import com.dalsanor.withbiz.utils.CommonYigouUtil
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.api.service.UserService
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.Utils
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.bean.GoodRushStaticResource
import kotlin.math.floor

/**
 * Shop helpers: the signed-in user's ids read through UserService, order state wording,
 * countdown set-up, and small view helpers the shop screens share.
 */
object YiGouUtils {

    private fun userService(): UserService =
        ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService

    @JvmStatic
    fun getSid(context: Context?): String = userService().getSid(context)

    @JvmStatic
    fun getUCid(context: Context?): String = userService().getUCid(context)

    @JvmStatic
    fun getUid(context: Context?): String = userService().getUid(context)

    private fun getUser(context: Context?): UserInfo? = userService().getUser(context)

    @JvmStatic
    fun getMobile(context: Context?): String = getUser(context)?.mobile ?: ""

    @JvmStatic
    fun getUserName(context: Context?): String = getUser(context)?.name ?: ""

    /** A user type of 2 is a gold card member; no user is not. */
    @JvmStatic
    fun isGoldCard(context: Context?): Boolean {
        val user = getUser(context)
        return user != null && user.type == 2
    }

    @JvmStatic
    fun isEmail(email: String?): Boolean = Utils.isEmail(email)

    /**
     * Wording of an order state: 1 awaiting payment, 2 paid (awaiting shipment, or for self
     * pickup orders, type 4, awaiting pickup or tasting for business type 12), 3 shipped,
     * 4 completed, 5 cancelled, 0 closed.
     */
    @JvmStatic
    fun getOrderState(state: Int, deliverState: Int, orderType: Int, businessType: String?): String =
        when (state) {
            0 -> "交易关闭"
            1 -> "待支付"
            2 -> when {
                orderType == 4 && businessType == "12" -> "待品鉴"
                orderType == 4 -> "待提货"
                deliverState == 1 -> "部分发货"
                else -> "待发货"
            }
            3 -> "待收货"
            4 -> "交易完成"
            5 -> "交易取消"
            else -> ""
        }

    /** Shows hours only while at least an hour is left; days are counted in hours. */
    @JvmStatic
    fun handleCountdownView(countdownView: CountdownView, left: Long): CountdownView {
        val builder = DynamicConfig.Builder().setShowHour(left >= 60 * 60 * 1000L)
            .setConvertDaysToHours(true)
        countdownView.dynamicShow(builder.build())
        return countdownView
    }

    /** The pay countdown always shows hours, minutes and seconds. */
    @JvmStatic
    fun handlePayCountdownView(countdownView: CountdownView): CountdownView {
        countdownView.dynamicShow(DynamicConfig.Builder().setShowHour(true).setConvertDaysToHours(true).build())
        return countdownView
    }

    @JvmStatic
    fun getTeaCouponTitle(bean: TeaCouponBean): String {
        val face = when (bean.type) {
            1 -> Utils.formatDouble(bean.discount) + "折"
            2 -> "专属"
            4 -> "免运费"
            else -> "¥" + floor(bean.value).toInt()
        }
        return "$face ${bean.name ?: ""}".trim()
    }

    /** Loads the rush page's pictures into the image cache ahead of the rush page. */
    @JvmStatic
    fun handleDownloadPic(resource: GoodRushStaticResource?, context: Context?) {
        if (resource == null || context == null) return
        listOf(
            resource.rushBuySuccess, resource.rushBuySuccessStyle, resource.rushPaySuccess,
            resource.rushNoStore, resource.rushBackground, resource.rushGoodsSpin, resource.rushMiddle
        ).filter { !TextUtils.isEmpty(it) }.forEach {
            Glide.with(context.applicationContext).load(it).preload()
        }
    }

    /** A picture of a picture-combine floor: reports the tap, then jumps as the picture says. */
    @JvmStatic
    fun setOnClick(context: Context?, goods: GoodsInfo, picturecombinename: String?, index: Int) {
        var title = ""
        val value = when (goods.jumpType) {
            1 -> goods.goodsId.toString()
            2 -> goods.h5Url.toString()
            4 -> goods.categoryId.toString()
            7 -> {
                title = goods.activityTitle.toString()
                goods.activityId.toString()
            }
            else -> ""
        }
        DYAgentUtils.sendData(context, "sc_sy_tpzh") {
            it["elementType"] = goods.jumpType
            it["moduleOrderNum"] = index
            it["pictureCombineName"] = picturecombinename ?: ""
        }
        CommonYigouUtil.dealCommonJump(context, goods.jumpType, value, title)
    }

    @JvmStatic
    fun setPopupWindowTouchModal(popupWindow: PopupWindow?, touchModal: Boolean) {
        if (popupWindow == null) return
        try {
            val method = PopupWindow::class.java.getDeclaredMethod("setTouchModal", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(popupWindow, touchModal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setUpWebViewDefaults(webView: WebView, openJs: Boolean) {
        val settings = webView.settings
        settings.javaScriptEnabled = openJs
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
    }

    /** After an added tea ticket: tells the message, then returns the result to the order page. */
    @JvmStatic
    fun showAddTeaTicketDialog(activity: Activity, message: String, intent: Intent) {
        val dialog = CommonNewDialog(activity)
        dialog.setTitle("提示")
            .setContent(message)
            .isShowCancel(false)
            .setConfirmClickListener {
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }.show()
    }

    /** Closes every web page still open (after a payment the pages behind it are stale). */
    @JvmStatic
    fun destoryWebViewActivity() {
        CommonApplicationLike.mActivitys?.filter { it is BaseBridgeWebViewActivity }?.forEach { it.finish() }
    }
}
