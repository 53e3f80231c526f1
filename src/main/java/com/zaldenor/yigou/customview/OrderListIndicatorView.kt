/*
 * Shows a tab strip of five fixed order-state titles above a ViewPager. bindData sets the pager
 * adapter and then builds a CommonNavigator, which ViewPagerHelper ties to the pager. The tabs
 * appear only after bindData has been called. Tapping a title reports its index through
 * onItemClick and then switches the pager. setCurrentPage moves the pager, and the indicator
 * follows through that same binding.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.ExamplePagerAdapter
import com.zaldenor.yigou.databinding.OrderlistIndicatorLayoutBinding
import com.torvomex.utils.CommonAppUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class OrderListIndicatorView @JvmOverloads constructor(
    private val mContext: Context,
    attributeBet: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) :
    LinearLayout(mContext, attributeBet, defaultStyleAttr) {

    /**
     * The size of this list sets the tab count. It also sets the page list given to
     * ExamplePagerAdapter, so tabs and pages stay in step.
     */
    private var mDataList: List<String> = listOf("全部", "待付款", "待收货", "已完成", "已取消")
    var onItemClick: ((index: Int) -> Unit)? = null
    private var mExamplePagerAdapter: ExamplePagerAdapter? = null

    private fun initMagicIndicator() {
        val navigator = CommonNavigator(mContext)
        // Fraction of the navigator width used as the pivot when it scrolls to the selected title.
        navigator.scrollPivotX = 0.7f
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = SimplePagerTitleView(context)
                clipPagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_9B9B9B
                    )
                )
                clipPagerTitleView.selectedColor =
                    ContextCompat.getColor(mContext, R.color.black)
                clipPagerTitleView.text = mDataList[index]
                clipPagerTitleView.textSize = 16f
                clipPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Each title is one fifth of the value from CommonAppUtils.getDeviceWith, matching
                // the five titles. For example, 1080 gives 216 per title.
                clipPagerTitleView.width = CommonAppUtils.getDeviceWith(mContext) / 5
                // onItemClick runs before the page change, so the listener sees the tapped index
                // first.
                clipPagerTitleView.setOnClickListener {
                    onItemClick?.invoke(index)
                    binding.viewPager.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line width follows the title text rather than the full tab width.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = AppUtils.dip2px(mContext, 4f).toFloat()
                // A radius of half the 4dp line height gives fully rounded ends.
                indicator.roundRadius = AppUtils.dip2px(mContext, 2f).toFloat()
                indicator.setColors(ContextCompat.getColor(mContext, R.color.themColor))
                return indicator
            }
        }
        binding.magicIndicator3.navigator = navigator
        ViewPagerHelper.bind(
            binding.magicIndicator3,
            binding.viewPager
        )
    }

    private lateinit var binding: OrderlistIndicatorLayoutBinding


    /**
     * Calling this again builds a new adapter and navigator. It must run before the tabs exist.
     */
    fun bindData() {
        mExamplePagerAdapter = ExamplePagerAdapter(mDataList)
        binding.viewPager.adapter = mExamplePagerAdapter
        initMagicIndicator()
    }

    /**
     * Index 0 to 4 matches a title in mDataList.
     */
    fun setCurrentPage(pageIndex: Int) {
        binding.viewPager.currentItem = pageIndex
    }

    init {
        binding =
            OrderlistIndicatorLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }
}
