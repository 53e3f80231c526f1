/*
 * Shows up to three comment images, each in a rounded, center-cropped ImageView that is resized
 * before it loads. setImageList supplies the list and two sizes, then refreshes everything. When
 * both sizes are nonzero, every cell gets that fixed size. Otherwise a bitmap is fetched first so
 * its orientation can pick the cell size, and that in-flight fetch is tracked per view in
 * pendingTargets. The third cell also carries an overlay with the total image count when there are
 * more than three images.
 */
package com.zaldenor.yigou.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ItemCommentImagesViewBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.WeakHashMap

class CommentImageAdapter constructor(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setImageList runs, so getItemCount returns 0 before that.
     */
    private var mList: List<FeedImageBean>? = null
    /**
     * The fixed branch of handleImageView is used only when both this and imageHeight are nonzero.
     */
    private var imageWith: Int = 0
    private var imageHeight: Int = 0
    /**
     * Every cell invokes the same callback, and no position is passed to it.
     */
    var mOnClickListener: (() -> Unit)? = null
    /**
     * One measuring load is tracked per view. Keys are weak, so the map holds no strong reference
     * to a detached view.
     */
    private val pendingTargets = WeakHashMap<ImageView, SimpleTarget<Bitmap>>()


    @SuppressLint("CheckResult")
    private fun handleImageView(imageView: ImageView, realUrl: String?) {
        // A recycled view may still have an earlier measuring load in flight, so that load is
        // cancelled before the new one starts.
        pendingTargets.remove(imageView)?.let { GlideApp.with(mContext).clear(it) }
        if (imageWith != 0 && imageHeight != 0) {
            setImageView(imageView, realUrl, imageWith, imageHeight)
        } else {
            // This bitmap is fetched only to read its orientation. setImageView then loads the
            // bitmap again into the view at the chosen size.
            pendingTargets[imageView] = GlideApp.with(mContext)
                .asBitmap()
                .load(realUrl)
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The entry is dropped first, so the map only ever holds loads that are
                        // still running.
                        pendingTargets.remove(imageView)
                        // With a null source, Glide shows the error image in a cell given the
                        // landscape proportions.
                        setImageView(
                            imageView,
                            null,
                            imageWith,
                            (imageWith * 0.612).toInt()
                        )
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        var width = 0
                        var height = 0
                        val bmp = resource
                        // A square image counts as landscape. With imageWith 300, landscape gives
                        // 300x183 (183.6 truncated) and portrait gives 150x200 (200.28 truncated).
                        if (bmp.width >= bmp.height) {
                            //横图
                            width = imageWith
                            height = (imageWith * 0.612).toInt()

                        } else {
                            //竖图
                            width = imageWith / 2
                            height = (imageWith * 0.6676).toInt()
                        }
                        pendingTargets.remove(imageView)
                        setImageView(imageView, bmp, width, height)
                    }
                })
        }
    }

    /**
     * The view's parent must use RelativeLayout.LayoutParams, or the cast throws. The url
     * parameter may be a String, a Bitmap or null.
     */
    private fun setImageView(view: ImageView, url: Any?, width: Int, height: Int) {
        val layoutParams: RelativeLayout.LayoutParams =
            view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
        // The corner radius is 3.72dp converted to pixels, with zero margin, and it rounds all
        // four corners.
        var roundedCorners = RoundedCornersTransformation(
            CommonAppUtils.dip2px(
                mContext,
                3.72f
            ), 0, RoundedCornersTransformation.CornerType.ALL
        )
        GlideApp
            .with(mContext)
            .load(url)
            .placeholder(R.mipmap.default_image)
            .transform(CenterCrop(), roundedCorners)
            .error(R.mipmap.default_image)
            .dontAnimate()
            .into(view)
    }

    /**
     * The cell count is capped at three whatever the list length; any extra images appear only as
     * the count on the third cell.
     */
    override fun getItemCount(): Int {
        var count = mList?.size ?: 0
        if (count > 3) {
            count = 3
        }
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseBindingViewHolder).binding?.imageView?.let { imageView ->
            val realUrl = mList?.get(position)?.convertImg2Webp(imageWith, imageHeight)
            handleImageView(imageView, realUrl)
        }

        // The label shows the full list size, not the capped count. For example, five images make
        // the third cell read "5".
        holder.binding?.imageNum?.text = mList?.size.toString()
        // Only the third cell shows the overlay and count, and only when the list has more than
        // three images.
        if (position == 2) {
            holder.binding?.imageNum?.visibility = if ((mList?.size ?: 0) > 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            holder.binding?.backgroundView?.visibility = if ((mList?.size ?: 0) > 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // The other cells reset the overlay, because recycled holders may still carry a
            // visible overlay.
            holder.binding?.imageNum?.visibility = View.GONE
            holder.binding?.backgroundView?.visibility = View.GONE
        }
        // The listener is set again on each bind, replacing the holder's previous one.
        holder.binding?.root?.clickNoMultiple {
            mOnClickListener?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_comment_images_view, parent, false)
        return BaseBindingViewHolder(view)
    }

    inner class BaseBindingViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var binding: ItemCommentImagesViewBinding? = ItemCommentImagesViewBinding.bind(itemView)
    }

    /**
     * The whole list and both sizes are replaced together, and notifyDataSetChanged rebinds every
     * visible cell.
     */
    fun setImageList(mList: List<FeedImageBean>, imageWith: Int, imageHeight: Int) {
        this.mList = mList
        this.imageWith = imageWith
        this.imageHeight = imageHeight
        notifyDataSetChanged()
    }
}
