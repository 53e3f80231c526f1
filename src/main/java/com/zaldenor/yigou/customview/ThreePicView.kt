/*
 * Shows three goods images in a row and opens the matching goods when one is tapped. init inflates
 * the layout, looks up the three images and the bottom line, and attaches click handlers that read
 * list, picturecombinename and index from fields. bindData fills those fields and loads each image
 * with Glide, giving each position its own placeholder. bindData must run before any image is
 * tapped, and the list must hold at least three items with non-null attachments, or the indexing
 * and !! throw.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsanor.withbiz.bean.GoodsInfo
import com.zaldenor.yigou.R
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.glideConfig.GlideApp

class ThreePicView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(mContext, attrs, styleDef) {
    private val goodsImage1: ImageView
    private val goodsImage2: ImageView
    private val goodsImage3: ImageView
    /**
     * Public and mutable so callers can reach the divider view directly.
     */
    var bottomLine: View
    private var list: List<GoodsInfo>? = null
    private var index = 0
    private var picturecombinename: String? = null

    /**
     * Only the first three entries are used; the left and right images get their own placeholders
     * and the middle one a generic image.
     */
    fun bindData(index: Int, list: List<GoodsInfo>, picturecombinename: String?) {
        this.list = list
        this.index = index
        this.picturecombinename = picturecombinename
        GlideApp.with(mContext)
            .load(list[0].attachments!!.getURL())
            .centerCrop()
            .placeholder(R.mipmap.goods_default_left)
            .error(R.mipmap.goods_default_left)
            .dontAnimate()
            .into(goodsImage1)
        GlideApp.with(mContext)
            .load(list[1].attachments!!.getURL())
            .centerCrop()
            .placeholder(R.mipmap.default_image)
            .error(R.mipmap.default_image)
            .dontAnimate()
            .into(goodsImage2)
        GlideApp.with(mContext).load(list[2].attachments!!.getURL())
            .centerCrop()
            .placeholder(R.mipmap.goods_default_right)
            .error(R.mipmap.goods_default_right)
            .dontAnimate()
            .into(goodsImage3)
    }

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.three_pic_view, this)
        goodsImage1 = view.findViewById(R.id.goods_img1)
        goodsImage2 = view.findViewById(R.id.goods_img2)
        goodsImage3 = view.findViewById(R.id.goods_img3)
        bottomLine = view.findViewById(R.id.goods_bottom_line)
        // The handlers read the fields when tapped rather than when attached, so they follow
        // whatever the latest bindData set.
        goodsImage1.setOnClickListener { YiGouUtils.setOnClick(mContext, list!![0], picturecombinename, index) }
        goodsImage2.setOnClickListener { YiGouUtils.setOnClick(mContext, list!![1], picturecombinename, index) }
        goodsImage3.setOnClickListener { YiGouUtils.setOnClick(mContext, list!![2], picturecombinename, index) }
    }
}
