/*
 * Pages a ViewPager over image URL strings, inflating one images_item layout per page and filling
 * its TouchImageView. A non-empty URL is converted with AppUtils.convertImg2Webp and loaded
 * through Glide, with the default square image as placeholder and error drawable. An empty URL
 * shows that default image directly.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalsanor.withbiz.customview.TouchImageView
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dyfindmodule.R
import com.torvomex.glideConfig.GlideApp

class ImagesDetailAdapter(context: Context, var list: List<String>) : PagerAdapter() {

    private var mInflater: LayoutInflater? = null
    private var mContext: Context? = null

    init {
        this.mContext = context
        this.mInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The container is cast to ViewPager, so this adapter only works when attached to a
        // ViewPager.
        val vp = container as ViewPager
        val view = obj as View
        vp.removeView(view)
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // A new holder is created for each page and captured by the Glide target below, so holders
        // are never reused between pages.
        var holder = ViewHolder()
        var imageLayout = mInflater!!.inflate(R.layout.images_item, null)
        holder.mImage = imageLayout!!.findViewById<TouchImageView>(R.id.images_item_image)!!
        var imageUrl = list[position]
        if(!TextUtils.isEmpty(imageUrl)){
            GlideApp.with(mContext!!).load(AppUtils.convertImg2Webp(imageUrl)).dontAnimate()
                    .placeholder(R.mipmap.default_square_image).error(R.mipmap.default_square_image)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onLoadStarted(placeholder: Drawable?) {
                            holder.mImage?.setImageDrawable(placeholder)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            holder.mImage?.setImageDrawable(errorDrawable)
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            holder.mImage?.setImageDrawable(resource)
                        }
                    })
            // The view receives the same converted URL that Glide loads, plus the download and
            // click-back flags, only on the non-empty branch.
            holder.mImage!!.setImageLoadUrl(AppUtils.convertImg2Webp(imageUrl))
            holder.mImage!!.isDownload(true)
            holder.mImage!!.isClickBack(true)
        }else{
            holder.mImage!!.setImageResource(R.mipmap.default_square_image)
        }
        (view as ViewPager).addView(imageLayout, 0)
        return imageLayout!!
    }

    inner class ViewHolder {
        var mImage: TouchImageView? = null
    }

}
