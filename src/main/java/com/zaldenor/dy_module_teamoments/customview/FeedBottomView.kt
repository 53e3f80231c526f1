/*
 * Renders the share, comment and like bar under a feed item and turns taps into actions. The click
 * handlers are attached once in init and read the FeedDto, source and keywords that setBottomInfo
 * stores, so they see nulls until it is called. Share and like go out through shareCallBack and
 * praiseCallBack. A comment tap logs analytics and navigates with ARouter to the feed detail page.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.databinding.FeedBottomViewLayoutBinding
import com.zaldenor.dy_module_teamoments.utils.MomentUtils

class FeedBottomView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    private val binding: FeedBottomViewLayoutBinding =
        FeedBottomViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the requested praise state: 1 to like, 0 to unlike.
     */
    var praiseCallBack: ((status: Int) -> Unit)? = null
    var shareCallBack: (() -> Unit)? = null

    private var feedDto: FeedDto? = null
    private var keywords: String? = null

    /**
     * Source of the hosting list; the value 8 hides the share button and can trigger the extra
     * goods-comment event.
     */
    private var fromSource: Int? = null

    init {
        binding.shareLayout.clickNoMultiple {
            shareCallBack?.invoke()
        }
        binding.replyLayout.clickNoMultiple {
            // The extra event fires only when fromSource is 8 and the context's class name matches
            // that activity exactly.
            if (fromSource != null && fromSource == 8 && context.javaClass.name == "com.zaldenor.yigou.activity.GoodsCommentListActivity") {
                DYAgentUtils.sendData(context, "sppj_sppjlb_djcksppjpl") {
                    it["feedId"] = feedDto?.id
                    it["source"] = "1"
                    it["goodsId"] = feedDto?.goodsId
                    it["specName"] = feedDto?.goodsSpec
                    it["productId"] = feedDto?.productId
                }
            }
            //埋点
            MomentUtils.agentFeedsDetails(context, fromSource, feedDto, keywords)
            // The detail page receives the whole DTO plus its id, and the source as a string,
            // which is null when fromSource is null.
            val postcard = ARouter.getInstance()
                .build("/dy_module_tea_moments/FeedsDetailPage")
                .withInt("fromWhere", 1)
                .withSerializable("feed_dto", feedDto)
                .withString("feedId", feedDto?.id)
                .withString("fromSource",fromSource?.toString())
            postcard.navigation()
        }
        binding.likeLayout.clickNoMultiple {
            // When handleLoginStatus returns true, the tap stops and no praise callback fires.
            if (UserLoginUtils.handleLoginStatus()) {
                return@clickNoMultiple
            }
            //赞
            if (feedDto?.praiseFlag == 0) {
                praiseCallBack?.invoke(1)
            } else {
                praiseCallBack?.invoke(0)
            }
        }
    }

    /**
     * Refreshes only the displayed values; praiseFlag is not changed after a praise callback, so
     * the host calls this again with fresh data to update counts and the icon.
     */
    fun setBottomInfo(feedDto: FeedDto, fromSource: Int?, keywords: String? = null) {
        this.feedDto = feedDto
        this.fromSource = fromSource
        this.keywords = keywords
        // Share is shown for a null source or any value other than 8.
        if (this.fromSource == null||this.fromSource != 8) {
            binding.shareLayout.visibility = View.VISIBLE
        } else {
            binding.shareLayout.visibility = View.GONE
        }
        //评论
        binding.replyText.text = MomentUtils.getTextForInt(feedDto.commentTotal, "评论")
        //赞
        binding.likeText.text = MomentUtils.getTextForInt(feedDto.praiseTotal, "赞")
        // A praiseFlag of 1 shows the theme text color and the praised icon, and any other value
        // shows the default look.
        if (feedDto.praiseFlag == 1) {
            binding.likeText.setTextColor(ContextCompat.getColor(context, R.color.themColor))
            binding.feedsLikeIcon.setImageResource(R.mipmap.feed_praised)
        } else {
            binding.likeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            binding.feedsLikeIcon.setImageResource(R.mipmap.feeds_like_icon)
        }
    }
}
