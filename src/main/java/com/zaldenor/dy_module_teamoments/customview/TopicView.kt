/*
 * Renders a topic card: a title with icons on both sides, capped post and view counts, a
 * background colour and image, and up to three preview rows of the topic's posts. Callers pass a
 * TopicDto to one of the two public setters. Each setter stores it, rebuilds the preview rows,
 * then fills the card header. The stored topic is read later by the click handler set up at
 * construction, so a tap opens the detail page of whichever topic was bound last.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TopicDto
import com.zaldenor.dy_module_teamoments.databinding.FeedTopicViewLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.SimleFeedViewLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.TopicEmptyFeedsLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TopicView @JvmOverloads constructor(
  private val mContext: Context,
  attributeSet: AttributeSet? = null
): RelativeLayout(mContext, attributeSet) {

  private lateinit var binding: FeedTopicViewLayoutBinding

  private var topicDto: TopicDto? = null

  init {
    // The layout is inflated without a parent, so its own root layout params are dropped; the
    // explicit MATCH_PARENT/WRAP_CONTENT params passed to addView supply them.
    val view = LayoutInflater.from(mContext).inflate(R.layout.feed_topic_view_layout, null)
    binding = FeedTopicViewLayoutBinding.bind(view)
    addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    clickNoMultiple {
      // topicDto is read when the click happens, not at construction, so the id follows the latest
      // setter call; before any call it is null.
      ARouter.getInstance().build("/dy_module_tea_moments/TopicDetailPage")
        .withString("topic_id", topicDto?.id)
        .navigation()
    }
  }

  /**
   * Builds at most three 102dp rows. A null or empty list gives one empty-state row of the same
   * height, and entries past the third are not shown.
   */
  private fun addTopicFeed(list: List<FeedDto?>?){
    // Clearing first keeps rows from piling up when the same view is bound again.
    binding.topicFeedsLayout.removeAllViews()
    if (list.isNullOrEmpty()){
      val emptyLayoutBinding = TopicEmptyFeedsLayoutBinding.inflate(LayoutInflater.from(mContext))
      val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonAppUtils.dip2px(mContext,102F))
      emptyLayoutBinding.root.layoutParams = layoutParams
      binding.topicFeedsLayout.addView(emptyLayoutBinding.root)
    }else{
      if (list.isNotEmpty()){
        val feedLayoutBinding = SimleFeedViewLayoutBinding.inflate(LayoutInflater.from(mContext))
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonAppUtils.dip2px(mContext,102F))
        feedLayoutBinding.root.layoutParams = layoutParams
        binding.topicFeedsLayout.addView(feedLayoutBinding.root)
        bindFeedInfo(feedLayoutBinding, list[0]!!)
      }
      // Each later block adds one more row only if the list is long enough, so a list of size 2
      // yields rows for indices 0 and 1.
      if (list.size >=2){
        val feedLayoutBinding = SimleFeedViewLayoutBinding.inflate(LayoutInflater.from(mContext))
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonAppUtils.dip2px(mContext,102F))
        feedLayoutBinding.root.layoutParams = layoutParams
        binding.topicFeedsLayout.addView(feedLayoutBinding.root)
        bindFeedInfo(feedLayoutBinding, list[1]!!)
      }
      if (list.size >=3){
        val feedLayoutBinding = SimleFeedViewLayoutBinding.inflate(LayoutInflater.from(mContext))
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonAppUtils.dip2px(mContext,102F))
        feedLayoutBinding.root.layoutParams = layoutParams
        binding.topicFeedsLayout.addView(feedLayoutBinding.root)
        bindFeedInfo(feedLayoutBinding, list[2]!!)
      }
    }
  }

  /**
   * Only the first media item supplies the thumbnail; the avatar, text, user name and publish date
   * come straight from the DTO.
   */
  private fun bindFeedInfo(binding: SimleFeedViewLayoutBinding, feedDto: FeedDto){
    val url: String?
    if (feedDto.mediasType == 2) {
      binding.playIcon.visibility = VISIBLE
      url = feedDto.medias?.getOrNull(0)?.video?.coverURL ?: "empty"
    } else {
      binding.playIcon.visibility = GONE
      url = feedDto.medias?.getOrNull(0)?.image?.url
    }
    // A missing thumbnail hides the image view instead of showing the placeholder.
    if (url.isNullOrEmpty()){
      binding.feedImage.visibility = GONE
    }else{
      binding.feedImage.visibility = VISIBLE
      GlideApp.with(mContext)
        .load(url)
        .placeholder(R.mipmap.default_image)
        .error(R.mipmap.default_image)
        .transform(CenterCrop(), RoundedCornersTransformation(CommonAppUtils.dip2px(mContext, 5F), 0, RoundedCornersTransformation.CornerType.ALL))
        .dontAnimate()
        .into(binding.feedImage)
    }
    // The avatar is cropped to a circle and falls back to the default head image when the
    // thumbnail is absent or fails to load.
    GlideApp.with(mContext)
      .load(feedDto.userDto?.thumb)
      .placeholder(R.mipmap.e0_head)
      .error(R.mipmap.e0_head)
      .transform(CircleCrop())
      .dontAnimate()
      .into(binding.userIcon)
    binding.feedContent.text = feedDto.content
    binding.userName.text = feedDto.userDto?.userName
    // The publish time is shown as month-day only.
    binding.feedTime.text = TimeUtil.getDateToString4LongTime(feedDto.publishTime, "MM-dd")
  }

  private fun setTopicInfo(topicDto: TopicDto){
    // Titles over 30 characters are cut. A 35-character title becomes its first 30 characters plus
    // "...", which is 33 characters.
    val title = if (topicDto.title.length > 30){
      topicDto.title.substring(0,30) + "..."
    }else{
      topicDto.title
    }

    val topicIcon =
      BitmapFactory.decodeResource(mContext.resources, R.mipmap.topic_white_icon)
    val moreIcon = BitmapFactory.decodeResource(mContext.resources, R.mipmap.topic_more)
    val topicIconSpan = MyImageSpan(mContext,
      topicIcon, 0, CommonAppUtils.dip2px(mContext, 6F))
    val moreIconSpan = MyImageSpan(mContext,
      moreIcon, CommonAppUtils.dip2px(mContext, 8F), 0)
    // The "a" and "b" are placeholder characters that the image spans cover. With the 33-character
    // title above, ss has length 36: the topic icon takes index 0, the more icon takes index 35,
    // and the space keeps text between title and icon.
    val ss = SpannableString("a" + title + " b")
    ss.setSpan(topicIconSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    ss.setSpan(moreIconSpan, ss.length -1, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    binding.topicTitle.text = ss
    // 12000 displays as "9999+", while 9999 displays as "9999".
    val feedNum = if (topicDto.feedNum > 9999) "9999+" else topicDto.feedNum.toString()
    val pvNum = if (topicDto.pvNum > 9999) "9999+" else topicDto.pvNum.toString()
    binding.feedsNum.text = String.format("茶语 " + feedNum + " · 浏览 " + pvNum)
    // Color.parseColor throws on an unrecognised string; the catch leaves the card's current
    // background unchanged.
    topicDto.backColor?.let {
      try {
        binding.topicLayout.setCardBackgroundColor(Color.parseColor(it))
      }catch (e: Exception){

      }
    }

    if (topicDto.backUrl.isNullOrEmpty()){
      binding.topicBg.setImageResource(R.mipmap.topic_bg)
    }else{
      GlideApp.with(mContext)
        .load(topicDto.backUrl)
        .placeholder(R.mipmap.default_image)
        .error(R.mipmap.default_image)
        .centerCrop()
        .dontAnimate()
        .into(binding.topicBg)
    }
  }

  fun setFeedsTopicInInfo(topicDto: TopicDto){
    this.topicDto = topicDto
    addTopicFeed(topicDto.feedDtoList)
    setTopicInfo(topicDto)
  }

  fun setMyFollowedTopicInInfo(topicDto: TopicDto){
    this.topicDto = topicDto
    (binding.topicLayout.layoutParams as LayoutParams).setMargins(0, CommonAppUtils.dip2px(mContext,12F), 0, CommonAppUtils.dip2px(mContext,12F))
    addTopicFeed(topicDto.feedDtoList)
    setTopicInfo(topicDto)
  }
}
