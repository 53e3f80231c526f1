/*
 * Copies the status of a received feed onto the activity's feed. Only a status of 30 opens the
 * WXEntryActivity route with share image, title, links and flags. Any other status shows an
 * under-review toast whose text MomentUtils.getBizTypeValue picks by fromSource. When fromSource
 * is 9, an analytics event is sent first and an id map travels with the share.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.constants.AppConstants
import com.torvomex.utils.ToastUtil
import com.zaldenor.dy_module_teamoments.R

internal class ShareFeedHandler(
    private val activity: VideoFeedDetailActivity
) : Function1<FeedDto, Unit> {
    override fun invoke(it: FeedDto) {
        // The check below reads this updated copy, so with no feedDto the status is null and the
        // else branch runs.
        activity.feedDto?.status = it.status
        if (activity.feedDto?.status == 30) {
            // Stays null unless fromSource is 9, so in every other case the share carries no agent
            // map.
            var dyAgent : HashMap<String, Any?>? = null
            if (activity.fromSource == 9) {
                DYAgentUtils.sendData(activity, "cypc_sppcbgxq_fxpcbg", ShareHashMapFiller(activity))
                dyAgent = hashMapOf(
                    "type" to "19",
                    "id" to activity.feedDto?.id
                )
            }

            // A missing video or cover falls back to an empty image string.
            val coverURL = activity.videoBean?.coverURL ?: ""
            // The two sharing flags are exclusive: fromSource 9 turns mini-program sharing on and
            // friends-line sharing off, and a null fromSource counts as not 9.
            ARouter.getInstance()
                .build("/dy_module_app1/WXEntryActivity")
                .withString("SHARE_IMG", coverURL)
                .withSerializable("share_dyagent_valuestring", dyAgent)
                .withString("SHARE_TITLE", activity.feedDto?.content)
                .withString("SHARE_CONTENT", "品味大益，品味茶生活")
                .withBoolean(
                    "SHARE_2_MINI_PROGRAM",
                    activity.fromSource?.let { it == 9 } ?: false
                )
                .withBoolean(
                    "IS_SUPPORT_FRIENDS_LINE",
                    !(activity.fromSource?.let { it == 9 } ?: false)
                )
                .withString(
                    "SHARE_2_MINI_PROGRAM_PATH",
                    "/pages/subPages/comment-detail/comment-detail?id=${activity.feedDto?.id}&source=99"
                )
                .withInt(
                    "MINI_PROGRAM_TYPE",
                    if (AppConstants.ISDEBUG) 2 else 0
                )
                .withString(
                    "SHARE_URL",
                    CommonUrl.MALL_SHARE_URL + "/share/media/teaLangDetail?id=${activity.feedDto?.id}"
                )
                .withTransition(
                    R.anim.push_buttom_in,
                    R.anim.push_buttom_out
                )
                .navigation(activity)
        } else {
            ToastUtil.toastShow(
                activity,
                MomentUtils.getBizTypeValue(
                    "茶语审核中，请稍后再试",
                    activity.fromSource,
                    "评测审核中，请稍后再试"
                ) as String
            )
        }
    }
}
