/*
 * Hosts a bridged web page that can ask the native side for the signed-in user's session and
 * reacts to two RxBus events. setJSMethod keeps the base class's handlers and adds "getUserInfo".
 * That handler answers with JSON holding the uid, sid, stored refresh token, a fixed app_key of 1,
 * the stored USERINFO string and an MD5 sign. The RxBus handlers either close the page or show a
 * tea-coupon dialog through a service found by route.
 */
package com.sysavan.settingsmodule

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.jsbridge.activity.BaseBridgeWebViewActivity
import com.zaldenor.yigou.api.bean.TeaCouponListBean
import com.zaldenor.yigou.api.service.TeaCouponService
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.LogUtil
import com.torvomex.utils.MD5Util
import com.torvomex.utils.SPUtils
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/dy_module_mine_address/BridgeWebViewWithUserPage")
class BridgeWebViewActivity : BaseBridgeWebViewActivity() {

    //收到对应的 RxBus 事件后关闭页面
    @RxSubscribe(code = RXBusCodeConstants.WEBVIEW_FINISH)
    fun handleRxBus() {
        // Runs when the WEBVIEW_FINISH code is posted on RxBus.
        this.finish();
    }

    override fun setJSMethod() {
        // Calls super first so the handlers registered by the base class stay available to the
        // page.
        super.setJSMethod()
        webView!!.registerHandler("getUserInfo") { _, function ->
            try {
                val jsonObject = JSONObject()
                jsonObject.put("uid", UserUtils.getUCid(this@BridgeWebViewActivity))
                jsonObject.put("sid", UserUtils.getSid(this@BridgeWebViewActivity))
                jsonObject.put(
                    "refresh_token",
                    SPUtils.getString(this@BridgeWebViewActivity, "refresh_token", "")
                )
                jsonObject.put("app_key", 1)
                jsonObject.put(
                    "user_info",
                    SPUtils.getString(this@BridgeWebViewActivity, "USERINFO", "")
                )
                // The signed text is "sid=<sid>&uid=<uid>" followed directly by the key, with no
                // separator. For sid "a" and uid "7" it is "sid=a&uid=7" plus the key.
                jsonObject.put(
                    "sign",
                    MD5Util.encryption("sid=" + UserUtils.getSid(this@BridgeWebViewActivity) + "&uid=" + UserUtils.getUCid(this@BridgeWebViewActivity) + DayiConstants.MD5_KEY)
                )
                // The page gets the whole payload as one JSON string. A null callback throws here.
                function!!.onCallBack(jsonObject.toString())
            } catch (e: JSONException) {
                // A JSON error is only printed, and the page then gets no answer.
                e.printStackTrace()
            }
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.TEA_TICKET_LIST_FOR_VAS)
    fun showTeaCoupon(teaCouponListBean: TeaCouponListBean) {
        LogUtil.output("showTeaCoupon-----$teaCouponListBean")
        // The routed object is cast to TeaCouponService. A null or different result throws at the
        // cast.
        val teaCouponService =
            ARouter.getInstance().build("/dy_module_yigou/TeaCouponService").navigation(this) as TeaCouponService
        teaCouponService.showVasTicketDialog(this, teaCouponListBean)
    }
}
