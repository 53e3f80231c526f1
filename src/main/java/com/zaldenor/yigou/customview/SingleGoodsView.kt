/*
 * Shows one ordered goods line: its picture, name, spec value, quantity text and a tag badge. The
 * layout is inflated once into this LinearLayout through view binding when the view is built, and
 * each bindData call overwrites every field from an OrderGoodsBean, so the same view can be bound
 * again to another item.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.SingleGoodsViewLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.Utils

/**
 * 单个商品显示
 */
class SingleGoodsView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private val binding: SingleGoodsViewLayoutBinding =
        SingleGoodsViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * If img exists with a non-empty url, Glide loads getURL() with the small default picture as
     * placeholder and error image; otherwise it shows the empty-goods picture, and dontAnimate
     * skips the fade in both cases.
     */
    public fun bindData(orderGoods: OrderGoodsBean) {
        if (orderGoods.img != null &&
            !TextUtils.isEmpty(orderGoods.img.url)
        ) {
            GlideApp.with(this).load(orderGoods.img.getURL())
                .placeholder(R.mipmap.goods_default_small)
                .error(R.mipmap.goods_default_small).dontAnimate().into(binding?.goodsImage!!)
        } else {
            GlideApp.with(this).load(R.mipmap.empty_goods_image)
                .dontAnimate()
                .into(binding?.goodsImage!!)
        }

        binding?.goodsName?.text = orderGoods.name
        binding?.goodsSpecValue?.text = orderGoods.specValue
        // For number 3 and unit "件" this gives "数量 3件"; the unit passes through formatNullString
        // to handle null.
        binding?.goodsNumber?.text =
            "数量 " + orderGoods.number + Utils.formatNullString(orderGoods.unit)
        // The badge shows only when goodsTag is exactly 2; any other value hides it and removes
        // its space.
        binding?.ssmImage?.visibility = if (orderGoods.goodsTag == 2) View.VISIBLE else View.GONE
    }

}
