/*
 * Shows a horizontally scrolling row of ConditionBean items and keeps a scrolled-to item centered.
 * bindDatas copies the list and installs an adapter that is handed this view, a
 * CenterLayoutManager and a scroll listener, so it must run before any notify method. Later edits
 * are copied into the held beans and refresh one row at a time. Every horizontal scroll delta is
 * summed into mTotalScrollX and passed to scrollCallback.
 */
package com.dalsanor.withbiz.customview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.adapter.ConditionSelectViewAdapter
import com.dalsanor.withbiz.bean.ConditionBean
import com.dalsanor.withbiz.utils.ConditionUtil
import com.torvomex.utils.CommonAppUtils

class ConditionSelectView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Running sum of horizontal scroll deltas since the last bindDatas, so it falls back toward
     * zero as the user scrolls left.
     */
    var mTotalScrollX = 0
    private var mScreenWidth = 1000

    private val rv_container: RecyclerView
    private val mDatas = ArrayList<ConditionBean>()

    private var mLayoutManager: LinearLayoutManager? = null
    lateinit var mAdapter: ConditionSelectViewAdapter

    var mClickCallback: (Int,ConditionBean,View) -> Unit = { i: Int, bean: ConditionBean, view: View -> }

    var scrollCallback:(View, Int, Int) -> Unit ={ view: View, dx: Int, mTotalScrollX: Int -> }


    init {
        mScreenWidth = CommonAppUtils.getDeviceWith(context)
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.layout_condition_select_view, this)
        rv_container = inflate.findViewById(R.id.rv_container)
        // Change animations are turned off so notifyItemChanged redraws a row in place instead of
        // cross-fading it; the cast throws if the animator is not a SimpleItemAnimator.
        val itemAnimator: RecyclerView.ItemAnimator? = rv_container.getItemAnimator()
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    fun bindDatas(mList: ArrayList<ConditionBean>) {
        mDatas.clear()
        mDatas.addAll(mList)
        // The adapter shares mDatas, so notifyItem's in-place edits are what it renders, and later
        // changes to the caller's list do not reach it.
        mAdapter = ConditionSelectViewAdapter(mContext, mDatas, this)
        mLayoutManager =
            CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rv_container.layoutManager = (mLayoutManager)
        rv_container.adapter = (mAdapter)
        // Listeners are cleared first so repeated binds do not stack duplicate listeners, and the
        // total is reset because the new adapter starts unscrolled.
        rv_container.clearOnScrollListeners()
        mTotalScrollX = 0
        rv_container.addOnScrollListener(mScrollListener)

    }

    fun clickScrollBy(
        currentPosition: Int,
        position: Int,
    ) {

        if (position == currentPosition) return
        rv_container.smoothScrollToPosition(position)

    }


    fun notifyItem(position: Int, bean: ConditionBean?, force: Boolean = false) {
        // Disabled beans are skipped unless force is set; a bean that gets past this check must be
        // non-null, and position must index mDatas, since its fields are copied into the existing
        // element.
        if (!ConditionUtil.isConditionEnable(bean) && !force) return

        mDatas[position].also {
            it.code = bean!!.code
            it.name = bean.name
            it.isClick = bean.isClick
            it.hasSelect = bean.hasSelect
        }
        mAdapter.notifyItemChanged(position)

    }

    fun notifyItemByIndex( bean: ConditionBean?) {
        // Matches the first item with the same parentName; a null bean matches only items whose
        // parentName is null.
        val position = mDatas.indexOfFirst {
            it.parentName == bean?.parentName
        }
        mAdapter.notifyItemChanged(position)

    }

     fun scrollToPosition(position: Int,isClear: Boolean) {
        rv_container.smoothScrollToPosition(position)
    }

    private val mScrollListener: RecyclerView.OnScrollListener = 
        object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Example: a dx of 30 and then -10 leaves the total at 20, and the callback receives
            // both the raw dx and that total.
            mTotalScrollX += dx

            scrollCallback.invoke(recyclerView,dx,mTotalScrollX)

        }
    }


   
    class CenterLayoutManager(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val smoothScroller: RecyclerView.SmoothScroller =
                CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * 平滑滚动时让目标条目居中
     */
    private class CenterSmoothScroller 
        (context: Context?) :
        LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Distance that puts the view's center on the box center: a box of 0..1000 and a view
            // of 800..1000 give 500 - 900 = -400; snapPreference is ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this is about 0.31 ms, slower than the library
            // default of 25 ms per inch.
            return 150f / displayMetrics.densityDpi
        }
    }


}
