/*
 * Draws grouped section titles, dividers and a pinned title for a RecyclerView whose adapter is a
 * CollectFeedsAdapter, using the adapter's getGroupName for each data position. getItemOffsets
 * reserves mTitleHeight above the first item of each group and mDividerHeight above the other
 * items. onDraw paints those reserved strips, and onDrawOver paints a fixed title at the top with
 * the first visible item's group name. Layout positions are shifted by headerViewCount so header
 * rows are skipped, and mDatas is only used as a bounds check. Colours and the font size live in
 * the companion object, so they are shared by every instance.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dy_module_teamoments.adapter.CollectFeedsAdapter

class MyCollectDecoration(private val context: Context, private var mDatas: List<*>?) :
    RecyclerView.ItemDecoration() {

    /**
     * This is the number of leading header rows. It is subtracted from every layout position to
     * get a data position, so it must match the rows actually placed above the data.
     */
    private var headerViewCount = 0
    private val mPaint: Paint
    private val mBounds: Rect
    /**
     * Defaults to 34.5dp converted to pixels in init. setmTitleHeight stores its argument as
     * pixels without converting it.
     */
    private var mTitleHeight //title矩形的高度
            = 0
    /**
     * Stays 0 until setmDividerHeight is called, so by default items inside a group get no gap and
     * a zero-height divider.
     */
    private var mDividerHeight //分割线的高度
            = 0
    private val mInflater: LayoutInflater
    private var adapter: CollectFeedsAdapter? = null

    /**
     * drawTitleArea resets textSize to mTitleFontSize for every title it draws, so this size is
     * stored there as well.
     */
    fun setTitleFontSize(fontSize: Int): MyCollectDecoration {
        mTitleFontSize = fontSize
        mPaint.textSize = fontSize.toFloat()
        return this
    }

    fun getHeaderViewCount(): Int {
        return headerViewCount
    }

    /**
     * Title背景色
     *
     * @param color 颜色值
     * @return this
     */
    fun setColorTitleBg(color: Int): MyCollectDecoration {
        // Writes the companion value, so the colour changes for every MyCollectDecoration
        // instance, not just this one.
        COLOR_TITLE_BG = color
        return this
    }

    /**
     * Title字体色
     *
     * @param color 颜色值
     * @return this
     */
    fun setColorTitleFont(color: Int): MyCollectDecoration {
        COLOR_TITLE_FONT = color
        return this
    }

    /**
     * RecyclerView的HeaderView数量，目前仅支持在最顶部添加HeaderView
     * 假如add了HeaderView，务必setHeaderViewCount(int headerViewCount)
     *
     * @param headerViewCount headViewCount
     * @return this
     */
    fun setHeaderViewCount(headerViewCount: Int): MyCollectDecoration {
        this.headerViewCount = headerViewCount
        return this
    }

    /**
     * RecyclerView的数据源
     *
     * @param mDatas datas
     * @return this
     */
    fun setmDatas(mDatas: List<*>?): MyCollectDecoration {
        this.mDatas = mDatas
        return this
    }

    /**
     * 分割线高度
     *
     * @return this
     */
    fun setmDividerHeight(mDividerHeight: Int): MyCollectDecoration {
        this.mDividerHeight = mDividerHeight
        return this
    }

    /**
     * 分组标题高度
     *
     * @return this
     */
    fun setmTitleHeight(mTitleHeight: Int): MyCollectDecoration {
        this.mTitleHeight = mTitleHeight
        return this
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Safe cast. With another adapter type groupName is null, so position 0 still gets a title
        // gap and every later row gets the divider gap.
        adapter = parent.adapter as? CollectFeedsAdapter
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition - headerViewCount

        //判断数据源是否有数据  以及超出范围处理
        if (mDatas != null && !mDatas!!.isEmpty() && position <= mDatas!!.size - 1 && position > -1) {
            val groupName = adapter?.getGroupName(position)
            //分组名为空字符串时不留空间
            if (!groupName.equals("")) {
                if (position == 0) {
                    outRect.set(0, mTitleHeight, 0, 0)
                } else if (groupName != null && groupName != adapter?.getGroupName(position - 1)) {
                    outRect.set(0, mTitleHeight, 0, 0)
                } else {
                    outRect.set(0, mDividerHeight, 0, 0)
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // This is a hard cast, so any adapter other than CollectFeedsAdapter throws here. The
        // adapter field is also assigned in getItemOffsets, so layout before the first draw
        // sees the real group names.
        adapter = parent.adapter as CollectFeedsAdapter
        for (i in 0 until childCount) {
            //判断数据源是否有数据
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition - headerViewCount
            //判断数据源是否有数据  以及超出范围处理
            if (position < 0 || mDatas == null || mDatas!!.isEmpty() || position > mDatas!!.size - 1 || position <= -1) continue
            // Mirrors getItemOffsets so each strip is painted inside the gap reserved for it.
            // Position 0 always gets a title strip, and empty group names after it draw nothing.
            if (position == 0) {
                drawTitleArea(c, left, right, view, params, position)
            } else {
                if (adapter?.getGroupName(position)?.isNotEmpty() == true
                    && adapter?.getGroupName(position)
                    != adapter?.getGroupName(position - 1)
                ) {
                    drawTitleArea(c, left, right, view, params, position)
                } else if (adapter?.getGroupName(position) != "") {
                    drawDividerArea(c, left, right, view, params)
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //绘制置顶的悬浮框
        val adapter = parent.adapter as? CollectFeedsAdapter
        // Nothing is pinned for other adapters or when mList is empty.
        if (parent.adapter !is CollectFeedsAdapter || adapter?.mList?.isEmpty() == true) return
        //获取第一个可见的view
        val manager = parent.layoutManager as LinearLayoutManager
        // The pinned title follows the first visible data row. A negative value means a header
        // row, or no row at all, is on top, and nothing is drawn.
        val position = manager.findFirstVisibleItemPosition() - headerViewCount
        if (position > -1) {
            //第一个可见项的分组名
            val groupName = adapter?.getGroupName(position)
            parent.findViewHolderForLayoutPosition(position + headerViewCount)!!.itemView
            mPaint.color = COLOR_TITLE_BG
            // Because this is drawn in onDrawOver, it covers the items and the strips painted in
            // onDraw. It spans mTitleHeight below the parent's top padding and stays fixed while
            // the list scrolls.
            c.drawRect(
                parent.paddingLeft.toFloat(),
                parent.paddingTop.toFloat(),
                (parent.right - parent.paddingRight).toFloat(),
                (parent.paddingTop + mTitleHeight).toFloat(),
                mPaint
            )
            mPaint.color = COLOR_TITLE_FONT
            mPaint.getTextBounds(groupName, 0, groupName!!.length, mBounds)
            // The baseline sits mTitleHeight/2 - textHeight/2 above the strip's bottom. For
            // example, a 90px strip with 30px-high text puts the baseline 30px up, which centres
            // the text vertically.
            c.drawText(
                groupName,
                AppUtils.dip2px(context, 16f).toFloat(),
                (parent.paddingTop + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2)).toFloat(),
                mPaint
            )
        }
    }

    private fun drawTitleArea(
        c: Canvas,
        left: Int,
        right: Int,
        view: View,
        params: RecyclerView.LayoutParams,
        position: Int
    ) {
        //绘制标题的矩形
        mPaint.color = COLOR_TITLE_BG
        // The rectangle fills the mTitleHeight gap directly above the item, measured from its top
        // edge minus its top margin.
        c.drawRect(
            left.toFloat(),
            (view.top - params.topMargin - mTitleHeight).toFloat(),
            right.toFloat(),
            (view.top - params.topMargin).toFloat(),
            mPaint
        )
        //绘制文字
        mPaint.color = COLOR_TITLE_FONT
        mPaint.typeface = Typeface.DEFAULT_BOLD
        // Reapplied on every draw from the shared mTitleFontSize, which both setTitleFontSize and
        // each instance's init overwrite.
        mPaint.textSize = mTitleFontSize.toFloat()
        val groupName = adapter?.getGroupName(position)
        mPaint.getTextBounds(groupName, 0, groupName!!.length, mBounds)
        //text居左,居中显示
        if (!groupName.isNullOrEmpty()) {
            // The x position is a fixed 16dp from the canvas's left edge. Vertical centring uses
            // the same formula as the pinned title, measured from the item's top.
            c.drawText(
                groupName,
                AppUtils.dip2px(context, 16f).toFloat(),
                (view.top - params.topMargin - (mTitleHeight / 2
                        - mBounds.height() / 2)).toFloat(),
                mPaint
            )
        }

    }

    private fun drawDividerArea(
        c: Canvas,
        left: Int,
        right: Int,
        view: View,
        params: RecyclerView.LayoutParams
    ) {
        //绘制分割线的矩形
        mPaint.color = COLOR_DIVIDER_BG
        // Fills the mDividerHeight gap above the item with COLOR_DIVIDER_BG, which no setter
        // changes.
        c.drawRect(
            left.toFloat(),
            (view.top - params.topMargin - mDividerHeight).toFloat(),
            right.toFloat(),
            (view.top - params.topMargin).toFloat(),
            mPaint
        )
    }

    init {
        mBounds = Rect()
        mPaint = Paint()
        mPaint.isAntiAlias = true
        // The default title height of 34.5dp and font size of 13sp are converted to pixels with
        // this device's display metrics.
        mTitleHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            34.5f,
            context.resources.displayMetrics
        ).toInt()
        // This writes the shared companion field, so creating a new instance resets the font size
        // used by every existing one.
        mTitleFontSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            13f,
            context.resources.displayMetrics
        ).toInt()
        mPaint.textSize = mTitleFontSize.toFloat()
        mPaint.typeface = Typeface.DEFAULT_BOLD
        mInflater = LayoutInflater.from(context)
    }

    companion object {
        //text大小 单位 sp13
        private var mTitleFontSize = 0

        //title背景色
        private var COLOR_TITLE_BG = Color.parseColor("#F4F5F7")

        //divider背景色
        private var COLOR_DIVIDER_BG = Color.parseColor("#F4F5F7")

        //title字体色
        private var COLOR_TITLE_FONT = Color.parseColor("#666666")
    }
}
