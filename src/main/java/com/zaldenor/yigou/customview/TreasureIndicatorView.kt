/*
 * Shows a strip of batch tabs above a ViewPager, with one tab and one page for each item passed
 * in. bindData turns the list size into title strings and hands them to an ExamplePagerAdapter for
 * the pager. It then builds the indicator, whose navigator reads the same mDataList for the tab
 * count and tab text. Tapping a tab reports its index through the item click callback and then
 * moves the pager to that page. ViewPagerHelper keeps the indicator in step when the user swipes,
 * and the callback has to be set before any tab is tapped.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.ExamplePagerAdapter
import com.zaldenor.yigou.bean.BOX_DETAIL
import com.zaldenor.yigou.utils.NumberChangeToChinese

import kotlin.jvm.JvmOverloads

import net.lucode.hackware.magicindicator.ViewPagerHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TreasureIndicatorView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defstyle: Int = 0,
) :
    LinearLayout(mContext, attrs, defstyle) {
    /**
     * Titles shared by the pager adapter and the navigator adapter. Both read it by index, so its
     * size is both the tab count and the page count.
     */
    private val mDataList: MutableList<String> = ArrayList()
    private var mExamplePagerAdapter: ExamplePagerAdapter? = null
    lateinit var magic_indicator3: MagicIndicator
    lateinit var view_pager: ViewPager

    /**
     * The views are looked up right after inflating, so both lateinit fields are set before
     * bindData can use them.
     */
    init {
        LayoutInflater.from(mContext).inflate(R.layout.trasure_detail_indicator_layout, this)
        magic_indicator3 = findViewById(R.id.magic_indicator3)
        view_pager = findViewById(R.id.view_pager)
    }

    /**
     * Called only from bindData, after the pager has its adapter, so the navigator sees the filled
     * title list when it is bound.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(
            mContext
        )
        commonNavigator.scrollPivotX = 0.7f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The navigator reads this when it builds the tabs, and an empty list gives an empty
            // strip.
            override fun getCount(): Int {
                return mDataList.size
            }

            // Draws one line under the selected tab, 2dp high converted to pixels, in the theme
            // color.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.lineHeight = AppUtils.dip2px(mContext, 2f).toFloat()
                indicator.setColors(
                    ContextCompat.getColor(
                        mContext,
                        R.color.themColor
                    )
                )
                return indicator
            }

            // Builds the label for one index: grey when unselected and the theme color when
            // selected.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(
                    mContext, R.color.order9a9a9a
                )
                simplePagerTitleView.selectedColor = ContextCompat.getColor(
                    mContext,
                    R.color.themColor
                )
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.textSize = 14f
                // The callback runs before the page switch, so it gets the tapped index before the
                // pager moves.
                simplePagerTitleView.setOnClickListener {
                    onMyItemClickCallBack!!.invoke(index)
                    view_pager.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        magic_indicator3.navigator = commonNavigator
        // 指示器与 ViewPager 关联
        ViewPagerHelper.bind(magic_indicator3, view_pager)
    }


    /**
     * Titles count down from the list size. For three items the loop runs i = 3, 2, 1, so tab 0
     * shows the converted 3 and the last tab the converted 1. Only the size of mlist is used, not
     * its elements.
     */
    fun bindData(mlist: List<BOX_DETAIL>) {
        val numberChangeToChinese = NumberChangeToChinese()
        for (i in mlist.size downTo 1) {
            mDataList.add("第" + numberChangeToChinese.numberToChinese(i) + "批")
        }
        mExamplePagerAdapter = ExamplePagerAdapter(mDataList)
        view_pager.adapter = mExamplePagerAdapter
        initMagicIndicator()
    }


    /**
     * Receives the index of a tapped tab. It can also be set through setOnItemClickCallBack.
     */
    var onMyItemClickCallBack: Function1<Int, Unit>? = null

    fun setOnItemClickCallBack(onItemClickCallBack: Function1<Int, Unit>) {
        this.onMyItemClickCallBack = onItemClickCallBack

    }


    interface ItemClickCallBack {
        fun onItemClickCallBack(position: Int)
    }
}
