/*
 * Shows a feed list of topic, video and image entries in a RecyclerView, or a single placeholder
 * row whose layout depends on `type` when the list is null or empty. `getItemViewType` picks the
 * row kind, `onCreateViewHolder` builds the matching custom view, and binding goes through
 * `setItemData` and then `bindFeedData`. Video rows are prepared when attached and stopped when
 * detached. A state listener records the playing position so `setPlayStatus` can pause it and
 * later resume it. Delete callbacks from rows go through `handleDeleteFeed`, which edits `mList`
 * and notifies the XRecyclerView with a "feed" payload.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.InfoCode
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.DeletedResult
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.PlayInfo
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.customview.ImageFeedView
import com.zaldenor.dy_module_teamoments.customview.TopicView
import com.zaldenor.dy_module_teamoments.customview.VideoAutoPlayDialog
import com.zaldenor.dy_module_teamoments.customview.VideoFeedsView
import com.zaldenor.dy_module_teamoments.utils.FeedScrollListener
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

open class FeedsAdapter(
    var context: Context,
    var mList: ArrayList<TeaSquareResult>? = null,
    var type: Int = 0,
    var owner: ViewModelStoreOwner? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent on the first `onCreateViewHolder` call; `handleDeleteFeed` and the
     * scroll listener rely on it.
     */
    var recycleView: RecyclerView? = null

    /**
     * The first video feed in the list, used by `onViewAttachedToWindow` to show the auto-play
     * dialog once.
     */
    private var firstVideo: FeedDto? = null

    init {
        // Only full changes and inserts refresh `firstVideo`; removals and range changes leave it
        // as it was.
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

    /**
     * 获取第一个视频
     */

    private fun fetchFirsVideo() {
        // Once the preference is cleared, `firstVideo` is no longer recomputed and keeps its last
        // value.
        if (SPUtils.getBoolean(context, "show_video_auto", true)) {
            // Picks the earliest entry whose feed has mediasType 2 (the same value as TYPE_VIDEO),
            // or null if there is none.
            firstVideo = mList?.find {
                it.feedDto?.mediasType == 2
            }?.feedDto
        }
    }

    /**
     * These values are compared both with `TeaSquareResult.type` (topic) and with
     * `feedDto.mediasType` (video), so the two fields share one numbering.
     */
    var TYPE_EMPTY = 0
        private set

    val TYPE_IMAGE = 1

    val TYPE_VIDEO = 2

    val TYPE_TOPIC = 3

    var keyWord: String? = null

    /**
     * Data index of the video whose player last reported state 3; it stays -1 until that happens.
     */
    private var videoPlaying = -1

    /**
     * Data index saved by `setPlayStatus(false)` so a later `setPlayStatus(true)` knows which row
     * to resume.
     */
    private var resumePlay = -1

    /**
     * Topic rows bind topic data and never call `function`; only video feeds pass their view and
     * video to it.
     */
    private fun setItemData(
        holder: RecyclerView.ViewHolder,
        i: Int,
        function: (VideoFeedsView, VideoBean?) -> Unit
    ) {
        if (mList!![i].type == TYPE_TOPIC) {
            //话题信息
            val topicView = holder.itemView as TopicView
            // A topic row with a null topicDto is left showing whatever it held before.
            mList?.get(i)?.topicDto?.let { topicView.setFeedsTopicInInfo(it) }
        } else {
            //视频或图文
            bindFeedData(holder, i) { feedItemView, video ->
                function(
                    feedItemView,
                    video
                )
            }
        }
    }

    /**
     * Adds the header count to map a data index to the XRecyclerView position; for example, index
     * 2 with one header looks up position 3.
     */
    private fun setVideoPlay(view: XRecyclerView, i: Int) {
        //绑定视频 播放
        val viewHolder: RecyclerView.ViewHolder? =
            view.findViewHolderForAdapterPosition(i + view.headers_includingRefreshCount)
        // A null holder, for an off-screen row, or a non-video holder makes this do nothing.
        if (viewHolder is VideoFeedViewHolder) {
            (viewHolder.itemView as VideoFeedsView).resumePlay()
        }
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    fun bindFeedData(
        holder: RecyclerView.ViewHolder,
        i: Int,
        block: (VideoFeedsView, VideoBean?) -> Unit
    ) {
        // A null feedDto leaves the row unbound.
        val feedDto = mList?.get(i)?.feedDto
        if (feedDto != null) {
            if (feedDto.mediasType == TYPE_VIDEO) {
                //视频
                val videoFeedsView = holder.itemView as VideoFeedsView
                videoFeedsView.setFeedItemData(i, feedDto, type, keyWord)
                //视频播放进度
                videoFeedsView.onVideoInfoListener = {
                    if (it.code == InfoCode.CurrentPosition) {
                        // Only the first PlayInfo of the first media gets the current position; a
                        // missing link in the chain skips the update.
                        val playInfo: PlayInfo? = feedDto.medias?.get(0)?.video?.playInfo?.get(0)
                        playInfo?.progress = it.extraValue
                    }
                }
                //记录正在播放的位置
                videoFeedsView.onPlayerStateListener = {
                    if (it == 3) {
                        // Player states other than 3 are ignored, and this listener never resets
                        // `videoPlaying`.
                        videoPlaying = i
                    }
                }
                val video: VideoBean? = feedDto.medias?.get(0)?.video
                // A full bind passes a block that calls `setVideo`, while the "feed" payload bind
                // passes an empty block, so the video source is not set again.
                block(videoFeedsView, video)
            } else {
                //图文
                //静态图片
                val feedItemView = holder.itemView as ImageFeedView
                feedItemView.setFeedItemData(i, feedDto, type, keyWord)
                feedItemView.setImageData()
            }
        }
    }

    override fun getItemCount(): Int {
        val size = if (mList == null) 0 else mList?.size!!
        // Null or empty lists still report one item, so the single placeholder row appears.
        if (size <= 0) {
            return 1
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        // Matches the one-item count above, so position 0 becomes the empty placeholder.
        return if (mList == null || mList?.size == 0) {
            TYPE_EMPTY
        } else {
            // The topic check comes first; a non-topic entry with a null feedDto falls through to
            // TYPE_IMAGE and is then skipped by `bindFeedData`.
            if (mList!![position].type == TYPE_TOPIC) {
                TYPE_TOPIC
            } else {
                val feedDto = mList!![position].feedDto
                if (feedDto != null && feedDto.mediasType == TYPE_VIDEO) {
                    TYPE_VIDEO
                } else {
                    TYPE_IMAGE
                }
            }
        }

    }


    open fun handleDeleteFeed(it: DeletedResult) {
        // A delete is applied only when the view is an XRecyclerView, while a forbid is applied
        // whatever the view is; the toast is shown only for deletes.
        if ((it.isDelete && recycleView is XRecyclerView) || it.isForbid) {
            if (it.isForbid.not())
                ToastUtil.toastShow(context, "删除成功")
            mList?.removeAt(it.position)
            (recycleView as XRecyclerView).notifyItemRemoved(mList, it.position, "feed")
            if (mList != null && mList?.size == 0) {
                (recycleView as XRecyclerView).setHideNoMoreTxt(true)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload is handled on its own, so a list holding "feed" and another value rebinds
        // the row twice.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
        } else {
            for (any in payloads) {
                if (any is String && any == "feed") {
                    setItemData(holder, i) { _, _ -> }
                } else {
                    onBindViewHolder(holder, i)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the first created holder captures the parent, so the FeedScrollListener is added
        // once.
        if (recycleView == null && parent is RecyclerView) {
            recycleView = (parent as RecyclerView).apply {
                addOnScrollListener(FeedScrollListener())
            }
        }
        val holder: RecyclerView.ViewHolder = if (viewType == TYPE_EMPTY) {
            // Chooses the placeholder layout by list `type`; 3 and 5 share a layout, as do 6 and
            // any unlisted value.
            when (type) {
                20 -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_feeds_4_search_feed_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
                1 -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_feed_4_personl_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
                2 -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_feed_4_topic_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
                3 -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_follow_feed_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
                4 -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_feed_4_collect_feed_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
                5 -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_follow_feed_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
                6 -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_feeds_list_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
                7 -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_feed_4_my_publish_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
                else -> {
                    val emptyView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.empty_feeds_list_layout,
                            parent,
                            false
                        )
                    EmptyViewHolder(emptyView)
                }
            }


        } else if (viewType == TYPE_TOPIC) {
            val view = TopicView(context)
            TopicViewHolder(view)
        } else if (viewType == TYPE_VIDEO) {
            // Video and image views receive the adapter's `type` and `owner`, and topic views
            // receive neither.
            val feedView = VideoFeedsView(context, type, owner)
            VideoFeedViewHolder(feedView)
        } else {
            //图文
            //静态图片
            val feedView = ImageFeedView(context, type, owner)
            FeedViewHolder(feedView)
        }
        return holder
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach of a video row, so scrolling a row back into view prepares it
        // again.
        if (holder is VideoFeedViewHolder) {
            val feedView: VideoFeedsView = holder.itemView as VideoFeedsView
            if (SPUtils.getBoolean(context, "show_video_auto", true)) {
                // Compares by video id, so the dialog appears when the row holding the first video
                // of the list attaches.
                if (feedView.getVideo()?.videoId == firstVideo?.medias?.get(0)?.video?.videoId) {
                    val videoAutoPlayDialog = VideoAutoPlayDialog()
                    // This cast requires `context` to be a FragmentActivity.
                    val activity = context as FragmentActivity
                    videoAutoPlayDialog.show(activity.supportFragmentManager, "VideoAutoPlayDialog")
                    // Clearing the preference keeps the dialog from showing again and stops
                    // `fetchFirsVideo` from updating `firstVideo`.
                    SPUtils.putBoolean(context, "show_video_auto", false)
                }
            }
            LogUtil.output("开始播放新视频")
            feedView.videoBinding.feedVideo.prepare()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoFeedViewHolder) {
            val feedView: VideoFeedsView = holder.itemView as VideoFeedsView
            // Every detach stops playback, so a row scrolled away does not keep playing.
            feedView.stopPlayForPausePlay()
            LogUtil.output("暂停播放新视频")
        }
    }

    inner class FeedViewHolder(itemView: ImageFeedView) : RecyclerView.ViewHolder(itemView) {

        /**
         * Gives the row full width with its own height and sends its delete callback to
         * `handleDeleteFeed`, which subclasses may override.
         */
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            itemView.onDeleteFeedCallBack = {
                handleDeleteFeed(it)
            }
        }

    }

    inner class VideoFeedViewHolder(itemView: VideoFeedsView) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            itemView.onDeleteFeedCallBack = {
                handleDeleteFeed(it)
            }
        }

    }

    /**
     * Topic rows get the same layout params but have no delete callback.
     */
    inner class TopicViewHolder(itemView: TopicView) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

    }

    /**
     * @param type  true 恢复播放
     * 暂停播放
     */
    fun setPlayStatus(recyclerView: XRecyclerView, type: Boolean) {
        // Looks up the row of the last playing video; when `videoPlaying` is still -1 the lookup
        // uses -1 plus the header count.
        val viewHolder: RecyclerView.ViewHolder? =
            recyclerView.findViewHolderForAdapterPosition(
                videoPlaying + (recyclerView.headers_includingRefreshCount)
            )
        // Nothing happens unless that row is an on-screen video row. For example, pausing while
        // index 4 plays sets `resumePlay` to 4, and resuming looks up 4 plus the header count.
        if (viewHolder is VideoFeedViewHolder) {
            val feedView: VideoFeedsView = viewHolder.itemView as VideoFeedsView
            if (type) {
                // Resume targets `resumePlay`, not `videoPlaying`, so it acts on the row saved by
                // the last pause.
                setVideoPlay(recyclerView, resumePlay)
            } else {
                feedView.pausePlay()
                resumePlay = videoPlaying
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty placeholder needs no data, so nothing is bound for it.
        if (mList == null || mList!!.isEmpty()) {
            return
        } else {
            setItemData(holder, position) { view, video ->
                view.setVideo(video)
            }
        }
    }


}
