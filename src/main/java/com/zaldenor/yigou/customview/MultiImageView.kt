/*
 * Renders one goods thumbnail with Glide. A blank URL loads the empty-goods image; otherwise the
 * URL loads with a small default image as placeholder and on error, and a badge appears only for
 * goodsTag 2.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ItemMultiGoodsViewLayoutBinding
import com.torvomex.glideConfig.GlideApp

class MultiImageView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private val binding: ItemMultiGoodsViewLayoutBinding =
        ItemMultiGoodsViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(url: String?, goodsTag: Int?) {
        // TextUtils.isEmpty treats both null and the empty string as empty, so either case takes
        // the empty-goods branch.
        if (!TextUtils.isEmpty(url)){
            GlideApp.with(this)
                .load(url)
                .placeholder(R.mipmap.goods_default_small)
                .error(R.mipmap.goods_default_small)
                .dontAnimate()
                .into(binding.goodsImage)
        } else {
            GlideApp.with(this)
                .load(R.mipmap.empty_goods_image)
                .dontAnimate()
                .into(binding.goodsImage)
        }
        // Any goodsTag other than 2, including null, hides the badge.
        binding.ssmImage.visibility = if (goodsTag == 2) View.VISIBLE else View.GONE
    }
}
