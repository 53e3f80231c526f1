/*
 * Adapts a list of feed entries into a RecyclerView, showing a single empty-state row, an image
 * row or a video row chosen by mediasType. Video rows are prepared when attached and stopped when
 * detached. A player-state listener records the last position that started playing, so
 * setPlayStatus can pause that row and later resume it. A data observer finds the first video
 * entry again after full changes and inserts. The first time that video's row attaches while the
 * "show_video_auto" preference is true, an auto-play dialog appears once. Delete callbacks from
 * the item views go to handleDeleteFeed, which works through the XRecyclerView host.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.DeletedResult
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.customview.ImageFeedView
import com.zaldenor.dy_module_teamoments.customview.VideoAutoPlayDialog
import com.zaldenor.dy_module_teamoments.customview.VideoFeedsView
import com.zaldenor.dy_module_teamoments.utils.FeedScrollListener
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

class CommentFeedsAdapter(
    var context: Context,
    var mList: ArrayList<FeedDto>?= null,
    var type: Int = 0,
    private var owner: ViewModelStoreOwner? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //视频自动播放
    private var videoPlaying = -1
    /**
     * Position saved when setPlayStatus pauses playback, and the target of the next resume; it
     * stays -1 until the first pause.
     */
    private var resumePlay = -1
    private var TYPE_EMPTY = 0
    private val TYPE_IMAGE = 1
    private val TYPE_VIDEO = 2
    /**
     * Captured from the first onCreateViewHolder whose parent is a RecyclerView, so it is null
     * until a holder has been created.
     */
    var recycleView: RecyclerView?= null
    /**
     * The first entry with mediasType 2; it is refreshed only while the auto-play preference is
     * true.
     */
    private var firstVideo: FeedDto? = null
    init {
        // Only full changes and range inserts refresh firstVideo; removals and item changes leave
        // it as it was.
        registerAdapterDataObserver(object : AdapterDataObserver(){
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
     * An empty or null list still reports one item for the empty-state row: size 0 gives 1, size 3
     * gives 3.
     */
    override fun getItemCount(): Int {
        val size = mList?.size?: 0
        return if(size<=0) 1 else size
    }
    override fun getItemViewType(position: Int): Int {
        // Matches getItemCount: with no data, position 0 is the empty row; otherwise mediasType 2
        // means video and any other value means image.
        return if(mList.isNullOrEmpty())
            TYPE_EMPTY
        else {
            val item = mList!![position]
            if(item.mediasType == 2) TYPE_VIDEO else TYPE_IMAGE
        }
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // The scroll listener is added once, on the first holder creation.
        if(recycleView==null && viewGroup is RecyclerView){
            recycleView = viewGroup
            recycleView!!.addOnScrollListener(FeedScrollListener())
        }
        if(viewType == TYPE_EMPTY){
            val view = LayoutInflater.from(context).inflate(R.layout.empty_goods_comment_layout, viewGroup, false)
            holder = EmptyViewHolder(view)
        }else {
            holder = if (viewType == TYPE_VIDEO) VideoFeedViewHolder(VideoFeedsView(context, type, owner)) else
                FeedViewHolder(ImageFeedView(context, type, owner))
        }
        return holder
    }
    inner class FeedViewHolder(itemView: ImageFeedView): RecyclerView.ViewHolder(itemView){
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // Deleting from the row's own view goes to handleDeleteFeed with the row's
            // DeletedResult.
            itemView.onDeleteFeedCallBack = {
                handleDeleteFeed(it)
            }
        }
    }
    inner class EmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    inner class VideoFeedViewHolder(itemView: VideoFeedsView): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            itemView.onDeleteFeedCallBack = {
                handleDeleteFeed(it)
            }
        }
    }
    fun handleDeleteFeed(result: DeletedResult) {
        // && binds tighter than ||, so this reads (isDelete and the host is an XRecyclerView) or
        // isForbid; only a plain deletion shows the toast.
        if(result.isDelete&&recycleView is XRecyclerView || result.isForbid){
            if(!result.isForbid) {
                ToastUtil.toastShow(context, "删除成功")
            }
            // result.position indexes mList directly; the notify carries the "feed" payload so the
            // remaining rows take the partial bind path.
            mList?.removeAt(result.position)
            (recycleView as XRecyclerView).notifyItemRemoved(mList, result.position, "feed")
            // Once the last entry is gone, the no-more text is hidden.
            if(mList?.size==0) (recycleView as XRecyclerView).setHideNoMoreTxt(true)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A "feed" payload rebinds through bindFeedData without setting the video source again;
        // any other payload does a full bind, once per payload.
        if(payloads.isNullOrEmpty()){
            onBindViewHolder(holder, position)
        }else {
            payloads.forEach {
                if (it is String && it == "feed") {
                    bindFeedData(holder, position)
                } else {
                    onBindViewHolder(holder, position)
                }
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty-state row needs no binding.
        if (!mList.isNullOrEmpty()) {
            bindFeedData(holder, position){ view, video ->
                view.setVideo(video)
            }
        }
    }
    private fun bindFeedData(
        holder: RecyclerView.ViewHolder,
        position: Int,
        function: ((VideoFeedsView, VideoBean?) -> Unit)? = null
    ) {
        val item = mList?.get(position)
        if(item != null){
            // The view type came from the same mediasType check, so this cast matches the holder
            // that was created.
            if(item.mediasType == 2){
                (holder.itemView as VideoFeedsView).apply view@{
                    setFeedItemData(position, item, type)
                    // Stores the player's current position in the progress field of the first
                    // media's first play info.
                    onVideoInfoListener = {
                        if (it.code == InfoCode.CurrentPosition)
                            item.medias?.get(0)?.video?.playInfo?.get(0)?.apply {
                                progress = it.extraValue
                            }
                    }
                    // videoPlaying follows the last row whose player reported started, and
                    // setPlayStatus uses it.
                    onPlayerStateListener = {
                        if(it==IPlayer.started) videoPlaying = position
                    }
                    // Only a full bind passes this function, which hands the first media's video
                    // to setVideo.
                    if(function!=null){
                        function(this, item.medias?.get(0)?.video)
                    }
                }
            } else {
                (holder.itemView as ImageFeedView).apply view@{
                    setFeedItemData(position, item, type)
                    setImageData()
                }
            }
        }
    }
    private fun fetchFirsVideo() {
        // When the preference is false, firstVideo keeps its earlier value.
        if(SPUtils.getBoolean(context, "show_video_auto", true)) {
            firstVideo = mList?.find { it.mediasType == 2 }
        }
    }
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if(holder is VideoFeedViewHolder){
            val view = holder.itemView as VideoFeedsView
            // The preference is written false right after the dialog shows, so later attachments
            // skip it; context must be a FragmentActivity.
            if(SPUtils.getBoolean(context, "show_video_auto", true) &&
                    view.getVideo()?.videoId == firstVideo?.medias?.get(0)?.video?.videoId){
                val dialog = VideoAutoPlayDialog()
                dialog.show((context as FragmentActivity).supportFragmentManager, "VideoAutoPlayDialog")
                SPUtils.putBoolean(context, "show_video_auto", false)
            }
            LogUtil.output("开始播放新视频")
            // Every attached video row is prepared, whether or not the dialog was shown.
            view.videoBinding.feedVideo.prepare()
        }
    }
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if(holder is VideoFeedViewHolder){
            val view = holder.itemView as VideoFeedsView
            view.stopPlayForPausePlay()
            LogUtil.output("暂停播放新视频")
        }
    }
    fun setPlayStatus(recyclerView: XRecyclerView, play: Boolean) {
        val holder = recyclerView
            .findViewHolderForAdapterPosition(videoPlaying+recyclerView.headers_includingRefreshCount)
        if(holder is VideoFeedViewHolder){
            val view = holder.itemView as VideoFeedsView
            // Resuming targets resumePlay, the position saved by the last pause, rather than the
            // current videoPlaying.
            if(play) {
                setVideoPlay(recyclerView, resumePlay)
            } else {
                view.pausePlay()
                resumePlay = videoPlaying
            }
        }
    }
    private fun setVideoPlay(
        recyclerView: XRecyclerView,
        position: Int
    ) {
        // Same header offset as setPlayStatus; nothing happens unless a video row is found at that
        // position.
        val holder = recyclerView
            .findViewHolderForAdapterPosition(position+recyclerView.headers_includingRefreshCount)
        if(holder is VideoFeedViewHolder){
            val view = holder.itemView as VideoFeedsView
            view.resumePlay()
        }
    }
}
