/*
 * Shows a feed item's author, avatar, time, follow button, text, location and topics over a video,
 * and switches the text between a two-line collapsed form and the full content. bindFeedData must
 * run first: it stores the FeedDto and fromSource that the click handlers and helpers read later,
 * fills every view, and leaves the bottom layout hidden. Collapsing goes through setContext, which
 * waits for layout and trims the text to two lines; expanding puts back the full content and
 * reveals the bottom layout through setBottomLayout. The onExpand flag holds the current state,
 * and each toggle reports it through onExpandCallBack. When fromSource is 8 or 9, the follow
 * button, location, topics and profile navigation are all suppressed.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.databinding.VideoFeedInfoViewLayoutBinding
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.glideConfig.GlideApp

/**
 * 视频流动态信息组件：用户、关注、正文、话题与定位
 */
class VideoFeedInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Both stay null until bindFeedData; before that, clicks only flip onExpand and fire callbacks
     * without changing any text.
     */
    private var feedDto: FeedDto? = null
    private var fromSource: Int? = null

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = VideoFeedInfoViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 多行文字展开回调
     */
    var onExpandCallBack: ((Boolean) -> Unit)? = null
    /**
     * False means collapsed; the feedContent click reads it to decide whether to expand or
     * collapse.
     */
    private var onExpand = false

    /**
     * 关注点击回调
     */
    var onFollowClickCallBack: (() -> Unit)? = null

    init {
        // Collapse control: hides the bottom layout and reruns setContext so the text is trimmed
        // back to two lines.
        clickNoMultiple(binding.contentMore) {
            binding.infoBottomLayout.setVisibility(GONE)
            feedDto?.let { setContext(it) }
            onExpand = false
            onExpandCallBack?.invoke(false)
        }

        // Expand control: overwrites the trimmed text with the full content, hides itself and
        // shows the bottom layout, where 0 is the value of View.VISIBLE.
        clickNoMultiple(binding.contentMore1) {
            onExpand = true
            onExpandCallBack?.invoke(true)
            binding.feedContent.setText(feedDto?.content)
            binding.contentMore1.visibility = GONE
            feedDto?.let { setBottomLayout(0, it) }
        }

        // Tapping the text toggles in whichever direction onExpand says, doing the same steps as
        // the two handlers above.
        clickNoMultiple(binding.feedContent) {
            if (!onExpand) {
                onExpand = true
                onExpandCallBack?.invoke(true)
                binding.feedContent.setText(feedDto?.content)
                binding.contentMore1.visibility = GONE
                feedDto?.let { setBottomLayout(0, it) }
            } else {
                binding.infoBottomLayout.setVisibility(GONE)
                feedDto?.let { setContext(it) }
                onExpand = false
                onExpandCallBack?.invoke(false)
            }
        }
        
        clickNoMultiple(binding.followBtn) {
            onFollowClickCallBack?.invoke()
        }

        // Avatar and name share one handler that opens the personal home page with the author's
        // userId, except when fromSource is 8 or 9.
        clickNoMultiple(binding.userHeadIcon, binding.userName) {
            if (fromSource != 8 && fromSource != 9) {
                ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    .withString("otherUserId", feedDto?.userDto?.userId)
                    .navigation()
            }
        }
    }

    /**
     * 限制文本行数
     */
    private fun addEllipsisAndAllAtEnd(view: TextView, line: Int) {
        // Nothing is trimmed when line is not positive or the text already fits within that many
        // lines. It needs a finished layout, which is why setContext calls it inside post.
        if (line <= 0 || line >= view.lineCount) return

        // Any exception is swallowed, leaving the text as far as it had been cut.
        try {
            val paint = view.paint
            val text = "...展开全文"
            val textNeedWidth = getTheTextNeedWidth(paint, text)
            // If the last kept line plus the label width reaches the layout width, the line is cut
            // 5 characters short of its end; for example, a right edge of 560 plus an 80-wide
            // label reaches a 600-wide layout. The check is then repeated and, if it still reaches
            // the width, the text is cut to 4 characters before that line's end.
            if ((view.layout.getLineRight(line - 1) + textNeedWidth) >= view.layout.width) {
                view.text = view.text.subSequence(0, view.layout.getLineEnd(line - 1) - 5)
                if ((view.layout.getLineRight(line - 1) + textNeedWidth) >= view.layout.width) {
                    view.text = view.text.subSequence(0, view.layout.getLineEnd(line - 1) - 4)
                }
            } else {
                // When the label fits, exactly the first line lines are kept.
                view.text = view.text.subSequence(0, view.layout.getLineEnd(line - 1))
            }
            // If the kept text contains a newline anywhere, its last character is dropped before
            // the dots are added.
            if (view.text.toString().contains("\n") && view.text.isNotEmpty()) {
                view.text = view.text.subSequence(0, view.text.length - 1)
            }

            // Only the dots are appended; the label text served just to measure the room to
            // reserve.
            view.append("...")
        } catch(e: Exception) {

        }
    }

    /**
     * 计算文本宽度
     */
    private fun getTheTextNeedWidth(paint: Paint, text: String): Int {
        // Each character width is truncated to Int before summing, so widths of 12.7 and 12.7 give
        // 24 rather than 25.
        var width = 0
        val widths = FloatArray(text.length)
        paint.getTextWidths(text, widths)
        for (bigWidth in widths) {
            width += bigWidth.toInt()
        }
        return width
    }

    /**
     * 处理关注按钮
     */
    @SuppressLint("SetTextI18n")
    private fun handleFollowBtn(followerFlag: Int, follow: TextView) {
        // A flag of 1 gives the grey followed style with no icon; any other value gives the theme
        // colour with flow_icon on the left.
        if (followerFlag == 1) {
            follow.background = AppUtils.setShapeBackground(
                context, 12F, 0F,
                Color.parseColor("#B2B2B2"), Color.parseColor("#B2B2B2")
            )
            follow.text = "已关注"
            follow.setCompoundDrawables(null, null, null, null)
            follow.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            follow.background = AppUtils.setShapeBackground(
                context, 12F, 0F,
                ContextCompat.getColor(context, R.color.themColor),
                ContextCompat.getColor(context, R.color.themColor)
            )
            follow.text = "关注"
            val drawableLeft = ContextCompat.getDrawable(context, R.mipmap.flow_icon)
            // Bounds are set explicitly because setCompoundDrawables draws nothing for a drawable
            // without bounds.
            drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            follow.setCompoundDrawables(drawableLeft, null, null, null)
            follow.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * 展开状态，切换的是否更多
     */
    private fun setBottomLayout(isShow: Int, it: FeedDto) {
        // isShow is a visibility constant applied as-is, so 0 shows and GONE hides the content
        // controls.
        binding.infoBottomLayout.visibility = isShow
        binding.contentMore.visibility = isShow
        if (it.address.isNullOrEmpty()) {
            binding.LBSView.visibility = GONE
        } else {
            // The location view follows isShow only when there is an address and fromSource is
            // neither 8 nor 9.
            if (fromSource == 8 || fromSource == 9) {
                binding.LBSView.visibility = GONE
            } else {
                binding.LBSView.visibility = isShow
            }
        }
        if (it.topicSquareDtoList != null && it.topicSquareDtoList!!.isNotEmpty()) {
            if (fromSource == 8 || fromSource == 9) {
                binding.topicLayout.visibility = GONE
                return
            }
            binding.topicLayout.visibility = isShow
            // topicView2 follows isShow only when there are two or more topics.
            if (it.topicSquareDtoList!!.size == 1) {
                binding.topicView1.visibility = isShow
                binding.topicView2.visibility = GONE
            } else {
                binding.topicView1.visibility = isShow
                binding.topicView2.visibility = isShow
            }
        } else {
            binding.topicLayout.visibility = GONE
        }
    }

    /**
     * 判断文字是否超过两行，如果超过展示全文按钮
     */
    private fun setContext(it: FeedDto) {
        val pattern = "(\\r\\n|\\n|\\\\n|\\s)"
        Regex(pattern).replace(it.content, "")
        // Setting the text and then posting makes lineCount valid inside the runnable, since it
        // depends on the next layout pass.
        binding.feedContent.text = it.content
        binding.feedContent.post {
            // Over two lines shows the expand control; otherwise it is hidden only when topics or
            // an address exist, and is left unchanged in all other cases.
            if (binding.feedContent.lineCount > 2) {
                binding.contentMore1.visibility = View.VISIBLE
            } else {
                if (it.topicSquareDtoList != null && it.topicSquareDtoList!!.size > 0) {
                    binding.contentMore1.visibility = View.GONE
                } else {
                    if (!it.address.isNullOrEmpty()) {
                        binding.contentMore1.visibility = View.GONE
                    }
                }
            }
            addEllipsisAndAllAtEnd(binding.feedContent, 2)
        }
    }

    /**
     * Both fields are stored even for a null DTO, so handlers see the new values, but the views
     * keep their old content.
     */
    fun bindFeedData(feedDto: FeedDto?, fromSource: Int? = null) {
        this.feedDto = feedDto
        this.fromSource = fromSource
        if (feedDto == null) {
            return
        }

        val userName = when {
            fromSource == 8 || fromSource == 9 -> {
                MomentUtils.getGoodsCommentUserName(feedDto.userDto?.userName ?: "")
            }
            else -> feedDto.userDto?.userName ?: ""
        }
        binding.userName.text = userName
        GlideApp.with(this@VideoFeedInfoView)
            .load(feedDto.userDto?.thumb)
            .transform(CircleCrop())
            .placeholder(R.mipmap.e0_head)
            .error(R.mipmap.e0_head)
            .into(binding.userHeadIcon)
        // The relative publish time and the province name are joined with no separator.
        binding.feedTime.text = String.format(TimeUtil.timeAgoInt(feedDto.publishTime) + feedDto.provinceName)
        // The follow button shows only for other users' posts and only when fromSource is neither
        // 8 nor 9.
        binding.followBtn.visibility =
                if (fromSource != 8 && fromSource != 9 &&
                        feedDto.userDto?.userId != MomentUtils.getUid(context)) View.VISIBLE else View.GONE
        // A missing flag is treated as 0, the not-followed style.
        handleFollowBtn(feedDto.userDto?.followerFlag ?: 0, binding.followBtn)
        setContext(feedDto)
        // Only the content is filled here; whether it shows is decided by setBottomLayout.
        if (!feedDto.address.isNullOrEmpty() && (fromSource != 8 && fromSource != 9)) {
            binding.LBSView.setLBSInfo(
                feedDto,
                feedDto.address, feedDto.coordinate
            )
            binding.LBSView.background = null
            binding.LBSView.setContentTextColor(R.color.white)
        }
        if (!feedDto.topicSquareDtoList.isNullOrEmpty() && (fromSource != 8 && fromSource != 9)) {
            // With two or more topics only the first two are shown, and both get the extra
            // argument 10.
            if (feedDto.topicSquareDtoList!!.size == 1) {
                binding.topicView1.setTopicInfo(feedDto, feedDto.topicSquareDtoList!![0].title, feedDto.topicSquareDtoList!![0].id)
                binding.topicView1.background = null
                binding.topicView1.setContentTextColor(R.color.white)
                binding.topicView1.setContentIcon(R.mipmap.video_topic_icon)
            } else {
                binding.topicView1.setTopicInfo(feedDto, feedDto.topicSquareDtoList!![0].title, feedDto.topicSquareDtoList!![0].id, 10)
                binding.topicView1.background = null
                binding.topicView1.setContentTextColor(R.color.white)
                binding.topicView1.setContentIcon(R.mipmap.video_topic_icon)
                binding.topicView2.setTopicInfo(feedDto, feedDto.topicSquareDtoList!![1].title, feedDto.topicSquareDtoList!![1].id, 10)
                binding.topicView2.background = null
                binding.topicView2.setContentTextColor(R.color.white)
                binding.topicView2.setContentIcon(R.mipmap.video_topic_icon)
            }
        }
        // Binding always ends collapsed, with the bottom layout and collapse control hidden.
        setBottomLayout(GONE, feedDto)
    }

    /**
     * Writes the flag into the stored DTO, when there is one, and restyles the button without
     * changing its visibility.
     */
    fun updateFeedDto(followerFlag: Int) {
        feedDto?.userDto?.followerFlag = followerFlag
        handleFollowBtn(followerFlag, binding.followBtn)
    }
}
