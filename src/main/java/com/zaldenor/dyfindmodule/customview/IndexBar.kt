/*
 * Draws a column of index letters beside a list. While touched, it shows the letter under the
 * finger in a hint view and scrolls the list to the first entry with that tag, past the header
 * rows. The letters are A to Z and #, or with setNeedRealIndex(true), the distinct tags of the
 * data given to setmSourceDatas. IndexBarDataHelper fills in each entry's pinyin and tag and sorts
 * the list so its tags run in index order.
 */
package com.zaldenor.dyfindmodule.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.promeg.pinyinhelper.Pinyin
import com.zaldenor.dyfindmodule.api.bean.BaseIndexPinyinEntity

/**
 * The letter bar beside the city list: shows the index letters top to bottom; touching a letter shows
 * it in the hint view and scrolls the list to the first entry under it (after the header rows).
 */
class IndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var mIndexDatas: List<String> = INDEX_STRING
    private var isNeedRealIndex = false
    private var mSourceDatas: List<BaseIndexPinyinEntity>? = null
    private var mPressedShowTextView: TextView? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var mHeaderViewCount = 0
    var dataHelper: IndexBarDataHelper? = IndexBarDataHelper()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
    }
    /**
     * Each row is 1.6 times the text size: 12sp at a density of 3 is 36px, so each row is 57.6px.
     */
    private val rowHeight get() = mPaint.textSize * 1.6f

    fun setmPressedShowTextView(view: TextView?): IndexBar { mPressedShowTextView = view; return this }

    /** true: the letters are those the data holds; false: A-Z and #. */
    fun setNeedRealIndex(needRealIndex: Boolean): IndexBar { isNeedRealIndex = needRealIndex; return this }

    fun setmLayoutManager(manager: LinearLayoutManager?): IndexBar { mLayoutManager = manager; return this }

    fun setHeaderViewCount(count: Int): IndexBar { mHeaderViewCount = count; return this }

    /**
     * Letters are computed only here, so setNeedRealIndex must be called first; they follow the
     * data's order, which is sorted only if sortSourceDatas ran.
     */
    fun setmSourceDatas(datas: List<BaseIndexPinyinEntity>?): IndexBar {
        mSourceDatas = datas
        if (isNeedRealIndex) {
            mIndexDatas = datas.orEmpty().mapNotNull { it.baseIndexTag }.filter { it.isNotEmpty() }.distinct()
        }
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (mPaint.measureText("W") * 2).toInt() + paddingLeft + paddingRight
        // 27 default letters at 57.6px give a height of 1555px plus padding.
        val h = (rowHeight * mIndexDatas.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Shifts the baseline so the glyph is centred vertically in its row; ascent is negative.
        val baseline = rowHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2
        mIndexDatas.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, paddingTop + rowHeight * i + baseline, mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (mIndexDatas.isEmpty()) return true
                // Row under the finger, clamped to the bar: y = 100 with no padding and 57.6px
                // rows gives row 1, which is B.
                val index = ((event.y - paddingTop) / rowHeight).toInt().coerceIn(0, mIndexDatas.size - 1)
                val letter = mIndexDatas[index]
                mPressedShowTextView?.let { it.visibility = VISIBLE; it.text = letter }
                // A letter with no entry leaves the list where it is.
                val position = mSourceDatas?.indexOfFirst { it.baseIndexTag == letter } ?: -1
                // Header rows come before the data in the list, so the position is shifted by
                // their count; offset 0 puts the entry at the top.
                if (position >= 0) mLayoutManager?.scrollToPositionWithOffset(position + mHeaderViewCount, 0)
            }
            else -> mPressedShowTextView?.visibility = GONE
        }
        return true
    }

    companion object {
        val INDEX_STRING = ('A'..'Z').map { it.toString() } + "#"
    }
}

/** Gives each entry its pinyin and index letter (# for anything not starting with A-Z) and sorts by them. */
class IndexBarDataHelper {
    fun <T : BaseIndexPinyinEntity> sortSourceDatas(datas: MutableList<T>?) {
        if (datas == null) return
        for (entity in datas) {
            // Entries that do not need conversion keep the pinyin and tag they already have.
            if (!entity.isNeedToPinyin) continue
            val pinyin = entity.target.orEmpty().map { Pinyin.toPinyin(it) }.joinToString("").uppercase()
            entity.setBaseIndexPinyin(pinyin)
            val first = pinyin.firstOrNull()
            entity.setBaseIndexTag(if (first != null && first in 'A'..'Z') first.toString() else "#")
        }
        // Entries tagged # sort last (false before true), and the rest sort by their pinyin.
        datas.sortWith(compareBy<T> { it.baseIndexTag == "#" }.thenBy { it.baseIndexPinyin.orEmpty() })
    }
}
