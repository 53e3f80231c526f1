package com.dalsanor.withbiz.mediapublish

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.dalsanor.withbiz.databinding.ItemImagePreviewBinding

/**
 * Pages of ImagePreviewActivity: one zoomable image per uri. Pages are rebuilt on every
 * notifyDataSetChanged, so a removed image disappears at once.
 */
class ImagePreviewAdapter(private val context: Context, private val images: ArrayList<Uri>?) : PagerAdapter() {

    override fun getCount(): Int = images?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemImagePreviewBinding.inflate(LayoutInflater.from(context), container, false)
        Glide.with(context).load(images!![position]).into(binding.ivPreview)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
