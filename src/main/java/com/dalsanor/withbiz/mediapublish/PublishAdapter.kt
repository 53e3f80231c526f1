/*
 * Adapter for a publish screen's media list, which holds a video tile, image tiles and a trailing
 * add tile, and lays images out as a grid or a list depending on useGrid. Binding chooses the
 * holder by the item's type, and the setVideo* methods then restyle the last bound video holder as
 * an upload reports progress, fails or completes. An ItemTouchHelper lets list-mode images be
 * dragged to reorder them, and, when canDragDelete is set, dropped past deleteTopValue to delete
 * them. After any deletion resetMediaInofs renumbers the list and restores the add tile.
 */
package com.dalsanor.withbiz.mediapublish

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.ImageUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.lihang.ShadowLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.torvomex.utils.CommonAppUtils
import java.io.File
import java.util.Collections

// 媒体类型：0 视频，1 图片，3 添加按钮
class PublishAdapter(
    private val mDatas: ArrayList<MediaInfo>,
    internal var clickCallback: (Int, Boolean) -> Unit,
    internal var changeThumbCallback: (Int) -> Unit
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * The last video holder bound; the setVideo* methods act on it, so calling them before any
     * video row is bound throws because the property is still uninitialized.
     */
    private lateinit var videoHolder: VideoHolder
    /**
     * Set through setWHRatio; a value above 1 makes bind use the landscape video size.
     */
    private var whRatio: Float = 0f
    private lateinit var context: Context
    internal var isUPloading = false //是否在上传中
    /**
     * The height of the video tile in pixels; setVideoUploadProgress does nothing while it is
     * still 0.
     */
    private var totalHeight = 0
    /**
     * Pixels per percent of progress: a 510 px tile gives 5.1.
     */
    private var translateRatio = 0f
    /**
     * Index of the item being dragged, or -1 when no drag is in progress.
     */
    private var delPos = -1;
    var imgCorner = 0f
    /**
     * Screen threshold that recyclerView.bottom + dY must pass for the delete bar to open.
     */
    private var deleteTopValue = 0
    private var ll_delete: View? = null
    private var iv_delete: ImageView? = null
    private var mPosition: Int = 0
    private var tv_delete: TextView? = null
    /**
     * Adds downward dragging, lifts the dragged row and allows the drop to delete it.
     */
    var canDragDelete = false
    /**
     * Whether the current drag is past the delete threshold; it limits vibration to one per
     * crossing and gates deleteItemByDrag.
     */
    private var isOpen = false
    /**
     * Called in grid mode after a tap on a delete icon, with the index the item had when it was
     * bound.
     */
    var clickDeleteCallback:(Int) -> Unit= {

    }

    //判斷当前内容是否只能含有一个视频
    private fun contentIsVideo(): Boolean {
        return mDatas.size > 0 && mDatas[0].type == 0
    }

    fun setWHRatio(ratio: Float) {
        whRatio = ratio
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * The view type is the item's own type, so any value other than 1 or 3 is built and bound as a
     * video.
     */
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].type
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val mediaInfo = mDatas[index]
        val type = getItemViewType(index)
        when (type) {
            1, 3 -> {
                // useGrid must have the same value as when the holder was created, or the cast
                // below throws.
                if (useGrid) {
                    holder as ImageGridHolder
                    GlideLoadImg(context, holder.img, mediaInfo.filePath)
                    holder.isAddFlag = type == 3
                    if (type == 3) {
                        holder.iv_delete_item.visibility = View.INVISIBLE
                        holder.sl_add.visibility = View.VISIBLE
                        holder.img.visibility = View.GONE
                        // The add tile is not counted, so a list of three images plus the add tile
                        // shows 3/9.
                        holder.tv_img_count.setText("上传凭证（" + (itemCount - 1) + "/9）")
                    } else {
                        holder.iv_delete_item.visibility = View.VISIBLE
                        holder.sl_add.visibility = View.GONE
                        holder.img.visibility = View.VISIBLE
                    }
                    // Removes the item at the bound index; notifyItemRangeChanged rebinds the
                    // later rows so their captured indices move down by one before the next tap.
                    holder.iv_delete_item.clickNoMultiple {
                        mDatas.removeAt(index)
                        notifyItemRemoved(index)
                        notifyItemRangeChanged(index, mDatas.size - index)
                        resetMediaInofs()
                        clickDeleteCallback.invoke(index)
                    }
                } else {
                    holder as ImageHolder
                    // A content URI takes precedence over the plain file path.
                    if (mediaInfo.fileUri != null) {
                        ImageUtil.loadImageGifRadius(
                            context,
                            Uri.parse(mediaInfo.fileUri),
                            holder.img,
                            2
                        )
                    } else {
                        ImageUtil.loadImageGifRadius(context, mediaInfo.filePath, holder.img, 2)
                    }
                    holder.isAddFlag = type == 3
                    // A row hidden by a drag delete is shown again when it is reused.
                    holder.itemView.visibility = View.VISIBLE
                }
            }
            else -> {
                holder as VideoHolder
                videoHolder = holder
                val view = holder.itemView
                // Either the adapter-wide ratio or the item's own ratio above 1 gives a 256x170 dp
                // tile; otherwise the tile is 170x227 dp.
                if (whRatio > 1 || mediaInfo.whRatio > 1) {
                    view.layoutParams.height = CommonAppUtils.dip2px(view.context, 170f)
                    view.layoutParams.width = CommonAppUtils.dip2px(view.context, 256f)
                } else {
                    view.layoutParams.height = CommonAppUtils.dip2px(view.context, 227f)
                    view.layoutParams.width = CommonAppUtils.dip2px(view.context, 170f)
                }
                totalHeight = view.layoutParams.height
                translateRatio = totalHeight / 100f

                // 视频封面
                val picPath = mediaInfo.thumbnailPath
                ImageUtil.loadImageGif(context, picPath, holder.iv_video_thum)

                //封面点击事件
                holder.rl_select_thum.clickNoMultiple {
                    Log.e("PublishAdapter", "封面点击事件")
                    // While the error overlay shows, the tap asks for a retry (second argument
                    // true); otherwise it asks to change the cover of this index.
                    if (holder.ll_error_text.visibility == View.VISIBLE) {
                        Log.e("PublishAdapter", "重新上传点击事件")
                        clickCallback.invoke(holder.absoluteAdapterPosition, true)
                    } else {
                        changeThumbCallback.invoke(index)
                    }
                }

                // 视频处理（上传成功 上传失败 上传中）
                if (mediaInfo.videoUploadProgress == -2) {
                    setVideoUploadError()
                } else if (mediaInfo.videoId != null && mediaInfo.videoId.length > 0) {
                    setVideoCompleteViews()
                } else {
                    setVideoUploadingViews()
                }
            }
        }
        holder.itemView.clickNoMultiple {
            // Reads as (video and not uploading) or not a video, so a video can't be opened
            // mid-upload; only a video with its error overlay visible passes true.
            if (mediaInfo.type == 0 && !isUPloading || mediaInfo.type != 0) {
                clickCallback.invoke(holder.absoluteAdapterPosition,
                    if (mediaInfo.type == 0) {
                        (holder as VideoHolder).ll_error_text.visibility == View.VISIBLE
                    } else {
                        false
                    })
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Captured here for the later bind and getAddInfo calls, which throw if this method has
        // not run yet.
        context = parent.context
        val view: View
        if (useGrid) {
            return when (viewType) {
                1, 3 -> {
                    view = LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_media_publish_img_grid, parent,
                            false
                        )
                    ImageGridHolder(view)
                }
                else -> {
                    view = LayoutInflater.from(context)
                        .inflate(R.layout.item_media_publish_video, parent, false)
                    VideoHolder(view)
                }
            }
        } else {
            return when (viewType) {
                1, 3 -> {
                    view = LayoutInflater.from(context)
                        .inflate(R.layout.item_media_publish_img, parent, false)
                    ImageHolder(view)

                }
                else -> {
                    view = LayoutInflater.from(context)
                        .inflate(R.layout.item_media_publish_video, parent, false)
                    VideoHolder(view)
                }
            }
        }
    }

    fun setVideoCompleteViews() {
        videoHolder.view_upload_float.visibility = View.INVISIBLE
        videoHolder.ll_upload_text.visibility = View.INVISIBLE
        videoHolder.rl_select_thum.visibility = View.VISIBLE
        videoHolder.iv_play_video.visibility = View.VISIBLE
        videoHolder.tv_select_thumb.text = "选封面"
    }

    fun setVideoUploadError() {
        videoHolder.view_upload_float.visibility = View.INVISIBLE
        videoHolder.ll_upload_text.visibility = View.INVISIBLE
        videoHolder.iv_play_video.visibility = View.INVISIBLE
        videoHolder.rl_select_thum.visibility = View.VISIBLE
        videoHolder.view_error_float.visibility = View.VISIBLE
        videoHolder.ll_error_text.visibility = View.VISIBLE
        videoHolder.tv_select_thumb.text = "点击重试"
    }

    /**
     * At 100 or more the tile switches to its finished state and the overlay is reset to its
     * resting position; lower values go on as progress.
     */
    fun setVideoUploadProgress(progress: Int) {
        if (totalHeight == 0) return
        if (progress >= 100) {
            setUploadVisible(false, progress)
            videoHolder.view_upload_float.translationY = 0F
        } else {
            setUploadVisible(true, progress)
        }
    }

    fun setVideoUploadingViews() {
        videoHolder.view_upload_float.visibility = View.VISIBLE
        videoHolder.ll_upload_text.visibility = View.VISIBLE
        videoHolder.rl_select_thum.visibility = View.INVISIBLE
        videoHolder.iv_play_video.visibility = View.INVISIBLE
    }

    /**
     * Visibility is only changed when the uploading state flips, so repeated calls just move the
     * overlay and update the text; for example, 40% with a ratio of 5.1 moves the overlay up 204
     * px.
     */
    private fun setUploadVisible(uploading: Boolean, progress: Int) {
        if (isUPloading != uploading) {
            if (uploading) {
                videoHolder.view_upload_float.visibility = View.VISIBLE
                videoHolder.ll_upload_text.visibility = View.VISIBLE
                videoHolder.rl_select_thum.visibility = View.INVISIBLE
                videoHolder.iv_play_video.visibility = View.INVISIBLE
                videoHolder.view_error_float.visibility = View.INVISIBLE
                videoHolder.ll_error_text.visibility = View.INVISIBLE
            } else {
                videoHolder.view_upload_float.visibility = View.INVISIBLE
                videoHolder.ll_upload_text.visibility = View.INVISIBLE
                videoHolder.rl_select_thum.visibility = View.VISIBLE
                videoHolder.iv_play_video.visibility = View.VISIBLE
                videoHolder.tv_select_thumb.text = "选封面"
                videoHolder.tv_upload_progress.text = "0%"
            }
            isUPloading = uploading
        }
        if (isUPloading) {
            val h = progress * translateRatio
            videoHolder.view_upload_float.translationY = -h
            videoHolder.tv_upload_progress.text = "$progress%"
        }
    }

    /**
     * Builds the add tile: type 3, with the same android.resource URI for the publish_add mipmap
     * in both path fields.
     */
    fun getAddInfo(): MediaInfo {
        val mediaInfo = MediaInfo()
        mediaInfo.type = 3
        mediaInfo.filePath =
            "android.resource://" + AppUtils.getPackageInfo(context).packageName + "/mipmap/" + R.mipmap.publish_add
        mediaInfo.fileUri =
            "android.resource://" + AppUtils.getPackageInfo(context).packageName + "/mipmap/" + R.mipmap.publish_add
        return mediaInfo
    }

    /**
     * Each findViewById is asserted non-null, so a layout without one of these ids throws on
     * creation.
     */
    inner class VideoHolder(itemView: View) : ViewHolder(itemView) {
        val iv_video_thum: RoundedImageView = itemView.findViewById(R.id.iv_video_thum)!!
        val view_upload_float: View = itemView.findViewById(R.id.view_upload_float)!!
        val view_error_float: View = itemView.findViewById(R.id.view_error_float)!!
        val tv_upload_progress: TextView = itemView.findViewById(R.id.tv_upload_progress)!!
        val ll_upload_text: LinearLayout = itemView.findViewById(R.id.ll_upload_text)!!
        val ll_error_text: LinearLayout = itemView.findViewById(R.id.ll_error_text)!!
        val rl_select_thum: RelativeLayout = itemView.findViewById(R.id.rl_select_thum)!!
        val iv_play_video: ImageView = itemView.findViewById(R.id.iv_play_video)!!
        val tv_select_thumb: TextView = itemView.findViewById(R.id.tv_select_thumb)!!
        var isVideoFlag: Boolean = true
    }

    /**
     * Read by both onCreateViewHolder and onBindViewHolder, so it has to be set before the list is
     * first laid out.
     */
    var useGrid = false

    inner class ImageHolder(itemView: View) : ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)!!
        var isAddFlag: Boolean = false
        private var mPosition: Int = 0
        fun updatePosition(position: Int) {
            mPosition = position
        }
    }

    inner class ImageGridHolder(itemView: View) : ViewHolder(itemView) {
        val iv_delete_item: ImageView = itemView.findViewById(R.id.iv_delete_item)!!
        val img: ImageView = itemView.findViewById(R.id.img)!!
        var isAddFlag: Boolean = false
        private var mPosition: Int = 0
        fun updatePosition(position: Int) {
            mPosition = position
        }

        val sl_add: ShadowLayout = itemView.findViewById(R.id.sl_add)!!
        val tv_img_count: TextView = itemView.findViewById(R.id.tv_img_count)!!
    }

    /**
     * A drop onto the add tile is ignored, which keeps that tile last; for example, dragging index
     * 0 onto index 1 swaps the two entries and sets delPos to 1, so a delete on release removes
     * the dragged item.
     */
    fun swap(viewHolder: ImageHolder, target: ImageHolder) {
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        val addInfo = mDatas[to]
        if (addInfo.type == 3) {
            return
        }
        Collections.swap(mDatas, from, to)
        delPos = to
        viewHolder.updatePosition(to)
        target.updatePosition(from)
        //告诉recyclerview移动了哪里
        notifyItemMoved(from, to)


    }

    /**
     * Only drag is used: swipe flags are always 0 and onSwiped is empty.
     */
    var itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
           // Only list-mode image holders that are not the add tile can be dragged; grid holders,
           // videos and the add tile get no movement flags.
           return if(viewHolder is ImageHolder){
                if(viewHolder.isAddFlag){
                    ItemTouchHelper.Callback.makeMovementFlags(
                        0,
                        0
                    )
                }else{
                    val dragFlag = if (canDragDelete) {
                        ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    } else {
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    }
                    ItemTouchHelper.Callback.makeMovementFlags(
                        dragFlag,
                        0
                    )
                }
            }else{
                ItemTouchHelper.Callback.makeMovementFlags(
                    0,
                    0
                )
            }

        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Expects the RecyclerView's parent to be a MediaPublishView and both holders to be
            // ImageHolders; any other arrangement makes these casts throw.
            val recyclerView = recyclerView.parent as MediaPublishView
            recyclerView.mAdapter.swap(
                viewHolder as ImageHolder,
                target as ImageHolder
            )
            return true
        }

        override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_SWIPE -> {
                }

                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    // Raising the view three levels up draws the dragged row above neighbouring
                    // views while the delete bar is shown.
                    val parent = holder?.itemView?.parent?.parent?.parent as View
                    parent.translationZ = 10f
                    ll_delete?.visibility = View.VISIBLE
                    // Captured at drag start and moved along by swap, because the IDLE callback that
                    // deletes the item does not identify it.
                    delPos = holder!!.adapterPosition;
                    tempHolder = holder;
                }

                // deleteItemByDrag runs before delPos and tempHolder are cleared, because it reads
                // both.
                ItemTouchHelper.ACTION_STATE_IDLE -> {
                    deleteItemByDrag()

                    delPos = -1
                    tempHolder = null
                    ll_delete?.visibility = View.INVISIBLE
                }
            }
            super.onSelectedChanged(holder, actionState)

        }

        override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Runs every frame of a drag; the checks below restyle the delete bar only when the
            // drag crosses the threshold, so the phone vibrates once per crossing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            if (canDragDelete) {
               setTranslationZ(dY, viewHolder)
            }
            // For example, with bottom 1000 and a threshold of 1100, a drag of dY 120 gives 1120,
            // which opens the bar.
            if (recyclerView.bottom + dY > deleteTopValue && isOpen == false) {
                ll_delete?.setBackgroundColor(Color.parseColor("#D52A3E"))
                iv_delete?.setImageResource(R.mipmap.delete_open)
                playVibrate()
                tv_delete?.setText("松手即可删除")
                isOpen = true
            } else if (recyclerView.bottom + dY <= deleteTopValue && isOpen == true) {
                ll_delete?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.publish_primary)
                )
                iv_delete?.setImageResource(R.mipmap.delete_close)
                tv_delete?.setText("删除")
                isOpen = false
            }

        }
    })


    /**
     * Keeps the row lifted only while it is dragged more than 10 px downward.
     */
    private fun setTranslationZ(dY: Float, viewHolder: RecyclerView.ViewHolder) {

        val parent = viewHolder.itemView.parent?.parent?.parent as View
        parent.apply {
            if (dY > 10f) {
                translationZ = 10f
            } else {
                translationZ = 0f
            }
        }
    }

    private var tempHolder: RecyclerView.ViewHolder? = null
    /**
     * Deletes only when the drag ended past the threshold with a known position and holder; the
     * row's view is hidden first, and bind makes it visible again when it is reused.
     */
    private fun deleteItemByDrag() {
        if (isOpen && delPos > -1 && tempHolder != null && canDragDelete) {
            tempHolder?.let {
                it.itemView.visibility = View.INVISIBLE;
            }
            mDatas.removeAt(delPos)
            notifyItemRemoved(delPos);
            resetMediaInofs()
        }

    }

    /**
     * Fires a 50 ms one-shot at amplitude 30, and only on API 26 and later; this needs the VIBRATE
     * permission.
     */
    private fun playVibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(50L, 30)
            val systemService = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            systemService.vibrate(vibrationEffect)
        }
    }


    /**
     * The add tile's path is a resource URI rather than a file, so the filter always drops it and
     * the steps below add it back at the end.
     */
    private fun resetMediaInofs() {
        val oldSize = mDatas.size
        val mediaInfoList = mDatas
        val iterator: MutableIterator<MediaInfo> = mediaInfoList.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            if (!File(info.filePath).exists()) {
                iterator.remove()
            }
        }

        // curCount is numbered from 1 before the add tile is re-added.
        for ((index, value) in mDatas.withIndex()) {
            value.curCount = index + 1
        }
        // Caps the list at nine items, and keeps a video with only its own entry.
        if (mDatas.size > 9 || mDatas.size > 1 && mDatas[0].type == 0) {
            mDatas.removeAt(mDatas.size - 1)
        }
        if (mDatas.isEmpty()) {
            mDatas.add(getAddInfo())
        }
        // For example, deleting one of five images plus the add tile leaves four images plus the
        // tile; the tile is dropped and re-added at the same size, so no insert is reported.
        if (mDatas.size < 9) {
            if (!(mDatas[mDatas.size - 1].type == 3
                        || contentIsVideo())
            ) {
                mDatas.add(getAddInfo())
            }
        }
        // A full list of nine images had no add tile, so the one appended above is an insertion.
        if (mDatas.size > oldSize) notifyItemInserted(mDatas.size - 1)
    }

    /**
     * Updates only the threshold; the delete bar views come from setDeleteViews.
     */
    fun setDeleteTopValue(deleteTopValue: Int){
        this.deleteTopValue = deleteTopValue
    }

    /**
     * Until this is called the delete bar references are null, so the ?. calls skip every
     * delete-bar update.
     */
    fun setDeleteViews(
        deleteContainer: View,
        tvDelete: TextView,
        ivDelete: ImageView,
        deleteTopValue: Int
    ) {
        this.ll_delete = deleteContainer
        this.tv_delete = tvDelete
        this.iv_delete = ivDelete
        this.deleteTopValue = deleteTopValue
    }


}
