/*
 * Feeds a ViewPager with one zoomable image page per URL string, loading each with Glide scaled to
 * fit and showing a default image while loading or on error. Each page view is inflated fresh,
 * added to the pager and returned as its own key. That is why isViewFromObject can match by
 * equality and destroyItem can remove the object directly.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalsanor.withbiz.customview.TouchImageView
import com.zaldenor.dyfindmodule.R
import com.torvomex.glideConfig.GlideApp

class SendImagePreviewAdapter(
    private val context: Context,
    var list: MutableList<String>?
) : PagerAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun getCount(): Int {
       // A null list gives zero pages instead of failing.
       return list?.size ?: 0
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val holder = ViewHolder()
        // Inflated with no parent, so root layout attributes that need a parent are not applied
        // before the pager adds the view.
        val convertView = mInflater.inflate(R.layout.images_item, null)
        holder.mImage = convertView.findViewById(R.id.images_item_image) as TouchImageView?
        val url = list?.get(position)
        val options = url ?: ""
        GlideApp.with(context).load(options)
            .fitCenter().placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
            .into(holder.mImage!!)
        (view as ViewPager).addView(convertView, 0)

        return convertView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    inner class ViewHolder {
        var mImage: TouchImageView? = null
    }
}
