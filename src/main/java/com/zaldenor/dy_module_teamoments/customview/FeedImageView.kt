/*
 * Shows up to nine feed images in a RecyclerView and picks the layout and cell size from the image
 * count. setImageData turns Media entries into FeedImageBean rows and passes at most nine of them
 * to initRecycleView. initRecycleView swaps the item decoration and layout manager, then gives the
 * computed sizes to FeedImageAdapter. The adapter and binding are created once in init and reused
 * on every call, so feedItemDecoration holds the decoration that is currently attached to the
 * list.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.FeedImageAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.zaldenor.dy_module_teamoments.bean.Media
import com.zaldenor.dy_module_teamoments.databinding.FeedImageViewLayoutBinding
import com.torvomex.utils.CommonAppUtils

class FeedImageView @JvmOverloads constructor(
    private val mContext: Context, attr: AttributeSet? = null
) : FrameLayout(mContext, attr) {

    private var feedItemDecoration: FeedImageDecoration? = null

    lateinit var binding: FeedImageViewLayoutBinding

    lateinit var feedImageAdapter: FeedImageAdapter

    init {
        feedImageAdapter = FeedImageAdapter(mContext)
        binding = FeedImageViewLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.feed_image_view_layout, this)
        )
        binding.feedImageRecycleView.adapter = feedImageAdapter
        binding.feedImageRecycleView.isFocusable = false
    }


    private fun initRecycleView(list: List<FeedImageBean>) {
        var fixWidth = 0 //推荐宽度
        var fixHeight = 0 //推荐高度
        var fixUseWidth = 0 // 如果是两张或者9张，采用自适应设计。只有一张的时候才会采用固定宽高显示
        val phoneWidth = CommonAppUtils.getDeviceWith(mContext)
        // Removing the previous decoration first keeps the offsets from piling up when the same
        // view is rebound. With an empty list no branch runs, so the same decoration is removed
        // and added back, and the old layout manager stays.
        if (feedItemDecoration != null) {
            binding.feedImageRecycleView.removeItemDecoration(feedItemDecoration!!)
        }
        if (list.size > 2) {
            feedItemDecoration =
                FeedImageDecoration(3, CommonAppUtils.dip2px(mContext, 5f).toInt())
            binding.feedImageRecycleView.layoutManager = GridLayoutManager(mContext, 3)
            // Three-column cell side: with phoneWidth 1080 px and 3 px per dp, (1080 - 126) / 3 =
            // 318 px, used for both width and height.
            fixUseWidth = (phoneWidth - CommonAppUtils.dip2px(mContext, 42f)).toInt() / 3
            fixHeight = fixUseWidth
        } else if (list.size == 2) {
            feedItemDecoration =
                FeedImageDecoration(2, CommonAppUtils.dip2px(mContext, 4f).toInt())
            binding.feedImageRecycleView.layoutManager = GridLayoutManager(mContext, 2)
            fixUseWidth = (phoneWidth - CommonAppUtils.dip2px(mContext, 36f)).toInt() / 2
            fixHeight = fixUseWidth
        } else if (list.size == 1) {
            feedItemDecoration = null
            binding.feedImageRecycleView.layoutManager = LinearLayoutManager(mContext)
            fixWidth = phoneWidth - CommonAppUtils.dip2px(mContext, 32f).toInt()
            val width = list[0].width
            val height = list[0].height
            if (width != null && height != null) {
                // A landscape or square image takes the full width, with a height of 0.6120 times
                // that width. A portrait image takes half the width, with a height of 0.6676 times
                // the full width. If either size is null, both values stay 0.
                if (width >= height) {
                    fixHeight = (fixWidth * 0.6120).toInt()
                    fixUseWidth = fixWidth
                } else {
                    fixUseWidth = fixWidth / 2
                    fixHeight = (fixWidth * 0.6676).toInt()
                }
            }
        }
        if (feedItemDecoration != null) {
            binding.feedImageRecycleView.addItemDecoration(feedItemDecoration!!)
        }
        feedImageAdapter.setImageList(list.toMutableList(), fixWidth,fixUseWidth, fixHeight)
    }

    fun setImageData(feedId: Long, imageList: List<Media>?) {
        val list = arrayListOf<FeedImageBean>()
        // Ids count upward from feedId, one per media item, so the beans built in one call get
        // distinct, consecutive ids.
        var id = feedId
        imageList?.forEach {
            list.add(FeedImageBean(id, it.image?.url, it.image?.height, it.image?.width))
            id++
        }
        if (list.size > 9) {
            initRecycleView(list.subList(0, 9))
        } else {
            initRecycleView(list)
        }
    }
}
