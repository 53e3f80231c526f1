/*
 * Splits a list of modules into pages of five shown in a ViewPager, with a row of small bars
 * beneath where only the current page's bar is visible. bindData rebuilds everything: it removes
 * the old bars, slices the list into TopGridBean pages, adds one bar per page, and attaches a
 * fresh FindTopGridAdapter. The page listener, registered once in init, shares the views list with
 * bindData, so the bars follow swipes after every rebind. The bar row is hidden when there is
 * exactly one page.
 */
package com.zaldenor.dyfindmodule.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zaldenor.dyfindmodule.adapter.FindTopGridAdapter
import com.zaldenor.dyfindmodule.databinding.FindGridViewLayoutBinding
import com.zaldenor.dyfindmodule.model.entity.DiscoveryModulesInfo
import com.zaldenor.dyfindmodule.model.entity.TopGridBean
import com.zaldenor.yigou.R
import com.torvomex.utils.CommonAppUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.Synchronized
import kotlin.math.min

class FindGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: FindGridViewLayoutBinding
    /**
     * Holds one bar per page in page order, and it is refilled by bindData and read by the page
     * change listener.
     */
    private val views = ArrayList<View>()
    private var adapter: FindTopGridAdapter? = null
    fun bindData(mTopGridList: ArrayList<DiscoveryModulesInfo.ModuleInfo>) {
        //加个装饰view
        binding.bottomLayout.removeAllViews()
        val mStates = ArrayList<TopGridBean>()
        views.clear()
        // This is the ceiling of size divided by 5, so 12 items give 2 + 1 = 3 pages and an empty
        // list gives 0 pages.
        val pageNum = mTopGridList.size / 5 + if (mTopGridList.size % 5 > 0) 1 else 0
        if (pageNum == 1) {
            //如果就一页，内容不显示
            binding.bottomLayout.visibility = View.GONE
        } else {
            binding.bottomLayout.visibility = View.VISIBLE
        }
        for (i in 0 until pageNum) {
            val topGridBean = TopGridBean()
            // Each page takes indices 5i until min(5i + 5, size), so with 12 items page 2 covers
            // indices 10 until 12.
            topGridBean.list = mTopGridList.subList(5 * i, min(5 * (i + 1), mTopGridList.size))
            mStates.add(topGridBean)
            val view = View(context)
            // Only the first bar starts visible, to match the first page.
            if (i == 0) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
            val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            //高
            lp.height = CommonAppUtils.dip2px(context, 4f)
            //宽
            lp.width = CommonAppUtils.dip2px(context, 24f)
            view.layoutParams = lp
            view.background = ContextCompat.getDrawable(context, R.drawable.goods_class_point_sel_bg)
            views.add(view)
            binding.bottomLayout.addView(view)
        }
        adapter = FindTopGridAdapter()
        binding.viewpager.adapter = adapter
        binding.viewpager.offscreenPageLimit = 1
        adapter?.setList(mStates)
    }

    init {
        binding = FindGridViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Because the listener reads the views field rather than a copy, it still works after a
        // later bindData replaces the bars.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateView(position, views)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    @Synchronized
    private fun updateView(pageIndex: Int, views: ArrayList<View>) {
        for (i in views.indices) {
            val view = views[i]
            if (i == pageIndex) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }
}
