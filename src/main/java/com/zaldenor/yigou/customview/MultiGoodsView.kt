/*
 * Shows an order's goods as a set of thumbnails inside an over-scrolling list. bindData creates
 * one MultiImageView per goods item and shows the total count, and a click on the thumbnail
 * container invokes onClickCallBack.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.zaldenor.yigou.databinding.MultiGoodsViewLayoutBinding

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class MultiGoodsView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(
        mContext,
        attrs,
        defStyleAttr
    ) {
    private val binding: MultiGoodsViewLayoutBinding =
    MultiGoodsViewLayoutBinding.inflate(LayoutInflater.from(context),this, true)
    var onClickCallBack: (()->Unit)?=null

    init {
        OverScrollDecoratorHelper.setUpOverScroll(binding.multiGoodsRecycleView)
        binding.multiGoodsLayout.setOnClickListener {
            onClickCallBack?.invoke()
        }
    }
    fun bindData(list: List<OrderGoodsBean>?) {
        // Old thumbnails are cleared first. A null or empty list therefore leaves the container
        // empty, while the count text and right-side layout keep their previous state.
        binding.multiGoodsLayout.removeAllViews()
        if (list.isNullOrEmpty()) {
            return
        }else{
            // Each goods item gets one MultiImageView built from its image url and goodsTag; for
            // example, three items give three thumbnails and a count of 3.
            for (i in list.indices) {
                var goodsView = MultiImageView(mContext)
                goodsView.bindData(list[i].img.url,list[i].goodsTag)
                binding.multiGoodsLayout.addView(goodsView)
            }
            binding.goodsNumTv.text = "共"+list?.size+"件"
            binding.multiGoodsRightLayout.visibility = View.VISIBLE
        }
    }
}
