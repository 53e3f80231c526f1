/*
 * Shows a horizontal strip of category tabs in a RecyclerView, inside a ShadowLayout whose shadow
 * can be switched off. bindDatas copies the named entries from an IndexContentBean's
 * navigationList into mDatas, then builds a new adapter and a centring layout manager, re-attaches
 * the single scroll listener and can restore an earlier horizontal offset. The listener keeps a
 * running total of horizontal scroll in mTotalScrollX and reports each step through
 * scrollCallback, while tab taps reach the host through mClickCallback. The checked tab is held by
 * the naviChecked flag on each CategoriesBean, and setClickChecked or notifySingle move that flag
 * and refresh only the two rows involved. bindDatas must run before any method that touches the
 * lateinit mAdapter.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.lihang.ShadowLayout
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.ShopMallNavigaAdapter
import com.zaldenor.yigou.bean.CategoriesBean
import com.zaldenor.yigou.bean.IndexContentBean
import com.torvomex.utils.CommonAppUtils

class ShopMallNavigationView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    // 数据,每次跟随BeanBean更新数据,保证每次都是最新的
    private val mDatas: ArrayList<CategoriesBean> = arrayListOf()
    /**
     * Bean from the last bindDatas call; checkDatas reads its navigationList.
     */
    private var mTotalBean: IndexContentBean? = null

    // adapter对象
    lateinit var mAdapter: ShopMallNavigaAdapter

    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Width of the list, read after layout in bindDatas; it stays 0 until that posted block runs.
     */
    private var rvWidth = 0

    // 当前滑动距离总和
    var mTotalScrollX = 0

    // 屏幕宽度
    private var mScreenWidth = 1000

    /**
     * The adapter's click lambda reads this field when a tap happens, so the host can assign it
     * before or after bindDatas.
     */
    var mClickCallback: ((Int, Int, CheckedTextView) -> Unit) = { _, _, _-> }

    /**
     * Receives the list, the step's dx and the running total after that step.
     */
    var scrollCallback: ((View, Int, Int) -> Unit) = { _, _, _ -> }

    private val rv_container: RecyclerView
    private val na_container: ShadowLayout

    /**
     * 滑动监听
     */
    private val mScrollListener = object: RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        // mTotalScrollX is the sum of dx since the last reset, so steps of 30 then -10 leave it at
        // 20.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            mTotalScrollX += dx

            scrollCallback?.invoke(recyclerView, dx, mTotalScrollX)
        }
    }

    init {
        // The 1000 default only holds until this call replaces it.
        mScreenWidth = CommonAppUtils.getDeviceWith(context)
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.layout_navigation_view, this, true)
        rv_container = inflate.findViewById(R.id.rv_container)
        na_container = inflate.findViewById(R.id.na_container)
        //设置RecyclerView禁止动画打断：
        (rv_container.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * 添加滑动监听
     */
    public fun addListener() {
        // Clearing first means repeated calls still leave exactly one mScrollListener, though it
        // also drops any other scroll listener on this list.
        rv_container.clearOnScrollListeners()
        rv_container.addOnScrollListener(mScrollListener)
    }

    public fun bindDatas(mTotalBean: IndexContentBean?, mTotalScrollX: Int = 0) {
        this.mTotalBean = mTotalBean
        // Clearing before checkDatas makes the list mirror only the new bean; a null bean or an
        // empty navigationList leaves it empty.
        mDatas.clear()
        checkDatas()

        mAdapter = ShopMallNavigaAdapter(mContext, mDatas, this)
        // A new CenterLayoutManager on each bind makes smoothScrollToPosition centre the target
        // tab.
        mLayoutManager = CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rv_container.layoutManager = mLayoutManager
        rv_container.adapter = mAdapter

        mAdapter.clickCallback = { i, i2, checkedTextView ->
            mClickCallback?.invoke(i, i2, checkedTextView)
        }

        // The counter starts from 0 and the offset is restored after layout, so mTotalScrollX
        // accumulates only the distance the restore scroll actually moves.
        removeListener()
        this.mTotalScrollX = 0
        addListener()
        // The restore scroll is posted so it runs after the new adapter is laid out; if 240 is
        // asked but only 180 can be scrolled, the listener records 180.
        if (mTotalScrollX > 0) {
            rv_container.post {
                rv_container.scrollBy(mTotalScrollX, 0)
            }
        }

        rv_container.post {
            rvWidth = rv_container.width
        }
    }

    private fun checkDatas() {
        // A null bean, or a null or empty list, returns with mDatas left empty.
        if (mTotalBean?.navigationList.isNullOrEmpty()) {
            return
        }
        mTotalBean?.navigationList!!.forEach {
            // Entries with a null or whitespace-only name are skipped, so an index in mDatas can
            // differ from the same entry's index in navigationList.
            if (it.name == null || it.name?.isBlank() == true) {
                return@forEach
            }
            mDatas.add(it)
        }
    }

    /**
     * 左右移动
     */
    public fun clickScrollBy(position: Int, rvScrollTo: Int) {
        // Equal values mean the target is the current tab, so no scroll is started.
        if (rvScrollTo == position) {
            return
        }
        // This goes through CenterLayoutManager, so the target tab ends up in the middle rather
        // than just inside the view.
        rv_container.smoothScrollToPosition(rvScrollTo)
    }

    /**
     *  得到新的RV选中
     */
    public fun setClickChecked(oldIndex: Int, newIndex: Int) {
        // Both indexes must lie within mDatas; if they are equal, the row ends up checked.
        mDatas[oldIndex].naviChecked = false
        mDatas[newIndex].naviChecked = true
        mAdapter.notifyItemChanged(oldIndex)
        mAdapter.notifyItemChanged(newIndex)
    }

    /**
     * 重置
     */
    public fun reSetState() {
        // The counter is zeroed, every tab is unchecked and a new adapter rebinds all rows; the
        // layout manager is kept.
        mTotalScrollX = 0
        mDatas.forEach {
            it.naviChecked = false
        }
        mAdapter = ShopMallNavigaAdapter(mContext, mDatas, this)
        rv_container.adapter = mAdapter
        mAdapter.clickCallback = { i, i2, checkedTextView ->
            mClickCallback?.invoke(i, i2, checkedTextView)
        }
    }

    /**
     * 左右滚动
     */
    public fun setCurrentScrollBy(scroll: Int) {
        // Animated scroll; each step passes through the listener and is added to mTotalScrollX.
        rv_container.smoothScrollBy(scroll, 0)
    }

    /**
     * 左右滚动
     */
    public fun setCurrentScrollX(to: Int) {
        // Immediate scroll, still counted by the listener if it is attached.
        rv_container.scrollBy(to, 0)
    }

    /**
     * 滚动到指定位置
     */
    public fun scrollToPosition(position: Int, smooth: Boolean) {
        // The smooth path centres the item through CenterSmoothScroller; the plain path only
        // brings it into view.
        if (smooth) {
            rv_container.smoothScrollToPosition(position)
        } else {
            rv_container.scrollToPosition(position)
        }
    }

    public fun hideBottomShadow(flag: Boolean) {
        // When true, the shadow colour is transparent; otherwise a translucent black shadow is
        // shown.
        if (flag) {  // 粘性
            na_container.setShadowColor(resources.getColor(R.color.transparent))
        } else {
            na_container.setShadowColor(Color.parseColor("#1A000000"))
        }
    }

    /**
     * Returns the first checked index, or 0 when nothing is checked or the list is empty, so 0
     * alone does not prove that tab 0 is checked.
     */
    public fun getOldIndex(): Int {
        var index = 0
        for ((i, categoriesBean) in mDatas.withIndex()) {
            if (categoriesBean.naviChecked) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * 局部刷新
     */
    public fun notifySingle(oldIndex: Int, newIndex: Int) {
        // Same steps as setClickChecked; both indexes must be in range.
        mDatas[oldIndex].naviChecked = false
        mDatas[newIndex].naviChecked = true
        mAdapter.notifyItemChanged(oldIndex)
        mAdapter.notifyItemChanged(newIndex)
    }

    /**
     * 移除滚动监听
     */
    public fun removeListener() {
        rv_container.clearOnScrollListeners()
    }

    /**
     * 自定义居中Smooth
     */
    private class CenterSmoothScroller : LinearSmoothScroller {

        constructor(context: Context?) : super(context)

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Centres the child whatever snapPreference is: child 100..200 in box 0..400 gives
            // centres 150 and 200, so the scroller moves it by 50.
            val childCenter = viewStart + (viewEnd - viewStart) / 2
            val containerCenter = boxStart + (boxEnd - boxStart) / 2

            return (containerCenter - childCenter)
        }

        protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            val MILLISECONDS_PER_INCH = 150f
            // Gives milliseconds per pixel: at 440 dpi that is 150 / 440, about 0.34 ms for each
            // pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }

    /**
     * 自定义
     */
    class CenterLayoutManager : LinearLayoutManager {

        constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
        )

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            // A new scroller for each request carries its own targetPosition.
            val centerSmoothScroller = CenterSmoothScroller(recyclerView.context)
            centerSmoothScroller.targetPosition = position
            startSmoothScroll(centerSmoothScroller)
        }
    }
}
