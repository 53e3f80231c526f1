/*
 * Turns a numeric jump type into an ARouter navigation and passes along `target` and, for some
 * types, `subId` as page extras. Types 5 and 6 first check a stored login flag and open the login
 * screen instead when it is false. Any type outside 1–7 does nothing. `isGoldCard` gets the
 * current user through the routed `UserService` and checks its type.
 */
package com.dalsanor.withbiz.utils

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.service.UserService
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.utils.ArouterKey.INFO_TYPE_CATEGORY
import com.dalsanor.withbiz.utils.ArouterKey.TYPE_CATEGORY
import com.dalsanor.withbiz.utils.ArouterKey.TYPE_RETURN_GOOGS
import com.torvomex.utils.SPUtils

import kotlin.jvm.JvmStatic

object CommonYigouUtil {

    @JvmStatic
    fun dealCommonJump(
        context: Context?,
        type: Int,
        target: String?,
        subId: String = "",
        flag: Boolean = false
    ) {
        when (type) {
            // Example: type 1 with target "123" opens the goods details page with extra goodId =
            // "123".
            1 -> ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage").withString("goodId", target)
                .navigation()
            // Type 2 opens a web page whose address is `target` and sends `subId` along as the
            // activity_image extra.
            2 -> ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", target)
                .withString("activity_image",subId)
                .navigation()
            3 -> {
                // Type 3 does not use `target` or `subId`; the context is passed to `navigation`
                // so the enter and exit animations set by `withTransition` can be applied.
                ARouter.getInstance().build("/dy_module_yigou/GoodsDetails4SubscribePage")
                    .withTransition(R.anim.scale_in_4_subscribe, R.anim.scale_out_4_subscribe)
                    .navigation(context)
            }
            // Types 4 and 7 open the same category page and differ in the `INFO_TYPE_CATEGORY`
            // value; type 7 also passes `subId` as categoryName.
            4 -> ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage").withString(
                "categoryId",target
            ).withString(INFO_TYPE_CATEGORY, TYPE_CATEGORY).navigation()
            5 -> {
                // The "isLogin" flag defaults to false when it is not stored, so a user with no
                // saved flag is sent to login.
                if (SPUtils.getBoolean(
                        context,
                        "isLogin",
                        false
                    )
                ) ARouter.getInstance().build("/dy_module_yigou/SubscribeDetailPage").withString(
                    "activityId", target
                ).navigation() else AppUtils.startLoginActivity()
            }
            // Same login check as type 5, but the ticket page opens with no extras.
            6 -> {
                if (SPUtils.getBoolean(
                        context,
                        "isLogin",
                        false
                    )
                ) ARouter.getInstance().build("/dy_module_yigou/MyTeaTicketPage").navigation()
                else AppUtils.startLoginActivity()
            }
            7 -> ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage").withString(
                "categoryId",target
            ).withString("categoryName",subId)
                .withString(INFO_TYPE_CATEGORY, TYPE_RETURN_GOOGS).navigation()
            else -> {
            }
        }
    }

    // A user type of 2 marks a gold card member
    @JvmStatic
    fun isGoldCard(context:Context?): Boolean {
        // The user service may return no user, so the null check makes `isGoldCard` return false
        // rather than throw.
        val userInfo  = ARouter.getInstance().navigation(UserService::class.java).getUser(context)
        return userInfo != null && userInfo.type == 2
    }

}
