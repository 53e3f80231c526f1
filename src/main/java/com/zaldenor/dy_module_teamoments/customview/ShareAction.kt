/*
 * Handles the feed fetched before sharing by copying its status onto the shown feed and
 * broadcasting it. Only status 30 goes on to pick a cover image, build tracking parameters and
 * share extras, and open the share screen through ARouter; any other status stops with a toast.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.constants.AppConstants
import com.torvomex.utils.ToastUtil

import java.util.HashMap

internal class ShareAction(private val feedView: BaseFeedView) : Function1<FeedDto, Unit> {
    override fun invoke(it: FeedDto) {
        // Only the status is copied from the fetched feed, and every other field of the shown feed
        // stays as it was.
        feedView.feedDto.status = it.status
        RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED, feedView.feedDto)
        // Any status other than 30 shows an under-review toast whose wording getBizTypeValue picks
        // from fromSource, then returns without sharing.
        if (feedView.feedDto.status != 30) {
          ToastUtil.toastShow(feedView.context, MomentUtils.getBizTypeValue("茶语审核中，请稍后再试", feedView.fromSource, "评测审核中，请稍后再试") as String)
          return
        }
        var feedCover = ""
        // Media type 2 uses the first video's cover URL, or an empty string. Other types use the
        // first image's URL, then the user's thumb, then an empty string.
        if (feedView.feedDto.mediasType == 2) {
          val video = feedView.feedDto.medias?.firstOrNull()?.video
          video?.coverURL?.let {
            feedCover = it
          }
        } else {
          val image = feedView.feedDto.medias?.firstOrNull()?.image
          feedCover = image?.url ?: (feedView.feedDto.userDto?.thumb ?: "")

        }
        val agentParams = HashMap<String, Any?>()
        agentParams["type"] = MomentUtils.getBizTypeValue("11", feedView.fromSource, "19")
        // Both the type value and the id key are chosen from fromSource through getBizTypeValue.
        agentParams[MomentUtils.getBizTypeValue("feedId", feedView.fromSource, "id")] = feedView.feedDto.id
    ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
      .withSerializable("share_dyagent_valuestring", agentParams)
      .withString("SHARE_IMG", feedCover)
      .withString("SHARE_TITLE", feedView.feedDto.content)
      .withString("SHARE_CONTENT", "品味示例，品味茶生活")
      .withBoolean("SHARE_2_MINI_PROGRAM",feedView.fromSource != null && feedView.fromSource == 9)
      .withBoolean("IS_SUPPORT_FRIENDS_LINE",feedView.fromSource == null ||feedView.fromSource != 9)
      .withString("SHARE_2_MINI_PROGRAM_PATH", "/pages/subPages/comment-detail/comment-detail?id=" + feedView.feedDto.id + "&source=99")
      .withInt("MINI_PROGRAM_TYPE", if (!AppConstants.ISDEBUG) 0 else 2)
      .withString("SHARE_URL", CommonUrl.MALL_SHARE_URL + "/share/media/teaLangDetail?id=${feedView.feedDto.id}")
      .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
      .navigation(feedView.context)
    }
}
