/*
 * Shows categories as ViewPager pages of five items each, with a row of indicator bars below: one
 * bar per page, and only the current page's bar visible. setGoodsCategoriesData splits the flat
 * list into GoodsCategoriesBean groups and rebuilds the bars. It then feeds the groups to a lazily
 * created GoodsClassAdapter and restores the last page, clamped to the new page count. Finally it
 * swaps in a fresh page listener that is bound to the new bar views. lastPosition is the only
 * state carried between calls.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.GoodsClassAdapter
import com.zaldenor.yigou.bean.CategoriesBean
import com.zaldenor.yigou.bean.GoodsCategoriesBean
import com.torvomex.utils.CommonAppUtils

import java.util.ArrayList

import kotlin.jvm.JvmOverloads

class GoodsCategoriesView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(mContext, attrs, defStyle) {
    private val goodsClassViewpager: ViewPager
    private val goodsClassBottomLayout: LinearLayout
    /**
     * Last selected page, kept across data reloads so the pager does not jump back to the first
     * page.
     */
    private var lastPosition = 0
    private var classAdapter: GoodsClassAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Called both after a reload and from page-selected callbacks. Other bars become INVISIBLE
     * rather than GONE, so the row keeps its width.
     */
    @Synchronized
    private fun updateView(position: Int, views: ArrayList<View>) {
        lastPosition = position
        for (i in views.indices) {
            val pointView = views[i]
            if (i == position) {
                pointView.visibility = View.VISIBLE
            } else {
                pointView.visibility = View.INVISIBLE
            }
        }
    }

    fun setGoodsCategoriesData(classifyMode: Int, list: ArrayList<CategoriesBean>) {
        goodsClassBottomLayout.removeAllViews()
        val views = ArrayList<View>()

        //遍历出一个新的集合 5个元素组成一组 一维集合变成二维集合
        val tempList = ArrayList<GoodsCategoriesBean>()
        // This is ceiling division. For example, 12 items gives 12 / 5 + 1 = 3 pages and 10 items
        // gives 2. An empty list gives 0 pages, which leaves the bar row visible but empty.
        val count = if (list.size % 5 > 0) list.size / 5 + 1 else list.size / 5
        if (count == 1) {
            goodsClassBottomLayout.visibility = GONE
        } else {
            goodsClassBottomLayout.visibility = VISIBLE
        }

        //bannerView 对应的圆点
        for (i in 0 until count) {
            val goodsCategoriesBean = GoodsCategoriesBean()
            goodsCategoriesBean.mList =
                list.subList(i * 5, Math.min(i * 5 + 5, list.size))
            tempList.add(goodsCategoriesBean)
            val pointView = View(mContext)
            if (i == 0) {
                pointView.visibility = View.VISIBLE
            } else {
                pointView.visibility = View.INVISIBLE
            }
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = CommonAppUtils.dip2px(mContext, 4f);
            layoutParams.width = CommonAppUtils.dip2px(mContext, 20f);
            pointView.layoutParams = layoutParams
            pointView.background =
                ContextCompat.getDrawable(mContext, R.drawable.goods_class_point_sel_bg)
            views.add(pointView)
            goodsClassBottomLayout.addView(pointView)
        }

        // The adapter is built only once, with the first call's classifyMode. Later calls only
        // replace its list, so a different classifyMode passed later has no effect.
        if (classAdapter == null) {
            classAdapter = GoodsClassAdapter(mContext, classifyMode)
            goodsClassViewpager.adapter = classAdapter
            goodsClassViewpager.offscreenPageLimit = 1
        }
        // For example, lastPosition 3 with a new count of 2 gives size 1, so the page becomes 1. A
        // count of 0 gives size -1, and max turns that into 0.
        val size = count - 1
        if (lastPosition > size) {
            lastPosition = Math.max(size, 0)
        }
        classAdapter?.setList(tempList)
        goodsClassViewpager.currentItem = lastPosition
        updateView(lastPosition, views)
        // The previous listener holds the previous views list, so it must be removed. Otherwise
        // both listeners would react to page changes.
        pageChangeListener?.let { goodsClassViewpager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateView(position, views)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        pageChangeListener = listener
        goodsClassViewpager.addOnPageChangeListener(listener)
    }

    init {
        // Inflating with this as the root attaches the layout to this LinearLayout, and the two
        // pager fields are assigned from it here.
        val view = LayoutInflater.from(mContext).inflate(R.layout.goods_categories_view, this)
        goodsClassViewpager = view.findViewById(R.id.goods_class_viewpager)
        goodsClassBottomLayout = view.findViewById(R.id.goods_class_bottom_layout)
    }
}
