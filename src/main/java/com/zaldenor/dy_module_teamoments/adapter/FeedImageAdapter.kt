/*
 * Lays out a feed's images in a RecyclerView and opens a full-screen viewer when one is tapped.
 * setImageList supplies the beans and the sizes and refreshes the list. Each bind either loads at
 * the given fixed size or first fetches the bitmap to choose a box by orientation. In both cases
 * it then loads the image with center crop and rounded corners. viewerHelper maps bean ids to the
 * image views currently attached, which the viewer's transformer uses. pendingTargets lets a
 * rebind cancel a size-probe load still running for the same view.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.iielse.imageviewer.ImageViewerBuilder
import app.photos.PhotoListProvider
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.zaldenor.dy_module_teamoments.databinding.ItemFeedImageLayoutBinding
import com.zaldenor.dy_module_teamoments.utils.MyOverlayCustomizer
import com.zaldenor.dy_module_teamoments.utils.SimpleImageLoader
import com.zaldenor.dy_module_teamoments.utils.SimpleTransformer
import com.zaldenor.dy_module_teamoments.utils.ViewerTransitionHelper
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 动态中的图片adapter
 */
class FeedImageAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mContext: Context = context
    private var mList: MutableList<FeedImageBean>? = null
    private var singeWith = 0
    private var imageWith = 0
    private var imageheight = 0
    private val viewerHelper by lazy { ViewerTransitionHelper() }
    /**
     * This holds at most one in-flight probe request per ImageView. An entry is removed when its
     * load finishes or fails, or when the view is bound again.
     */
    private val pendingTargets = HashMap<ImageView, SimpleTarget<Bitmap>>()

    private fun fakeStartView(view: View): ImageView {
        val viewWidth = view.width
        val viewHeight = view.height
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageView(view.context).apply {
            setLeft(0)
            setRight(viewWidth)
            setTop(0)
            setBottom(viewHeight)
            setScaleType(scaleType)
            setTag(R.id.viewer_start_view_location_0, location[0])
            setTag(R.id.viewer_start_view_location_1, location[1])
        }
    }

    inner class BaseBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemFeedImageLayoutBinding? = null

        init {
            binding = ItemFeedImageLayoutBinding.bind(itemView)
        }
    }


    private fun handleImageView(imageView: ImageView, url: String?) {
        // A recycled view may still have a probe from its previous item. Clearing it stops that
        // older result from resizing the view or setting the wrong bitmap.
        pendingTargets.remove(imageView)?.let { GlideApp.with(mContext).clear(it) }
        // The probe is skipped only when both fixed dimensions are non-zero.
        if (0 != imageWith && imageheight != 0) {
            setImageView(imageView, url, imageWith, imageheight)
        } else {
            pendingTargets[imageView] = GlideApp.with(mContext).asBitmap()
                .load(url).error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .into(object : SimpleTarget<Bitmap>() {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        pendingTargets.remove(imageView)
                        // Here singeWith is 300. A 400x300 landscape bitmap gives 300 x 183. A
                        // 300x400 portrait bitmap gives 150 x 200, since 300*0.6676 is 200.28 and
                        // is truncated. A square bitmap counts as landscape.
                        val width = if (resource.width >= resource.height) {
                            singeWith
                        } else {
                            singeWith / 2
                        }
                        val height = if (resource.width >= resource.height) {
                            (singeWith * 0.612).toInt()
                        } else {
                            (singeWith * 0.6676).toInt()
                        }

                        setImageView(imageView, resource, width, height)
                    }

                    // On failure the view takes the landscape box and a null resource, so Glide
                    // shows the error or placeholder image.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        pendingTargets.remove(imageView)
                        val width = singeWith
                        val height = (singeWith * 0.612).toInt()
                        setImageView(imageView, null, width, height)
                    }

                })
        }
    }


    private fun setImageView(imageView: ImageView, resource: Any?, width: Int, height: Int) {
        // The image view's parent must be a FrameLayout, or this cast throws.
        var params: ViewGroup.LayoutParams = imageView.layoutParams
        val lp = params as FrameLayout.LayoutParams
        lp.width = width
        lp.height = height
        imageView.layoutParams = lp
        // The resource can be a URL string, a decoded Bitmap or null. It is center-cropped and
        // then given 4dp rounded corners on all sides.
        GlideApp.with(mContext).load(resource).placeholder(R.mipmap.default_image).transform(
            CenterCrop(),
            RoundedCornersTransformation(
                CommonAppUtils.dip2px(mContext, 4f),
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        ).error(R.mipmap.default_image).dontAnimate().into(imageView)
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BaseBindingViewHolder
        val imageBinding = holder.binding?.feedImage
        imageBinding?.let {
            // The fixed dimensions that choose the loading path are also passed to
            // convertImg2Webp. In probe mode they are 0.
            var url = mList?.get(position)?.convertImg2Webp(imageWith, imageheight)
            handleImageView(imageBinding, url)
        }
        // The bean is kept as the tag so onViewAttachedToWindow can find its id. This bind
        // requires setImageList to have been called first.
        holder.itemView.tag = mList!![position]
        holder.binding?.feedImage?.setOnClickListener {
            // The click uses the position captured at bind time to pick the bean to open.
            show(mList!![position])
        }

    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_feed_image_layout, viewGroup, false)
        return BaseBindingViewHolder(view)
    }

    /**
     * Each time a view is attached, its image view is registered under the bean's id. This keeps
     * the helper pointed at the view currently showing that image.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FeedImageAdapter.BaseBindingViewHolder) {
            val id = (holder.itemView.tag as? FeedImageBean)?.id
            id?.let {
                holder.binding?.feedImage?.let {
                    viewerHelper.put(id, it)
                }

            }
        }
    }

    /**
     * 设置数据
     */
    fun setImageList(
        mList: MutableList<FeedImageBean>,
        singeWith: Int,
        imageWith: Int,
        imageheight: Int
    ) {
        // All fields are set before notifyDataSetChanged, so the following binds see the new
        // sizes.
        this.mList = mList
        this.singeWith = singeWith
        this.imageWith = imageWith
        this.imageheight = imageheight
        // Old id-to-view mappings are dropped. Views register again as they are attached.
        viewerHelper.clearDatas()
        notifyDataSetChanged()
    }

    /**
     * 显示大图点击放大
     */
    private fun show(data: FeedImageBean) {

        // The id of the tapped image tells the viewer which item to open first.
        val sid: Long = data.id
        val listProvider = PhotoListProvider(mList!!)
        val imageLoader = SimpleImageLoader()
        val transformer = SimpleTransformer(viewerHelper)
        val viewer = ImageViewerBuilder(
            mContext,
            imageLoader,
            listProvider,
            transformer,
            sid
        )
        //自定义overlay容器
        MyOverlayCustomizer(mList!!).process(mContext as FragmentActivity, viewer)
        viewer.show()
    }
}
