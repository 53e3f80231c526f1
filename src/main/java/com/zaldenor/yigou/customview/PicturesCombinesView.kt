/*
 * Shows one of three picture arrangements for a goods combination, picked by the bean's layout
 * string, and hands the item list to the child view that matches. Call bindData before
 * setBottomLineVisible, because the divider is only set on whichever three-picture or five-picture
 * child bindData made visible. The one-picture child has no divider handled here.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dalsanor.withbiz.bean.GoodsInfo
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.GoodsCombinesBean
import com.zaldenor.yigou.utils.YiGouUtils

class PicturesCombinesView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private val onePicView: OnePicView
    private val threePicView: ThreePicView
    private val fivePicView: FivePicView
    private var index = 0


    init {
        // Passing this view as the root attaches the layout's three children directly under this
        // frame.
        val view = LayoutInflater.from(mContext).inflate(R.layout.pictures_combines_view_layout, this)
        onePicView = view.findViewById(R.id.one_pic_view)
        threePicView = view.findViewById(R.id.three_pic_view)
        fivePicView = view.findViewById(R.id.five_pic_view)
    }


    /**
     * Layout "1" needs at least one item, "1-2" at least three and "2-3" at least five. With fewer
     * items, the chosen child is shown but not bound. Any other layout value, or a null bean,
     * changes nothing, so the visibilities from the previous bind remain.
     */
    fun bindData(index: Int, pictureCombinesBean: GoodsCombinesBean?) {
        this.index = index
        if (pictureCombinesBean?.layout == "1") {
            onePicView.isVisible = true
            threePicView.isVisible = false
            fivePicView.isVisible = false
            val pictureCombinesAttrList: ArrayList<GoodsInfo>? = pictureCombinesBean.pictureCombinesAttrList
            if (pictureCombinesAttrList != null) {
                if (pictureCombinesAttrList.size > 0) {
                    // Only the first item's attachments are shown. A click passes that same first
                    // item, the combination name and the index parameter to YiGouUtils.setOnClick.
                    onePicView.bindData(pictureCombinesBean.pictureCombinesAttrList?.get(0)?.attachments)
                    onePicView.clickNoMultiple {
                        YiGouUtils.setOnClick(
                            mContext,
                            pictureCombinesBean.pictureCombinesAttrList!![0],
                            pictureCombinesBean.name,
                            index
                        )
                    }
                }
            }
        } else if (pictureCombinesBean?.layout == "1-2") {
            onePicView.isVisible = false
            threePicView.isVisible = true
            fivePicView.isVisible = false
            val pictureCombinesAttrList = pictureCombinesBean.pictureCombinesAttrList
            if (pictureCombinesAttrList != null) {
                if (pictureCombinesAttrList.size >= 3) {
                    threePicView.bindData(index, pictureCombinesBean.pictureCombinesAttrList!!, pictureCombinesBean.name)
                }
            }

        } else if (pictureCombinesBean?.layout ?: null == "2-3") {
            onePicView.isVisible = false
            threePicView.isVisible = false
            fivePicView.isVisible = true
            val pictureCombinesAttrList = pictureCombinesBean?.pictureCombinesAttrList
            if (pictureCombinesAttrList != null) {
                if (pictureCombinesAttrList.size >= 5) {
                    fivePicView.bindData(index, pictureCombinesBean?.pictureCombinesAttrList!!, pictureCombinesBean?.name)
                }
            }
        }
    }

    /**
     * 设置底部分割线
     */
    fun setBottomLineVisible(visible: Int) {
        // The check uses current visibility, so calling this before any bind, or after a layout
        // "1" bind, leaves every divider unchanged.
        if (fivePicView.visibility == View.VISIBLE) {
            fivePicView.bottomLine.visibility = visible
        }
        if (threePicView.visibility == View.VISIBLE) {
            threePicView.bottomLine.visibility = visible
        }
    }

}
