/*
 * A feed item view that adds an image grid to the base feed layout by inflating a ViewStub in
 * init, then fills that grid from feedDto.medias.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewStub

import androidx.lifecycle.ViewModelStoreOwner

import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.FeedImageLayoutBinding

class ImageFeedView @JvmOverloads constructor(
    mContext: Context, position: Int = 0, owner : ViewModelStoreOwner? = null, attr: AttributeSet? = null
) : BaseFeedView(position, mContext, owner, attr) {

    lateinit var imageBinding: FeedImageLayoutBinding

    init {
        initView()
        // The listener is registered before inflate(), so imageBinding is assigned during
        // inflation, before setImageData can read it.
        binding.feedImage.setOnInflateListener { _, inflated ->
            imageBinding = FeedImageLayoutBinding.bind(inflated)
        }
        binding.root.findViewById<ViewStub>(R.id.feed_image).inflate()
    }

    fun setImageData() {
        if (feedDto.medias.isNullOrEmpty()) {
            imageBinding.feedImage.visibility = GONE
        } else {
            imageBinding.feedImage.visibility = VISIBLE
        }
        // The id seed is position times ten, so position 2 numbers its images from 20.
        imageBinding.feedImage.setImageData(
            ((position * 10).toLong()),
            feedDto.medias
        )
    }
}
