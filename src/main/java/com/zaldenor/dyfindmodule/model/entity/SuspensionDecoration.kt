/*
 * Draws section titles as a RecyclerView item decoration. Entries line up with adapter positions
 * once mHeaderViewCount header rows are skipped. getItemOffsets opens a gap of mTitleHeight above
 * each row where startsGroup is true, and onDraw paints the title into that gap. onDrawOver paints
 * the first visible row's tag at the list's top padding, over the children. All three share tagAt
 * and a single Paint, whose colour drawTitle switches between the background and the text.
 */
package com.zaldenor.dyfindmodule.model.entity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldenor.dyfindmodule.api.bean.BaseIndexEntity

/**
 * Draws the group title (each entry's suspension tag) above the first row of each group, and keeps
 * the current group's title pinned at the top of the list. Rows before headerViewCount have no entry.
 */
class SuspensionDecoration(context: Context, private var mDatas: List<BaseIndexEntity>?) : RecyclerView.ItemDecoration() {
    /**
     * Defaults are a 30dp title height, 16sp text and a 15dp text inset, each converted to pixels
     * with the display metrics.
     */
    private var mTitleHeight = (30 * context.resources.displayMetrics.density).toInt()
    private var mColorTitleBg = Color.parseColor("#FFF0F0F0")
    private var mColorTitleFont = Color.parseColor("#FF999999")
    private var mHeaderViewCount = 0
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * context.resources.displayMetrics.scaledDensity }
    private val mBounds = Rect()
    private val mLeftPadding = (15 * context.resources.displayMetrics.density).toInt()

    /**
     * Each setter returns this for chaining; setTitleFontSize takes pixels, not sp.
     */
    fun setmTitleHeight(height: Int): SuspensionDecoration { mTitleHeight = height; return this }
    fun setColorTitleBg(color: Int): SuspensionDecoration { mColorTitleBg = color; return this }
    fun setTitleFontSize(size: Int): SuspensionDecoration { mPaint.textSize = size.toFloat(); return this }
    fun setColorTitleFont(color: Int): SuspensionDecoration { mColorTitleFont = color; return this }
    fun setmDatas(datas: List<BaseIndexEntity>?): SuspensionDecoration { mDatas = datas; return this }
    fun setHeaderViewCount(count: Int): SuspensionDecoration { mHeaderViewCount = count; return this }

    /**
     * Returns null for a null list, for an index outside the list, or for an entry whose
     * isShowSuspension is false.
     */
    private fun tagAt(index: Int): String? = mDatas?.getOrNull(index)?.takeIf { it.isShowSuspension }?.suspensionTag

    /** True where the row at data index starts a new group. */
    private fun startsGroup(index: Int): Boolean {
        val tag = tagAt(index) ?: return false
        // Compares with the previous entry's tag even when that entry hides its title; for tags A,
        // A, B, groups start at indexes 0 and 2.
        return index == 0 || tag != mDatas?.getOrNull(index - 1)?.suspensionTag
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A negative index covers header rows and views with no adapter position, and those rows
        // get no gap.
        val index = parent.getChildAdapterPosition(view) - mHeaderViewCount
        if (index >= 0 && startsGroup(index)) outRect.set(0, mTitleHeight, 0, 0) else outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child) - mHeaderViewCount
            if (index < 0 || !startsGroup(index)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The title fills the offset reserved above the child and ends at the child's top
            // margin.
            val bottom = child.top - params.topMargin
            // startsGroup is true only when tagAt is non-null, so the !! holds here.
            drawTitle(c, parent, bottom - mTitleHeight, tagAt(index)!!)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Draws nothing unless the layout manager is a LinearLayoutManager; with no visible item
        // the position is -1, and tagAt then returns null.
        val first = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val index = first - mHeaderViewCount
        val tag = tagAt(index) ?: return
        drawTitle(c, parent, parent.paddingTop, tag)
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, tag: String) {
        mPaint.color = mColorTitleBg
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + mTitleHeight).toFloat(), mPaint)
        mPaint.color = mColorTitleFont
        mPaint.getTextBounds(tag, 0, tag.length, mBounds)
        // The baseline centres the text: with a 90px title and 40px text bounds, it sits 65px
        // below top.
        c.drawText(tag, (parent.paddingLeft + mLeftPadding).toFloat(), top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint)
    }
}
