/*
 * Renders one goods review card: user name, round avatar, relative publish time with province,
 * text clipped to five lines with a "全文" label, and a video or image area inflated lazily from
 * view stubs. bindCommentData fills the card, and handleMediaView picks video when mediasType is 2
 * and images otherwise. For video, a global layout listener measures on each layout pass how much
 * of the video frame is visible. Playback starts above 60 percent and pauses otherwise, and each
 * change is reported through callBackStart. Attach and detach re-register or remove that listener,
 * and taps on the media area or an image send an analytics event and open the feed detail page.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.zaldenor.dy_module_teamoments.bean.Media
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.customview.FeedImageDecoration
import com.zaldenor.dy_module_teamoments.customview.VideoAutoPlayDialog
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.dy_module_teamoments.utils.TextViewLinesUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.CommentImageAdapter
import com.zaldenor.yigou.databinding.CommentMediaImageLayoutBinding
import com.zaldenor.yigou.databinding.CommentVideoLayoutBinding
import com.zaldenor.yigou.databinding.GoodsCommentViewLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils

class GoodsCommentView @JvmOverloads constructor(
    var mContext: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(mContext, attrs) {
    /**
     * Screen width read once at construction and used for the image sizes; handVideoWhRatio reads
     * its own fresh value instead.
     */
    private val screenWith: Int
    private val binding: GoodsCommentViewLayoutBinding

    /**
     * Set by bindCommentData; while it is null, the layout listener does nothing and the click
     * handlers send null ids.
     */
    var feedDto: FeedDto? = null
    /**
     * Receives true and the feed id when playback starts, and false while the video is 60 percent
     * visible or less; a null id is sent as an empty string.
     */
    var callBackStart: ((Boolean, String) -> Unit)? = null

    ////视频实际显示的高宽
    private var videoWidth = 0;
    /**
     * Video frame size in pixels, computed by handVideoWhRatio and passed to the player together
     * with the layout params.
     */
    private var videoHeight = 0
    /**
     * Screen width minus 24dp, used as the width when counting how many lines the review text
     * wraps to.
     */
    private val mWidth: Int//动态文本可显示宽度
    /**
     * Guards the listener so prepare runs once per visible stretch; it is reset when the video
     * leaves view and on detach.
     */
    var videoPlaying = false
    private var firstVideo: String? = null

    /**
     * Both bindings stay null until their stub is inflated, and onDetachedFromWindow sets them
     * back to null.
     */
    private var videoBinding: CommentVideoLayoutBinding? = null
    private var imageBinding: CommentMediaImageLayoutBinding? = null
    /**
     * Keeps the inflated video root so onAttachedToWindow can rebuild videoBinding after detach
     * has cleared it.
     */
    private var videoView: View? = null

    init {
        screenWith = CommonAppUtils.getDeviceWith(getContext())
        binding = GoodsCommentViewLayoutBinding.bind(
            LayoutInflater.from(getContext()).inflate(
                R.layout.goods_comment_view_layout,
                this,
                true
            )
        )
        mWidth =
            CommonAppUtils.getDeviceWith(getContext()) - CommonAppUtils.dip2px(getContext(), 24f)
        // This listener runs inside the stub's inflate() in handleMediaView, so videoBinding
        // exists before handVideoWhRatio reads it.
        binding.mediaVideoLayout.setOnInflateListener { _: ViewStub?, inflated: View? ->
            videoBinding = CommentVideoLayoutBinding.bind(inflated!!)
            videoView = inflated
            videoBinding?.videoLayout?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
        binding.mediaImageLayout.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            imageBinding = CommentMediaImageLayoutBinding.bind(inflated!!)
        }

        // Tapping the media area sends the same event and opens the same route as tapping an image
        // in CommentImageAdapter.
        clickNoMultiple(this, binding.mediaLayout) {
            DYAgentUtils.sendData(mContext, "sppj_sppjxq_ck") {
                it.put("feedId", feedDto?.id)
                it.put("source", "5")
                it["goodsId"] = feedDto?.goodsId
                it["specName"] = feedDto?.goodsSpec
                it["productId"] = feedDto?.productId
            }
            ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                .withSerializable("feed_dto", feedDto)
                .withString("feedId", feedDto?.id)
                .withString("fromSource", "8")
                .navigation()
        }
    }

    ///判断一个视图是否正在被显示出来
    private fun getVisibilityPercents(view: View?): Int {
        // A missing view counts as 0 percent visible, which makes the listener pause playback.
        if (view == null) {
            return 0
        }
        var percents = 100
        val rect = Rect()
        // A view without a parent counts as hidden; getLocalVisibleRect returns false when the
        // view is completely clipped.
        val isVisible = if (view.parent != null) {
            view.getLocalVisibleRect(rect)
        } else {
            false
        }
        LogUtil.output("getGlobalVisibleRect: $rect")
        if (isVisible) {
            val height = view.height
            // Top clipped: height 400 with rect.top 100 leaves 300 visible, giving 75. Bottom
            // clipped: rect.bottom 200 gives 50. A view clipped on neither edge counts as 100.
            percents = if (viewIsPartiallyHiddenTop(rect)) {
                //出现在Item上边
                val visibleHeight = height - rect.top
                visibleHeight * 100 / height
            } else if (viewIsPartiallyHiddenBottom(rect, height)) {
                //出现在Item下边
                val visibleHeight = rect.bottom
                visibleHeight * 100 / height
            } else {
                //在Item内
                100
            }
        } else {
            percents = 0
        }
        return percents
    }


    ///处理视频显示比例
    private fun handVideoWhRatio(videoBean: VideoBean?) {
        val screenWith = CommonAppUtils.getDeviceWith(context)
        // With no playInfo, the binding's root is hidden, so the card shows nothing.
        if (videoBean?.playInfo.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            // The cast requires the video stub to be inflated already and videoLayout to sit in a
            // FrameLayout.
            val params = videoBinding?.videoLayout?.layoutParams as FrameLayout.LayoutParams
            // On a 1080px screen, landscape or square video (whRatio ≥ 1) gets 481×318, and
            // portrait gets 319×481, so the two shapes swap their sides.
            if (videoBean?.playInfo?.get(0)?.whRatio!! >= 1f) {
                videoWidth = (screenWith * 0.446).toInt()
                videoHeight = (videoWidth * 0.662).toInt()
            } else {
                videoWidth = (screenWith * 0.296).toInt()
                videoHeight = (videoWidth * 1.509).toInt()
            }
            params.width = videoWidth
            params.height = videoHeight
            videoBinding?.videoLayout?.layoutParams = params
            // Only loads the source; playback starts later, when the listener calls prepare().
            videoBinding?.feedVideo?.prepareSource(videoBean, videoWidth, videoHeight)
            videoBinding?.feedVideo?.prepare()
        }
    }

    ///处理视频图片
    private fun handleMediaView(type: Int, medias: List<Media>) {
        // Video mode uses only the first media entry; inflating the stub fires the listener set in
        // init.
        if (type == 2) {
            binding.mediaLayout.visibility = View.VISIBLE
            binding.root.findViewById<ViewStub>(R.id.media_video_layout).inflate()
            handVideoWhRatio(medias[0].video)
        } else {
            binding.mediaLayout.visibility = View.VISIBLE
            binding.root.findViewById<ViewStub>(R.id.media_image_layout).inflate()
            // Each Media becomes a FeedImageBean with id 0, and a missing image gives a null url
            // and size.
            val feedImgList = mutableListOf<FeedImageBean>()
            medias.forEach {
                feedImgList.add(
                    FeedImageBean(
                        0L,
                        it.image?.url,
                        it.image?.height,
                        it.image?.width
                    )
                )
            }
            initImageRecycleView(feedImgList)
        }
    }

    ///初始化多个图片动态
    private fun initImageRecycleView(feedImgList: List<FeedImageBean>) {
        val imageAdapter = CommentImageAdapter(mContext).apply {
            mOnClickListener = {
                DYAgentUtils.sendData(mContext, "sppj_sppjxq_ck") {
                    it.put("feedId", feedDto?.id)
                    it.put("source", "5")
                    it["goodsId"] = feedDto?.goodsId
                    it["specName"] = feedDto?.goodsSpec
                    it["productId"] = feedDto?.productId
                }
                ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                    .withSerializable("feed_dto", feedDto)
                    .withString("feedId", feedDto?.id)
                    .withString("fromSource", "8")
                    .navigation()
            }
        }
        imageBinding?.imageRecycleView?.adapter = imageAdapter
        imageBinding?.imageRecycleView?.isFocusable = false
        val dividerDecoration: FeedImageDecoration?
        var halfWidth: Int //单个图片显示宽度
        var halfHeight: Int//单个图片显示高度
        // With two or more images, the grid has 3 columns and 5dp spacing, and each cell is
        // square. On a 1080px screen at density 3, each side is (1080 − 126) / 3 = 318.
        if (feedImgList.size >= 2) {
            dividerDecoration = FeedImageDecoration(3, CommonAppUtils.dip2px(mContext, 5f))
            imageBinding?.imageRecycleView?.layoutManager = GridLayoutManager(context, 3)
            halfWidth = (screenWith - CommonAppUtils.dip2px(mContext, 42f)) / 3
            halfHeight = halfWidth
        } else if (feedImgList.size == 1) {
            dividerDecoration = null
            imageBinding?.imageRecycleView?.layoutManager = LinearLayoutManager(context)
            halfWidth = screenWith - CommonAppUtils.dip2px(context, 32f)
            halfHeight = 0
            if (feedImgList[0].width != null && feedImgList[0].height != null) {
                if (feedImgList[0].width!! >= feedImgList[0].height!!) {
                    halfWidth = (screenWith * 0.447).toInt()
                    halfHeight = (halfWidth * 0.663).toInt()
                } else {
                    halfWidth = (screenWith * 0.296).toInt()
                    halfHeight = (halfWidth * 1.509).toInt()
                }
            }
        } else {
            dividerDecoration = null
            halfWidth = 0
            halfHeight = 0
        }
        if (dividerDecoration != null) {
            imageBinding?.imageRecycleView?.addItemDecoration(dividerDecoration)
        }
        imageAdapter.setImageList(feedImgList, halfWidth, halfHeight)
    }

    ////判断显示多少行，决定是否展示全文
    private fun setContent(content: String?) {
        // The limit is lifted before measuring so the line count reflects the whole text. It is
        // then clamped back to 5 lines, and the label shows only when more than 5 lines were
        // counted.
        binding.feedContent.maxLines = Int.MAX_VALUE
        if (TextViewLinesUtils.getTextViewLines(
                binding.feedContent,
                content,
                mWidth
            ) > 5
        ) {
            binding.contentMore.visibility = View.VISIBLE
        } else {
            binding.contentMore.visibility = View.GONE
        }
        binding.feedContent.maxLines = 5
        binding.contentMore.text = "全文"
        binding.feedContent.text = content
    }


    /**
     * The bottom is clipped when the visible rect ends inside the view's height.
     */
    private fun viewIsPartiallyHiddenBottom(rect: Rect, height: Int): Boolean {
        return rect.bottom > 0 && rect.bottom < height
    }


    /**
     * A positive rect.top means rows above the visible part are clipped.
     */
    private fun viewIsPartiallyHiddenTop(rect: Rect): Boolean {
        return rect.top > 0
    }

    /**
     * Text and avatar are filled first, then the media. Media are skipped entirely when medias is
     * null, so no stub is inflated.
     */
    fun bindCommentData(feedDto: FeedDto) {
        this.feedDto = feedDto
        var name = feedDto.userDto?.userName ?: ""
        name = MomentUtils.getGoodsCommentUserName(name)
        binding.userName.text = name
        GlideApp.with(context).load(feedDto.userDto?.thumb).transform(CircleCrop())
            .placeholder(R.mipmap.e0_head)
            .error(R.mipmap.e0_head).into(binding.userHeadIcon)
        val publishtime = TimeUtil.timeAgoInt(feedDto.publishTime)
        // Relative time and province name are joined with no separator.
        binding.publishTime.text = String.format(publishtime + "${feedDto.provinceName}")
        setContent(feedDto.content)
        feedDto.medias?.let {
            handleMediaView(feedDto.mediasType, it)
        }
    }

    /**
     * detach cleared videoBinding, so it is rebuilt from the kept view. The listener is removed
     * before it is added so it is never registered twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        videoView?.let {
            videoBinding = CommentVideoLayoutBinding.bind(it)
            videoBinding?.videoLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            videoBinding?.videoLayout?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Pauses playback and removes the layout listener so it stops driving playback after detach.
     * Both bindings are dropped.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlayForPausePlay()
        // Clearing the flag lets playback start again once the view is reattached and visible.
        videoPlaying = false
        videoBinding?.videoLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(listener);
        videoBinding = null
        imageBinding = null
    }

    /**
     * Public so a host can pause this card; it does nothing while videoBinding is null.
     */
    fun stopPlayForPausePlay() {
        videoBinding?.feedVideo?.pausePlay()
    }

    /**
     * 开始播放视频
     */
    private fun prepare() {
        // The "show_video_auto" preference defaults to true, so the auto-play notice appears once
        // for a video with an id. The flag is then stored as false, and this requires mContext to
        // be a FragmentActivity.
        val isShowTs = SPUtils.getBoolean(mContext, "show_video_auto", true)
        LogUtil.output("开始播放新视频" + isShowTs)
        if (isShowTs) {
            if (!TextUtils.isEmpty(videoBinding?.feedVideo?.video?.videoId)) {
                val responseSign = VideoAutoPlayDialog()
                responseSign.show((mContext as FragmentActivity).supportFragmentManager, "VideoAutoPlayDialog")
                SPUtils.putBoolean(mContext, "show_video_auto", false)
            }
        }
        LogUtil.output("开始播放新视频")
        // Playback resumes whether or not the notice was shown.
        videoBinding?.feedVideo?.resumePlay()
    }


    /**
     * Runs on every global layout of videoLayout's tree, and acts only for bound video feeds
     * (mediasType 2).
     */
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        if (feedDto != null && feedDto?.mediasType == 2) {
            val visibilityPercents = getVisibilityPercents(videoBinding?.videoLayout)
            if (visibilityPercents > 60) {
                //如果当前没有播放 那么播放
                if (!videoPlaying) {
                    prepare()
                    callBackStart?.invoke(true, feedDto?.id ?: "")
                    videoPlaying = true
                }
            } else {
                //超出屏幕停止播放
                callBackStart?.invoke(false, feedDto?.id ?: "")
                videoPlaying = false
                stopPlayForPausePlay()
            }
        }
    }
}
