/*
 * Draws grouped section headers for a RecyclerView of goods comments. getItemOffsets reserves a
 * gap above each item: a title-height gap at the first data item and wherever the group name
 * changes, and a thinner divider gap elsewhere. onDraw paints the title bar with its group name,
 * or the divider, into those gaps. onDrawOver paints a bar pinned at the top for the group of the
 * first visible item. Group names come from MyGoodsCommentAdapter.getGroupName, and every layout
 * position is shifted down by headerViewCount so that header rows are skipped. The adapter field
 * is filled only in onDraw.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.adapter.MyGoodsCommentAdapter

class MyGoodsCommentDecoration(//上下文
        private val context: Context
        , // mDatas 数据
        private var mDatas: List<Any>?) : RecyclerView.ItemDecoration() {
    /**
     * One Paint is shared for backgrounds and text, so each draw sets its color before using it.
     */
    private val mPaint: Paint
    /**
     * Filled by getTextBounds, so the text height can be used to center the group name vertically.
     */
    private val mBounds: Rect
    // 顶部悬浮条高度
    private var mTitleHeight: Int
    private val mInflater: LayoutInflater
    /**
     * Cached from the parent in onDraw. Before the first onDraw it is null, so getItemOffsets gets
     * a null group name and gives every item except position 0 the divider gap.
     */
    private var adapter: MyGoodsCommentAdapter? = null
    /**
     * Defaults to 0, so divider gaps and divider rects have no height until setmDividerHeight is
     * called.
     */
    private var mDividerHeight = 0    //分割线的高度
    /**
     * Subtracted from layout positions, so header rows get negative positions and are ignored.
     */
    private var headerViewCount = 0

    /**
     * 画顶部悬浮分割线
     */
    private fun drawDividerArea(c: Canvas, left: Int, right: Int, child: View, params: RecyclerView.LayoutParams) {
        mPaint!!.color = COLOR_DIVIDER_BG
        // Fills exactly the mDividerHeight band that getItemOffsets reserved above the child's top
        // margin.
        c.drawRect(left.toFloat(), child.top - params.topMargin - mDividerHeight.toFloat(), right.toFloat(), child.top - params.topMargin.toFloat(), mPaint)
    }

    /**
     * 画标题
     */
    private fun drawTitleArea(c: Canvas, left: Int, right: Int, child: View,
                              params: RecyclerView.LayoutParams, position: Int) {
        mPaint!!.color = COLOR_TITLE_BG
        // Fills the mTitleHeight band reserved above the child's top margin.
        c.drawRect(left.toFloat(), child.top - params.topMargin - mTitleHeight.toFloat(), right.toFloat(), child.top - params.topMargin.toFloat(), mPaint)

        //画分组文字
        mPaint.color = COLOR_TITLE_FONT
        mPaint.typeface = Typeface.DEFAULT_BOLD
        mPaint.textSize = mTitleFontSize.toFloat()
        val groupName = if (adapter != null) adapter!!.getGroupName(position) else null
        mPaint.getTextBounds(groupName, 0, groupName!!.length, mBounds)
        if (!TextUtils.isEmpty(groupName)) {
            // The baseline sits (mTitleHeight/2 - textHeight/2) above the child's top edge. With a
            // 100px bar and 30px text, it lands 35px above the item, so the text spans 65px to
            // 35px above it, centered in the bar. The x position is a fixed 16dp and ignores
            // parent padding.
            c.drawText(groupName, AppUtils.dip2px(context, 16F).toFloat(), (child.top - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2)).toFloat(), mPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition - headerViewCount // 获取itemView的位置
        //该view是不是状态栏第一个view 若是第一个，则需要注意留空间画标题
        if (mDatas == null || mDatas!!.isEmpty() || position > mDatas!!.size - 1) {
            return
        }
        if (position > -1) {
            val groupName = if (adapter != null) adapter!!.getGroupName(position) else null
            // An empty group name reserves no gap. A null name (no adapter yet) falls through.
            if (groupName.equals("")) {
                return
            }
            if (position == 0) {
                // Indexed assignment calls Rect.set(left, top, right, bottom), so only the top
                // inset is set.
                outRect[0, mTitleHeight, 0] = 0
            } else {
                // A name that differs from the previous item's name starts a new group.
                if (groupName != null && groupName != adapter?.getGroupName(position - 1)) {
                    //group不同 并且是组内第一个 则需要处理 预留空间
                    outRect[0, mTitleHeight, 0] = 0
                } else {
                    outRect[0, mDividerHeight, 0] = 0
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Requires the adapter to be MyGoodsCommentAdapter, and caches it for getItemOffsets and
        // drawTitleArea.
        adapter = parent.adapter as MyGoodsCommentAdapter
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Only attached children are visited, so decorations are drawn just for on-screen items.
        for (i in 0 until childCount) {
            //画头部ItemDecoration
            val child = parent.getChildAt(i) //遍历屏幕上能看到的view
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition - headerViewCount //当前view的位置
            // Applies the same bounds as getItemOffsets, plus a negative check, so drawing matches
            // the reserved gaps.
            if (mDatas == null || mDatas!!.isEmpty() || position > mDatas!!.size - 1 || position < 0) {
                continue
            }
            if (position > -1) { //这样不会因为快速滑动卡顿的时候，position为-1，导致程序崩溃了...
                //getItemOffsets 是为了设置item偏移量，所以要在onDraw中将间距画出
                if (position == 0) {
                    //首部带分组表名
                    drawTitleArea(c, left, right, child, params, position)
                } else {
                    // Mirrors the choice in getItemOffsets: a non-empty name that differs from the
                    // previous one gets a title, and any other name except "" gets a divider.
                    if (!TextUtils.isEmpty(adapter?.getGroupName(position)) && adapter?.getGroupName(position) != adapter?.getGroupName(position - 1)) {
                        //分组名非空且与上一个不同时绘制标题
                        drawTitleArea(c, left, right, child, params, position)
                    } else if (adapter?.getGroupName(position) != "") {
                        drawDividerArea(c, left, right, child, params)
                    }
                }
            }
        }
    }

    //悬浮在上面
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //处理粘性头部
        if (parent.adapter is MyGoodsCommentAdapter) {
            var adapter: MyGoodsCommentAdapter? = null
            // This local variable shadows the field, so the pinned bar reads the parent's current
            // adapter directly.
            adapter = parent.adapter as MyGoodsCommentAdapter?
            if (adapter != null) {
                //没有数据直接返回
                if (adapter.mList != null && adapter.mList!!.isEmpty()) {
                    return
                }
            }
            val manager = parent.layoutManager as LinearLayoutManager
            // While a header row is the first visible item, the position is negative and no pinned
            // bar is drawn.
            val position = manager.findFirstVisibleItemPosition() - headerViewCount //得到当前可以看见的第一个view
            //得到当前view的位置。
            if (position > -1) {
                //这样不会因为快速滑动卡顿的时候，position为-1，导致程序崩溃了...
                val groupName = if (adapter != null) adapter.getGroupName(position) else null
                val child = parent.findViewHolderForLayoutPosition(position + headerViewCount)!!.itemView
                mPaint!!.color = COLOR_TITLE_BG
                // onDrawOver runs after the children are drawn, so this bar covers the items
                // scrolling under the top padding.
                c.drawRect(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat(), (parent.right - parent.paddingRight).toFloat(), (parent.paddingTop + mTitleHeight).toFloat(), mPaint)

                //画分组文字
                mPaint.color = COLOR_TITLE_FONT
                mPaint.getTextBounds(groupName, 0, groupName!!.length, mBounds)
                // Centers the text the same way as drawTitleArea, but measured from the parent's
                // top padding. The typeface and size are whatever mPaint last held.
                c.drawText(groupName, AppUtils.dip2px(context, 16F).toFloat(), (parent.paddingTop + mTitleHeight.toFloat() - (mTitleHeight / 2 - mBounds.height() / 2)).toFloat(), mPaint)
            }
        }
    }

    //分组字体大小
    fun setTitleFontSize(titleFontSize: Int): MyGoodsCommentDecoration {
        // Writes the companion value, which drawTitleArea reapplies on every draw.
        mTitleFontSize = titleFontSize
        mPaint.textSize = titleFontSize.toFloat()
        return this
    }

    //悬浮栏背景色
    fun setColorTitleBg(colorTitleBg: Int): MyGoodsCommentDecoration {
        // Colors live in the companion object, so this changes them for every instance.
        COLOR_TITLE_BG = colorTitleBg
        return this
    }

    //悬浮栏字体颜色
    fun setColorTitleFont(colorTitleFont: Int): MyGoodsCommentDecoration {
        COLOR_TITLE_FONT = colorTitleFont
        return this
    }

    //顶部悬浮分割线的高度
    fun setmDividerHeight(mDividerHeight: Int): MyGoodsCommentDecoration {
        // Each setter returns this so calls can be chained after construction.
        this.mDividerHeight = mDividerHeight
        return this
    }

    fun setmTitleHeight(mTitleHeight: Int): MyGoodsCommentDecoration {
        this.mTitleHeight = mTitleHeight
        return this
    }

    fun setHeaderViewCount(headerViewCount: Int): MyGoodsCommentDecoration {
        this.headerViewCount = headerViewCount
        return this
    }

    fun setmDatas(mDatas: List<Any>?): MyGoodsCommentDecoration {
        this.mDatas = mDatas
        return this
    }

    /**
     * Shared by all instances of this decoration.
     */
    companion object {
        private var mTitleFontSize = 0
        private var COLOR_TITLE_BG = Color.parseColor("#F4F5F7") //分组悬浮栏默认背景色
        private var COLOR_DIVIDER_BG = Color.parseColor("#F4F5F7") //默认分割线颜色
        private var COLOR_TITLE_FONT = Color.parseColor("#666666") //悬浮栏字体颜色
    }

    /**
     * 构造方法
     *
     * @param context
     * @param mDatas       数据
     */
    init {
        mPaint = Paint()
        mBounds = Rect()
        // Converts 34.5dp to pixels, truncating toward zero.
        mTitleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34.5f, context.resources.displayMetrics).toInt()
        // Converts 13sp to pixels and stores it in the companion object, so each new instance
        // resets the font size for all instances.
        mTitleFontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, context.resources.displayMetrics).toInt()
        mPaint.textSize = mTitleFontSize.toFloat()
        mPaint.isAntiAlias = true
        mPaint.typeface = Typeface.DEFAULT_BOLD
        mInflater = LayoutInflater.from(context)
    }
}
