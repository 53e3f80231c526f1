/*
 * Shows a goods detail banner in a ViewPager, with one GoodsDetailBannerView per entry in imgs,
 * each holding either an image or a video. All video pages share the single BannerVideoView passed
 * to the constructor. Assigning imgs refreshes the pager, and POSITION_NONE makes every existing
 * page rebuild so that new entries take effect.
 */
package com.zaldenor.yigou.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.github.iielse.imageviewer.widgets.video.BannerVideoView
import com.zaldenor.yigou.bean.GoodsDetailBannerInfo
import com.zaldenor.yigou.customview.GoodsDetailBannerView

class GoodsDetailBannerAdapter(var videoView: BannerVideoView) : PagerAdapter() {

    var imgs: ArrayList<GoodsDetailBannerInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var listener: OnItemClickListener? = null

    override fun getCount(): Int {
        return imgs?.size ?:0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view = GoodsDetailBannerView(context)
        imgs?.get(position)?.let {
            val video = it.video
            // An entry without a video must carry a non-null image, or the !! throws.
            if (video == null) {
                view.setImageData(it.image!!)
            } else {
                // Full-screen mode is switched off before the shared player is attached to this
                // page.
                videoView.setFullScreen(false)
                view.videoView = videoView
                view.setVideoData(video)
            }
        }
        container.addView(view)
        view.tag = imgs?.get(position)?.id
        view.clickNoMultiple {
            // Read when the click happens, so it reflects the current imgs; only image pages reach
            // the listener.
            val video = imgs?.get(position)?.video
            if (video == null) {
                listener?.onItemClick(position, it)
            }
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun setOnClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
