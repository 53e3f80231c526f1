/*
 * Shows a list of MediaInfo entries in a RecyclerView: types 1 and 3 get an image cell, and every
 * other type gets a video cell. Binding a video cell stores its holder and its pixel height. The
 * public upload methods then drive that stored holder: setVideoUploadProgress slides an overlay in
 * step with progress and switches between the uploading and idle layouts, and setVideoUploadError
 * switches to a retry layout. A video cell must be bound before either method is called. Taps go
 * out through the two constructor callbacks, and swap reorders image cells in the backing list.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.ImageUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.zaldenor.dy_module_teamoments.R
import com.torvomex.utils.CommonAppUtils

import java.util.Collections

/**
 * clickCallback gets the adapter position and a flag that is true only when a video cell's error
 * text is showing. changeThumbCallback gets the position when the thumbnail area is tapped and no
 * error is showing.
 */
class PublishAdapter(private val mDatas: List<MediaInfo>, private val clickCallback: (Int, Boolean) -> Unit, private val changeThumbCallback: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /** At most 9 pictures a post; the add button counts as one entry. */
        const val PHOTO_MAX_COUNT = 9
    }

    private lateinit var context: Context
    private var mPosition = 0
    /**
     * Pixel height of the last bound video cell. It stays 0 until a video cell is bound, and
     * setVideoUploadProgress ignores every call while it is 0.
     */
    private var totalHeight = 0
    /**
     * Pixels of overlay travel per percent of progress. For example, a cell 454 px tall gives
     * 4.54, so 50% moves the overlay up 227 px.
     */
    private var translateRatio = 0f

    /**
     * The last video holder bound. It is lateinit, so calling the upload methods before any video
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var videoHolder: VideoHolder
    /**
     * Adapter-wide width/height ratio set by setWHRatio. A value above 1 forces the landscape
     * video size whatever the item's own ratio is.
     */
    private var whRatio = 0f
    /**
     * While this is true, taps on a type 0 cell are ignored.
     */
    var isUPloading = false

    override fun getItemViewType(position: Int): Int {
        return mDatas[position].type
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = mDatas[position]
        val type = getItemViewType(position)

        // 1 = image, 3 = "add image" placeholder; everything else is the video item
        if (type == 1 || type == 3) {
            holder as ImageHolder
            var uri: Any?
            if (info.fileUri == null) {
                uri = info.filePath
            } else {
                uri = Uri.parse(info.fileUri!!)
            }
            ImageUtil.loadImageGifRadius(context, uri, holder.img, 2)
            holder.isAddFlag = type == 3
        } else {
            holder as VideoHolder
            videoHolder = holder
            val v = holder.itemView

            // Landscape is 256×170 dp (width × height) and portrait is 170×227 dp. The ratio below
            // is taken from whichever height applies.
            if (whRatio > 1 || info.whRatio > 1) {
                v.layoutParams.height = CommonAppUtils.dip2px(v.context, 170f)
                v.layoutParams.width = CommonAppUtils.dip2px(v.context, 256f)
            } else {
                v.layoutParams.height = CommonAppUtils.dip2px(v.context, 227f)
                v.layoutParams.width = CommonAppUtils.dip2px(v.context, 170f)
            }
            totalHeight = v.layoutParams.height
            translateRatio = (totalHeight / 100f)

            val uri = info.thumbnailPath
            ImageUtil.loadImageGif(context, uri, holder.iv_video_thum)

            // While the error text is visible, the thumbnail area acts as a retry button and
            // reports through clickCallback with true instead of asking for a new thumbnail.
            holder.rl_select_thum.clickNoMultiple {
                if (holder.ll_error_text.visibility != View.VISIBLE) {
                    changeThumbCallback.invoke(position)
                } else {
                    clickCallback.invoke(holder.absoluteAdapterPosition, true)
                }
            }
            val vId = info.videoId
            // With a non-empty videoId, the thumbnail picker and play icon show. Without one, the
            // upload overlay shows.
            if (vId != null && vId.isNotEmpty()) {
                holder.view_upload_float.visibility = View.INVISIBLE
                holder.ll_upload_text.visibility = View.INVISIBLE
                holder.rl_select_thum.visibility = View.VISIBLE
                holder.iv_play_video.visibility = View.VISIBLE
            } else {
                holder.view_upload_float.visibility = View.VISIBLE
                holder.ll_upload_text.visibility = View.VISIBLE
                holder.rl_select_thum.visibility = View.INVISIBLE
                holder.iv_play_video.visibility = View.INVISIBLE
            }
            // -2 marks a failed video upload
            if (mDatas[position].videoUploadProgress == -2) {
                // This runs after the visibility block above, so the error layout overrides it.
                setVideoUploadError()
            }
        }


        holder.itemView.clickNoMultiple {
            // Type 0 cells respond only when no upload is running. Every other type always
            // responds. The cast to VideoHolder is reached only for type 0.
            if ((info.type == 0 && !isUPloading) || info.type != 0) {

                clickCallback.invoke(holder.absoluteAdapterPosition, info.type == 0 && (holder as VideoHolder).ll_error_text.visibility == View.VISIBLE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for the image loaders called in onBindViewHolder.
        context = parent.context
        val holder: RecyclerView.ViewHolder
        if (viewType == 1 || viewType == 3) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_publish_img, parent, false)
            holder = ImageHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_publish_video, parent, false)
            holder = VideoHolder(view)
        }
        return holder
    }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<ImageView>(R.id.img)
        private var mPosition = 0
        var isAddFlag = false
        fun updatePosition(position: Int) {
            mPosition = position
        }
    }

    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_video_thum = itemView.findViewById<RoundedImageView>(R.id.iv_video_thum)
        val view_upload_float = itemView.findViewById<View>(R.id.view_upload_float)
        val view_error_float = itemView.findViewById<View>(R.id.view_error_float)
        val tv_upload_progress = itemView.findViewById<TextView>(R.id.tv_upload_progress)
        val ll_upload_text = itemView.findViewById<LinearLayout>(R.id.ll_upload_text)
        val ll_error_text = itemView.findViewById<LinearLayout>(R.id.ll_error_text)
        val rl_select_thum = itemView.findViewById<RelativeLayout>(R.id.rl_select_thum)
        val iv_play_video = itemView.findViewById<ImageView>(R.id.iv_play_video)
        val tv_select_thumb = itemView.findViewById<TextView>(R.id.tv_select_thumb)
        var isVideoFlag = true
    }


    /**
     * The parameter shadows the field. Visibility is switched only when the state actually
     * changes, while the overlay offset and percent text update on every uploading call.
     */
    private fun setUploadVisible(isUPloading: Boolean, progress: Int) {
        if (this.isUPloading != isUPloading) {
            if (isUPloading) {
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
                // Leaving the uploading state resets the label text and the percent display for
                // the next upload.
                videoHolder.tv_select_thumb.text = "选封面"
                videoHolder.tv_upload_progress.text = "0%"
            }
            this.isUPloading = isUPloading
        }
        if (this.isUPloading) {
            val translate = progress * translateRatio
            // A negative translationY moves the overlay upward, so a larger progress means more of
            // the overlay has moved off.
            videoHolder.view_upload_float.translationY = -translate
            videoHolder.tv_upload_progress.text = "${progress}%"
        }
    }

    /**
     * This also clears isUPloading without going through setUploadVisible. The next progress call
     * below 100 therefore runs the full switch back to the uploading layout, which hides the error
     * views.
     */
    fun setVideoUploadError() {
        videoHolder.view_upload_float.visibility = View.INVISIBLE
        videoHolder.ll_upload_text.visibility = View.INVISIBLE
        videoHolder.iv_play_video.visibility = View.INVISIBLE
        videoHolder.rl_select_thum.visibility = View.VISIBLE
        videoHolder.view_error_float.visibility = View.VISIBLE
        videoHolder.ll_error_text.visibility = View.VISIBLE
        videoHolder.tv_select_thumb.text = "点击重试"
        isUPloading = false
    }

    fun setVideoUploadProgress(progress: Int) {
        if (totalHeight == 0) {
            return
        }
        // Any progress of 100 or more ends the upload. The translation is reset afterwards because
        // setUploadVisible skips moving the overlay once it is not uploading.
        if (progress >= 100) {
            setUploadVisible(false, progress)
            videoHolder.view_upload_float.translationY = 0f
        } else {
            setUploadVisible(true, progress)
        }
    }

    fun swap(viewHolder: ImageHolder, target: ImageHolder) {
        val fromPosition = viewHolder.absoluteAdapterPosition
        val toPosition = target.absoluteAdapterPosition
        // A move onto the add placeholder (type 3) is refused, so that placeholder stays where it
        // is.
        if (mDatas[toPosition].type == 3) {
            return
        }
        // This writes into the list passed to the constructor, so that list must be mutable at
        // runtime.
        Collections.swap(mDatas, fromPosition, toPosition)
        viewHolder.updatePosition(toPosition)
        target.updatePosition(fromPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    fun setWHRatio(ratio: Float) {
        this.whRatio = ratio
    }

}
