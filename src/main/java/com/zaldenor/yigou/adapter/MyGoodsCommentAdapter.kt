/*
 * Shows a user's own goods reviews as a list, or a single empty-state row when there are none.
 * Each review row binds product info, a star rating with a text label, body text capped at five
 * lines, and either an image grid or one sized video. Tapping the row or its media opens a detail
 * page through ARouter. A data observer records the first video review while the "show_video_auto"
 * preference is true, and attach and detach callbacks start and stop row videos. The first time
 * that recorded video's row is attached, a one-time auto-play dialog is shown and the preference
 * is cleared.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.zaldenor.dy_module_teamoments.bean.Media
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.customview.FeedImageDecoration
import com.zaldenor.dy_module_teamoments.customview.VideoAutoPlayDialog
import com.zaldenor.dy_module_teamoments.utils.FeedScrollListener
import com.zaldenor.dy_module_teamoments.utils.TextViewLinesUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ItemMyGoodsCommentLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils

class MyGoodsCommentAdapter(var mContext: Context, var mList: ArrayList<FeedDto>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * First review whose mediasType is 2, set by fetchFirsVideo; onViewAttachedToWindow compares
     * row videos against its first media's video id to decide when to show the auto-play dialog.
     */
    private var firstVideo: FeedDto? = null
    val TYPE_COMMENT = 1
    val TYPE_EMPTY = 0
    var recycleView: RecyclerView? = null
    /**
     * Text width used to measure review content: device width minus 32dp, computed once at
     * construction (e.g. 1080px minus 96px at 3x density gives 984px).
     */
    private val mWidth: Int = CommonAppUtils.getDeviceWith(mContext) - CommonAppUtils.dip2px(mContext, 32f)

    /**
     * 发布时间
     */
    fun getGroupName(groupPosition: Int): String {
        // Formats the review at groupPosition as a "yyyy-MM-dd" date; the position must be a valid
        // index into mList.
        return TimeUtil.getDateToString4LongTime(mList[groupPosition].publishTime, "yyyy-MM-dd")
    }

    init {
        // Re-scans for the first video review on full changes and on insertions, so firstVideo
        // follows data loaded or appended after construction.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                fetchFirsVideo()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                 fetchFirsVideo()
            }
        })
    }

    override fun getItemViewType(position: Int): Int {
        // A non-empty list makes every position a review row; an empty list yields the empty-state
        // type for the single row that getItemCount reports.
        if (mList != null && mList?.size!! != 0) {
            return TYPE_COMMENT
        }
        return TYPE_EMPTY
    }

    override fun getItemCount(): Int {
        val size = if (mList != null) mList?.size!! else 0
        // An empty list still reports one item so the empty-state layout is shown.
        return if (size <= 0) 1 else size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty-state row has nothing to bind, and it is not a MyViewHolder, so the cast below
        // would fail for it.
        if (mList == null || mList!!.isEmpty()) return
        val data = mList[position]
        holder as MyViewHolder
        // The bottom divider is shown only under the last review; the else branch resets it
        // because holders are reused.
        if (position == mList.size - 1) {
            holder.binding.bottomLine.visibility = View.VISIBLE
        } else {
            holder.binding.bottomLine.visibility = View.GONE
        }
        //赋值
        holder.binding.goodsName.text = data.goodsName
        holder.binding.goodsSpec.text = data.goodsSpec
        GlideApp.with(mContext!!)
            .load(data.goodsUrl)
            .placeholder(R.mipmap.goods_default_small)
            .error(R.mipmap.goods_default_small)
            .into(holder.binding.goodsIcon)

        //渲染评星级和文案
        var starRate = when (data.starRate) {
            1 -> "非常差"
            2 -> "差"
            3 -> "一般"
            4 -> "好"
            5 -> "非常好"
            else -> ""
        }

        // The sync flag text appears only when syncFlag is 1 and status is 30 together.
        holder.binding.syncFlagText.visibility =
                if (data.syncFlag == 1 && data.status == 30) View.VISIBLE else View.GONE
        holder.binding.ratingView.canEdit = false
        holder.binding.ratingView.setLightCount(data.starRate)
        holder.binding.commentText.text = starRate
        setContent(data.content, holder.binding)
        //图片
        val media: List<Media>? = data.medias
        // Resets root visibility, which handVideoWhRatio may have set to GONE on an earlier
        // binding of this recycled holder.
        holder.binding.root.visibility = View.VISIBLE
        if (media != null) {
            handleMediaView(data.mediasType, media, holder.binding, data)
        } else {
            holder.binding.mediaLayout.visibility = View.GONE
        }
        // A media tap on a video review opens the video detail page; any other review opens the
        // feed detail page after sending an analytics event.
        clickNoMultiple(holder.binding.mediaLayout) {
            if (data.mediasType == 2) {
                ARouter.getInstance()
                    .build("/dy_module_tea_moments/VideoFeedsDetailPage")
                    .withSerializable("video_feedDto", data)
                    .withString("fromSource", "8")
                    .navigation()
            } else {
                DYAgentUtils.sendData(mContext, "sppj_sppjxq_ck"){
                    it["feedId"] = data.id
                    it["source"] = "4"
                    it["goodsId"] = data.goodsId
                    it["specName"] = data.goodsSpec
                    it["productId"] = data.productId
                }

                ARouter.getInstance()
                    .build("/dy_module_tea_moments/FeedsDetailPage")
                    .withSerializable("feed_dto", data)
                    .withString("feedId", data.id)
                    .withString("fromSource", "8")
                    .navigation()
            }
        }
        // A tap anywhere else on the row always sends the analytics event and opens the feed
        // detail page, whatever the media type.
        clickNoMultiple(holder.binding.root) {
            DYAgentUtils.sendData(mContext, "sppj_sppjxq_ck"){
                it["feedId"] = data.id
                it["source"] = "4"
                it["goodsId"] = data.goodsId
                it["specName"] = data.goodsSpec
                it["productId"] = data.productId
            }
            ARouter.getInstance()
                .build("/dy_module_tea_moments/FeedsDetailPage")
                .withSerializable("feed_dto", data)
                .withString("feedId", data.id)
                .withString("fromSource", "8")
                .navigation()
        }
    }


    private fun setContent(m_content: String?, binding: ItemMyGoodsCommentLayoutBinding) {
        // Lifts the line cap before counting lines, so a cap of 5 left on a recycled view is not
        // in place during measuring; the cap is set back to 5 afterwards.
        binding.feedContent.maxLines= Int.MAX_VALUE
        val lines = TextViewLinesUtils.getTextViewLines(
            binding.feedContent,
            m_content,  mWidth
        )
        // The expand label is shown only when the measured text needs more than five lines at
        // mWidth.
        if (lines > 5) {
            binding.contentMore.visibility = View.VISIBLE
        } else {
            binding.contentMore.visibility = View.GONE
        }
        binding.feedContent.maxLines = 5
        binding.contentMore.text = "全文"
        binding.feedContent.text = m_content
    }

    /**
     * 处理多图片和视频
     */
    private fun handleMediaView(
        mediasType: Int,
        list: List<Media>,
        binding: ItemMyGoodsCommentLayoutBinding,
        feedDto: FeedDto,
    ) {
        // mediasType 2 means video here and in fetchFirsVideo; any other type is treated as
        // images, and only one of the two layouts stays visible.
        if (mediasType == 2) {
            binding.mediaLayout.visibility = View.VISIBLE
            binding.mediaVideoLayout.root.visibility = View.VISIBLE
            binding.mediaImageLayout.root.visibility = View.GONE
            // Only the first media item's video is used.
            handVideoWhRatio(list[0].video, binding)
        } else {
            binding.mediaLayout.visibility = View.VISIBLE
            binding.mediaImageLayout.root.visibility = View.VISIBLE
            binding.mediaVideoLayout.root.visibility = View.GONE
            val listImage = arrayListOf<FeedImageBean>()
            // Each Media becomes a FeedImageBean with id 0 and the image's url and size; a null
            // image leaves those fields null.
            for (i in list) {
                listImage.add(
                    FeedImageBean(
                        0L,
                        url = i.image?.url,
                        width = i.image?.width,
                        height = i.image?.height,
                    )
                )
            }
            initImageRecycleView(feedDto, listImage, binding)
        }
    }

    /**
     * 处理列表多图
     */
    private fun initImageRecycleView(
        feedDto: FeedDto,
        list: List<FeedImageBean>,
        binding: ItemMyGoodsCommentLayoutBinding
    ) {
        val width = CommonAppUtils.getDeviceWith(mContext)
        // A new image adapter is made on each bind; tapping an image opens the feed detail page
        // without sending the analytics event.
        var adapter = CommentImageAdapter(mContext)
        adapter.mOnClickListener = {
            ARouter.getInstance()
                .build("/dy_module_tea_moments/FeedsDetailPage")
                .withSerializable("feed_dto", feedDto)
                .withString("feedId", feedDto.id)
                .withString("fromSource", "8")
                .navigation()
        }
        binding.mediaImageLayout.imageRecycleView.adapter = adapter
        binding.mediaImageLayout.imageRecycleView.isFocusable = false
        var decoration: FeedImageDecoration? = null
        var itemWith = 0
        var itemHeight = 0
        // Two or more images use a 3-column grid of squares, e.g. (1080 - 126) / 3 = 318px when
        // 42dp is 126px.
        if (list.size >= 2) {   //两张及以上 每行显示三张
            decoration = FeedImageDecoration(3, CommonAppUtils.dip2px(mContext, 5f))
            binding.mediaImageLayout.imageRecycleView.layoutManager =
                GridLayoutManager(mContext, 3)
            itemWith = (width - CommonAppUtils.dip2px(mContext, 42f)) / 3
            itemHeight = itemWith
        } else if (list.size == 1) {  //单张图片的自适应

            binding.mediaImageLayout.imageRecycleView.layoutManager =
                LinearLayoutManager(mContext)
            itemWith = width - CommonAppUtils.dip2px(mContext, 32f)
            if (list[0].width != null && list[0].height != null) {
                // A landscape or square image at 1080px width gets 482x319 (1080*0.447 truncated,
                // then 482*0.663 truncated); a portrait image gets 319x481.
                if (list[0].width!! >= list[0].height!!) {
                    itemWith = (width * 0.447).toInt()
                    itemHeight = (itemWith * 0.663).toInt()
                } else {
                    itemWith = (width * 0.296).toInt()
                    itemHeight = (itemWith * 1.509).toInt()
                }
            }
        }
        if (decoration != null) {
            binding.mediaImageLayout.imageRecycleView.removeItemDecoration(decoration)
        }
        // The decoration is added only when the inner list has none, so rebinding a recycled row
        // does not stack spacing.
        if (decoration != null && binding.mediaImageLayout.imageRecycleView.itemDecorationCount == 0) {
            binding.mediaImageLayout.imageRecycleView.addItemDecoration(
                decoration!!
            )
        }
        // Hands the images and the computed cell size to the image adapter.
        adapter.setImageList(list, itemWith, itemHeight)
    }

    private fun handVideoWhRatio(bean: VideoBean?, binding: ItemMyGoodsCommentLayoutBinding) {
        val width = CommonAppUtils.getDeviceWith(mContext)
        // A video with no play info hides the whole review row.
        if (!bean?.playInfo.isNullOrEmpty()) {
            binding.root.visibility = View.VISIBLE
            val params = binding.mediaVideoLayout.videoLayout.layoutParams
            val param = params as FrameLayout.LayoutParams
            var videoWidth = 0
            var videoHeight = 0
            // Uses the same sizes as single images. A whRatio of 1 or more counts as landscape
            // (482x319 at 1080px); a lower ratio counts as portrait (319x481).
            if (bean?.playInfo?.get(0)?.whRatio!! >= 1f) {//横屏视频
                videoWidth = (width * 0.447).toInt()
                videoHeight = (videoWidth * 0.663).toInt()
            } else {//竖屏视频
                videoWidth = (width * 0.296).toInt()
                videoHeight = (videoWidth * 1.509).toInt()
            }
            param.width = videoWidth
            param.height = videoHeight
            binding.mediaVideoLayout.videoLayout.layoutParams = param
            // The player gets the same size as its container so the video fits the resized frame.
            binding.mediaVideoLayout.feedVideo.prepareSource(bean, videoWidth, videoHeight)
        } else {
            binding.root.visibility = View.GONE
        }
    }

    //创建内部类，对应listView的Item布局
    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var binding = ItemMyGoodsCommentLayoutBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent passed here is the list itself; it is captured on the first call so the
        // scroll listener is added only once.
        if (recycleView == null) {
            if (parent is RecyclerView) {
                (parent as RecyclerView).let {
                    recycleView = it
                }
                recycleView?.addOnScrollListener(FeedScrollListener())
            }
        }
        val holder: RecyclerView.ViewHolder =
            if (viewType == TYPE_COMMENT) {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_my_goods_comment_layout, parent, false)
                MyViewHolder(view)
            } else if (viewType == TYPE_EMPTY) {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.empty_goods_comment_layout, parent, false)
                EmptyViewHolder(view)
            } else {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.empty_collect_article_layout, parent, false)
                EmptyViewHolder(view)
            }
        return holder
    }

    /**
     * 开启自动播放提示时，记录列表中第一条视频动态
     */
    private fun fetchFirsVideo() {
        // Runs only while the auto-play prompt has not been shown; once the preference is false,
        // firstVideo keeps its last value.
        val is1stVideo = SPUtils.getBoolean(mContext, "show_video_auto", true)
        if (is1stVideo) {
            val findFirst = mList?.find {
                it.mediasType == 2
            }
            firstVideo = findFirst
        }
    }


    inner class EmptyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        /**
         * Acts only on review rows whose video layout is showing, so image and empty rows never
         * prepare a player.
         */
        if (holder is MyViewHolder && holder.binding.mediaLayout.visibility == View.VISIBLE
            && holder.binding.mediaVideoLayout.root.visibility == View.VISIBLE) {
            val feedVideo = holder.binding.mediaVideoLayout.feedVideo
            if (SPUtils.getBoolean(mContext, "show_video_auto", true)){
                if (!TextUtils.isEmpty(feedVideo.video?.videoId)) {
                    val currentVideo = feedVideo.video?.videoId
                    val firstVideoId = firstVideo?.medias?.get(0)?.video?.videoId
                    // Shows the dialog when the attached row plays the recorded first video, then
                    // clears the preference so it never shows again. The cast requires mContext to
                    // be a FragmentActivity.
                    if(currentVideo==firstVideoId){
                        VideoAutoPlayDialog().show((mContext as FragmentActivity).supportFragmentManager, "VideoAutoPlayDialog")
                        SPUtils.putBoolean(mContext, "show_video_auto", false)
                    }
                }
            }
            LogUtil.output("开始播放新视频")
            // Every video row that comes on screen is prepared, whether or not the dialog was
            // shown.
            feedVideo.prepare()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MyViewHolder) {
            // Stops the row's video whenever it leaves the window, which balances the prepare call
            // made on attach.
            holder.binding.mediaVideoLayout.feedVideo.stopPlayForPausePlay()
            LogUtil.output("暂停播放新视频")
        }
    }

}
