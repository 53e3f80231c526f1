/*
 * Turns a push-notification type string and its payload bean into an in-app navigation through
 * ARouter. toStartActivity picks a route path for the type, fills a Bundle from the bean, and
 * decides two things: whether the route needs login and whether launch flags are added. It then
 * passes everything to aRouterStartActivity, which builds the Postcard and navigates. For routes
 * that need login, the logged-in flag in SPUtils decides whether the target page or the login page
 * opens. Several cases compare the payload id with one stored in SPUtils to choose the flags or to
 * skip the launch.
 */
package com.dalsanor.withbiz.pushService

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.torvomex.utils.SPUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object PushStartActivityUtils {
    /**
     * 路由跳转方法
     */
    private fun aRouterStartActivity(
        context: Context, isNeedLogin: Boolean,
        path: String, extras: Bundle?, withFlag: Boolean
    ) {
        // Builds one Postcard and navigates once. With isNeedLogin false, the path is always built
        // directly. With isNeedLogin true, the stored "isLogin" flag (default false, so a missing
        // key counts as logged out) picks between the target path and the login page's Postcard.
        val postcard: Postcard
        var extraBundle = extras
        if (isNeedLogin) {
            val isLogin: Boolean = SPUtils.getBoolean(
                context,
                "isLogin",
                false
            )
            if (isLogin) {
                postcard =
                    ARouter.getInstance().build(path)
            } else {//登陆
                // The login page gets the original path under LOGIN_TO_ROUTE_PATH along with any
                // caller extras. If extras was null, a fresh Bundle is created, so in this branch
                // the bundle is never null and the key is always present.
                postcard =
                    AppUtils.startLoginActivity_getPostcard()
                val bundle =
                    extraBundle ?: Bundle()
                bundle.putString("LOGIN_TO_ROUTE_PATH", path)
                extraBundle = bundle
            }
            extraBundle?.let {
                postcard.with(it)
            }
            // NEW_TASK lets the launch work from a non-activity context such as a push receiver.
            // SINGLE_TOP reuses an instance that is already at the top of the task instead of
            // stacking another one.
            if (withFlag)
                postcard.withFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
        } else {
            postcard = ARouter.getInstance().build(path)
            extraBundle?.let {
                postcard.with(it)
            }
            if (withFlag)
                postcard.withFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
        }
        // navigation() is called without a context, so the launch runs from whatever context
        // ARouter was initialised with, not from the caller's context.
        postcard.navigation()
    }

    //开启Activity
    fun toStartActivity(ctx: Context, type: String?, bean: GeTuiPushBean.PointValueBean?) {
        // A null or unrecognised type matches no branch, and nothing opens. Cases that need bean
        // fields return early when the bean or the field is missing. Other cases pass bean?.data
        // straight into the bundle, so a null bean there still navigates, with a null extra.
        when (type) {
            "index" -> {//首页
                val bundle = Bundle()
                // "index" and "shop_index" open the same tab page. The only difference is the
                // from_where value, which tells that page which tab to show.
                bundle.putString("from_where", "HomeFragment")
                aRouterStartActivity(
                    ctx, false, "/dy_module_main/MainTabPage", bundle,
                    true
                )
                return
            }
            "shop_index" -> {//商城首页
                val bundle = Bundle()
                bundle.putString("from_where", "YiGouFragment")
                aRouterStartActivity(
                    ctx, false, "/dy_module_main/MainTabPage", bundle,
                    true
                )
                return
            }
            "sku_detail" -> {//商品详情
                if (bean == null || TextUtils.isEmpty(bean.data)) {
                    return
                }
                // If the stored GOODS_DETAILS_ID differs from the pushed id, the page opens
                // without flags. If it matches, for example both are "42", the flags are added so
                // a details page already on top is reused rather than pushed again.
                if (SPUtils.getString(
                        ctx,
                        "GOODS_DETAILS_ID", ""
                    ) != bean.data
                ) {
                    val bundle = Bundle()
                    bundle.putString("goodId", bean.data)
                    aRouterStartActivity(
                        ctx,
                        false,
                        "/dy_module_yigou/GoodsDetailsPage",
                        bundle,
                        false
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("goodId", bean.data)
                    aRouterStartActivity(
                        ctx,
                        false,
                        "/dy_module_yigou/GoodsDetailsPage",
                        bundle,
                        true
                    )
                }
                return
            }
            "goods_category" -> { //一购分类页
                val bundle = Bundle()
                bundle.putString("categoryId", bean?.data)
                bundle.putString(ArouterKey.INFO_TYPE_CATEGORY, ArouterKey.TYPE_CATEGORY)
                aRouterStartActivity(
                    ctx,
                    false,
                    "/dy_module_yigou/GoodsCategoryPage",
                    bundle,
                    true
                )
                return
            }
            "my_shipped_order" -> { //个人中心 我的订单
                val bundle = Bundle()
                // This and the unpaid-order case open the same list page and need login. They
                // differ only in the form_type integer passed to it.
                bundle.putInt("form_type", 3)
                aRouterStartActivity(
                    ctx, true, "/dy_module_yigou/MyOrderListPage",
                    bundle, true
                )
                return
            }
            "drawlots_prized" -> //摇号中签详情
                if (bean == null || TextUtils.isEmpty(bean.activityId) || TextUtils.isEmpty(
                        bean.subActivityId
                    )
                ) {
                    return
                } else if (SPUtils.getString(
                        ctx,
                        "LOTS_SUB_ACTIVE_ID", ""
                    ) != bean.subActivityId
                ) {
                    val bundle = Bundle()
                    bundle.putString("activityId", bean.activityId)
                    bundle.putString("subscribe_subActivityId", bean.subActivityId)
                    aRouterStartActivity(
                        ctx, true, "/dy_module_yigou/LotsDetailPage", bundle,
                        false
                    )
                    return
                } else {
                    val bundle = Bundle()
                    bundle.putString("activityId", bean.activityId)
                    bundle.putString("subscribe_subActivityId", bean.subActivityId)
                    aRouterStartActivity(
                        ctx, true, "/dy_module_yigou/LotsDetailPage",
                        bundle, true
                    )
                    return
                }
            "my_unpaid_order" -> { //未付款订单
                val bundle = Bundle()
                bundle.putInt("form_type", 1)
                aRouterStartActivity(
                    ctx, true, "/dy_module_yigou/MyOrderListPage",
                    bundle, true
                )
                return
            }
            "my_after_sale_order" -> { //售后订单
                aRouterStartActivity(
                    ctx, true, "/dy_module_yigou/afterSaleListPage", null,
                    true
                )
                return
            }
            "my_escrow_tea" -> { //我寄存的茶
                aRouterStartActivity(
                    ctx, true, "/dy_module_yigou/MySaveTeaPage", null,
                    true
                )
                return
            }
            "my_draw_code" -> { //我的摇号编码
                aRouterStartActivity(
                    ctx, true, "/dy_module_yigou/MyLotsListPage",
                    null, true
                )
                return
            }

            "my_tea_ticket" -> { //我的茶票
                aRouterStartActivity(
                    ctx, true, "/dy_module_yigou/MyTeaTicketPage",
                    null, true
                )
                return
            }
            "drawlots_subscribe" ->  //自购详情
                if (bean == null || TextUtils.isEmpty(bean.activityId)) {
                    return
                } else if (SPUtils.getString(
                        ctx,
                        "RUSH_ACTIVE_ID", ""
                    ) != bean.activityId
                ) {
                    val bundle = Bundle()
                    bundle.putString("activityId", bean.activityId)
                    aRouterStartActivity(
                        ctx, true, "/dy_module_yigou/SubscribeDetailPage",
                        bundle, false
                    )
                    return
                } else { //一样的重复点击不跳转
                    if (AppUtils.isForeground(ctx, "com.zaldenor.yigou.activity.SubscribeDetailActivity")) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("activityId", bean.activityId)
                    aRouterStartActivity(
                        ctx, true, "/dy_module_yigou/SubscribeDetailPage",
                        bundle, true
                    )
                    return
                }
            "search_keywords" -> { //跳转一购搜索页
                // Only null is rejected here, so an empty keyword string still opens the search
                // page.
                if (bean == null || bean?.data == null) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("searchKeyWords", bean.data)
                aRouterStartActivity(
                    ctx, false, "/dy_module_yigou/YiGouSearchPage",
                    bundle, true
                )
                return
            }
            "web_view" ->  //显示H5页面
                if (bean == null || TextUtils.isEmpty(bean.data)) {
                    return
                } else {
                    val bundle = Bundle()
                    try {
                        // The payload URL arrives percent-encoded and is decoded before
                        // navigation, for example "a%20b" becomes "a b". If decoding throws, the
                        // trace is printed and no page opens.
                        val decode = URLDecoder.decode(bean.data, "UTF-8")
                        bundle.putString("weburl", decode)
                        aRouterStartActivity(
                            ctx, false, "/dy_module_mine_address/BridgeWebViewWithUserPage", bundle,
                            false
                        )
                        return
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    return
                }
            "product_detail" -> //跳转茶典详情
            {
                val bundle = Bundle()
                bundle.putString(ArouterKey.CHADIAN_DETAIL_PID, bean?.data)
                aRouterStartActivity(ctx, false, "/dy_module_find/TeaBookDetailPage", bundle, true)
            }

            "tea_activity_detail" -> { // 跳转活动详情
                val bundle = Bundle()
                bundle.putString("activity_id", bean?.data)
                aRouterStartActivity(
                    ctx, false, "/dy_module_tea_activity/teaActivityDetailPage", bundle, true
                )
            }

            "discover_tea" -> { // 跳转茶广场
                aRouterStartActivity(ctx, false, "/dy_module_find/TeaSquarePage", null, true)
            }
        }
    }
}
