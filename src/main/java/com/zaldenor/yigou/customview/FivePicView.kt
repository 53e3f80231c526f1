/*
 * Shows a combined product as five fixed image slots with a divider line at the bottom. init
 * inflates the layout, finds the five image views and the divider, and gives each slot a click
 * handler. Each handler passes its matching list entry, the stored name and the stored index to
 * YiGouUtils.setOnClick. bindData stores those three values and loads each slot's picture with
 * Glide, falling back to a default image. bindData must run before any slot is tapped, and its
 * list must hold at least five entries.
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

import kotlin.jvm.JvmOverloads

/**
 * 组合商品固定5张图片显示
 */
class FivePicView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    private val goodsImage1: ImageView
    private val goodsImage2: ImageView
    private val goodsImage3: ImageView
    private val goodsImage4: ImageView
    private val goodsImage5: ImageView
    /**
     * These three are written only by bindData and are read when a slot is tapped, so a view that
     * was bound again reports its latest data.
     */
    private var list: List<GoodsInfo>? = null
    private var index = 0
    private var picturecombinename: String? = null
    /**
     * Public so code outside this class can reach the divider; nothing in this class changes it
     * after lookup.
     */
    var bottomLine: View

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.five_pic_view_layout, this)
        goodsImage1 = view.findViewById(R.id.goods_img1)
        goodsImage2 = view.findViewById(R.id.goods_img2)
        goodsImage3 = view.findViewById(R.id.goods_img3)
        goodsImage4 = view.findViewById(R.id.goods_img4)
        goodsImage5 = view.findViewById(R.id.goods_img5)
        bottomLine = view.findViewById(R.id.goods_bottom_line)

        goodsImage1.setOnClickListener {
            // list!! throws if this slot is tapped before bindData has run; slot n reads entry
            // n-1.
            YiGouUtils.setOnClick(mContext, list!![0], picturecombinename, index)
        }
        goodsImage2.setOnClickListener {
            YiGouUtils.setOnClick(mContext, list!![1], picturecombinename, index)
        }
        goodsImage3.setOnClickListener {
            YiGouUtils.setOnClick(mContext, list!![2], picturecombinename, index)
        }
        goodsImage4.setOnClickListener {
            YiGouUtils.setOnClick(mContext, list!![3], picturecombinename, index)
        }
        goodsImage5.setOnClickListener {
            YiGouUtils.setOnClick(mContext, list!![4], picturecombinename, index)
        }
    }
    /**
     * Reads only entries 0 to 4 and ignores any further entries; a list shorter than five throws
     * IndexOutOfBoundsException at the first missing index. The first slot uses the left default
     * image, and slots two to five use the right one.
     */
    fun bindData(bindIndex:Int,list:List<GoodsInfo>,picturecombinename:String?){
        this.list = list
        this.index = bindIndex
        this.picturecombinename = picturecombinename
        // With null attachments no load starts, so the slot drops any earlier load and shows
        // its placeholder.
        if (list[0].attachments != null) {
            // centerCrop fills the slot. The placeholder shows while loading, the error image
            // shows if the load fails, and dontAnimate skips the fade-in so recycled views switch
            // images at once.
            GlideApp.with(mContext)
                .load(list[0].attachments!!.getURL())
                .centerCrop().placeholder(R.mipmap.goods_default_left)
                .error(R.mipmap.goods_default_left).dontAnimate()
                .into(goodsImage1)
        } else {
            GlideApp.with(mContext).clear(goodsImage1)
            goodsImage1.setImageResource(R.mipmap.goods_default_left)
        }
        if (list[1].attachments != null) {
            GlideApp.with(mContext)
                .load(list[1].attachments!!.getURL())
                .centerCrop().placeholder(R.mipmap.goods_default_right)
                .error(R.mipmap.goods_default_right).dontAnimate()
                .into(goodsImage2)
        } else {
            GlideApp.with(mContext).clear(goodsImage2)
            goodsImage2.setImageResource(R.mipmap.goods_default_right)
        }
        if (list[2].attachments != null) {
            GlideApp.with(mContext)
                .load(list[2].attachments!!.getURL())
                .centerCrop().placeholder(R.mipmap.goods_default_right)
                .error(R.mipmap.goods_default_right).dontAnimate()
                .into(goodsImage3)
        } else {
            GlideApp.with(mContext).clear(goodsImage3)
            goodsImage3.setImageResource(R.mipmap.goods_default_right)
        }
        if (list[3].attachments != null) {
            GlideApp.with(mContext)
                .load(list[3].attachments!!.getURL())
                .centerCrop().placeholder(R.mipmap.goods_default_right)
                .error(R.mipmap.goods_default_right).dontAnimate()
                .into(goodsImage4)
        } else {
            GlideApp.with(mContext).clear(goodsImage4)
            goodsImage4.setImageResource(R.mipmap.goods_default_right)
        }
        if (list[4].attachments != null) {
            GlideApp.with(mContext)
                .load(list[4].attachments!!.getURL())
                .centerCrop().placeholder(R.mipmap.goods_default_right)
                .error(R.mipmap.goods_default_right).dontAnimate()
                .into(goodsImage5)
        } else {
            GlideApp.with(mContext).clear(goodsImage5)
            goodsImage5.setImageResource(R.mipmap.goods_default_right)
        }
    }
}
