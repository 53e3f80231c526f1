/*
 * Shows one center-cropped ImageView per attachment in a ViewPager, loading each url through Glide
 * with a banner placeholder, and reports taps as the page index.
 */
package com.zaldenor.yigou.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.dalsanor.withbiz.bean.AttachInfo
import com.zaldenor.yigou.R
import com.torvomex.glideConfig.GlideApp

class GoodsImagesAdapter(private val images : List<AttachInfo>?) : PagerAdapter() {

    /**
     * Defaults to a no-op. Pages read this field when tapped, so a listener set later also applies
     * to pages already created.
     */
    private var listener : ((Int) -> Unit) = {}

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int{
        // A null list gives zero pages.
        return images?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //创建轮播区域视图
        val view = ImageView(container.context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        val url = images?.get(position)?.url
        GlideApp.with(container.context)
            .load((url))
            .placeholder(R.mipmap.default_banner)
            .error(R.mipmap.default_banner)
            .into(view)
        container.addView(view)
        view.setOnClickListener {
            listener(position)
        }
        return view
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the view itself as the page object, so identity is enough.
        return view == `object`
    }

    fun setOnClickListener(listener: ((Int) -> Unit)) {
        this.listener = listener
    }
}
