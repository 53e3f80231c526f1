/*
 * Search result card for a tea world post. bindData stores the post and the search keyword, shows
 * the author's name and circular avatar, and highlights the keyword inside the post text. It also
 * shows a rounded thumbnail of the first media item, with a play icon for a video or a count badge
 * for several images. A click on the card sends a tracking event with the stored post id and
 * keyword, then routes to the post detail page carrying the post, so it always uses whatever
 * bindData last stored.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.StringUtil
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.home.R
import com.zaldenor.home.databinding.ItemSearchFeedsLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 搜索
 * 茶世界的帖子
 * 图片加视频
 */
class TeaFeedsView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Inflated and attached during construction, so the container already exists when init
     * registers the click listener.
     */
    private val binding: ItemSearchFeedsLayoutBinding =
        ItemSearchFeedsLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var keyWord: String? = null
    private var feedDto: FeedDto? = null

    init {
        binding.containerLayout.setOnClickListener(this)
    }

    /**
     * Returns without touching any view on a null post or an empty keyword, so the card keeps
     * showing its previous binding.
     */
    fun bindData(feedDto: FeedDto?, keyWord: String) {
        if (feedDto == null) {
            return
        }
        if (TextUtils.isEmpty(keyWord)) {
            return
        }

        this.feedDto = feedDto
        this.keyWord = keyWord
        binding.userName.text = feedDto.userDto?.userName
        GlideApp.with(mContext)
            .load(feedDto.userDto?.thumb)
            .transform(CircleCrop())
            .placeholder(R.mipmap.e0_head)
            .error(R.mipmap.e0_head)
            .into(binding.userHeadIcon)
        StringUtil.setSomeColorText(
            binding.feedContent,
            keyWord,
            feedDto.content,
            ContextCompat.getColor(context, R.color.color_EC4155)
        )
        // Example: mediasType 2 with a video on the first item shows the video cover and the play
        // icon; three images show the first image with the badge "3"; a single image shows no
        // badge.
        if (feedDto.medias != null && feedDto.medias?.isNotEmpty() == true) {
            binding.imageView.visibility = VISIBLE
            val url: String?
            if (feedDto.mediasType == 2 && feedDto.medias?.get(0)?.video != null) {
                url = feedDto.medias?.get(0)?.video?.coverURL
                binding.pauseIcon.visibility = VISIBLE
                binding.imageNum.visibility = GONE
            } else {
                binding.pauseIcon.visibility = GONE
                url = feedDto.medias?.get(0)?.image?.url
                if (feedDto.medias!!.size > 1) {
                    binding.imageNum.visibility = VISIBLE
                    // The badge shows the total media count, not the number of extra images.
                    binding.imageNum.text = "" + feedDto.medias!!.size
                    // A new background drawable is built on every bind that shows the badge.
                    val mImageNumDrawable = AppUtils.setShapeBackground(
                        mContext,
                        7f,
                        0f,
                        Color.parseColor("#99000000"),
                        Color.parseColor("#99000000")
                    )
                    binding.imageNum.background = mImageNumDrawable
                } else {
                    binding.imageNum.visibility = GONE
                }

            }
            // Crops to fill the view, then rounds all four corners by 10dp converted to pixels.
            GlideApp.with(mContext)
                .load(url)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        CommonAppUtils.dip2px(mContext, 10f),
                        0, RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(binding.imageView)
        } else {
            // Hides all three media views, so nothing from an earlier binding stays visible.
            binding.imageNum.visibility = GONE
            binding.imageView.visibility = GONE
            binding.pauseIcon.visibility = GONE
        }
    }

    override fun onClick(v: View) {
        // The event name and the source "11" are fixed literals, sent alongside the stored post id
        // and keyword.
        DYAgentUtils.sendData(mContext, "cy_cyxqy_ckcy") {
            it["feedId"] = feedDto?.id
            it["source"] = "11"
            it["keywords"] = keyWord
        }
        // The detail page receives the whole post as a serializable extra and its id as a separate
        // string.
        ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
            .withSerializable("feed_dto", feedDto)
            .withString("feedId", feedDto?.id)
            .navigation()
    }
}
