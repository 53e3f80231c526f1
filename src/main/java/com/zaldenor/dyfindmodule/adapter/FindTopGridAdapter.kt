/*
 * Pages a ViewPager over a list of TopGridBean, where each page shows up to five grid views filled
 * from that bean's module list. setList swaps the data and notifies. Because getItemPosition
 * returns POSITION_NONE, every page is destroyed and rebuilt on each notify. instantiateItem then
 * inflates a fresh binding and hands it to setGridData, which numbers the slots continuously
 * across pages.
 */
package com.zaldenor.dyfindmodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zaldenor.dyfindmodule.databinding.ItemFindGridViewpageLayoutBinding
import com.zaldenor.dyfindmodule.model.entity.DiscoveryModulesInfo
import com.zaldenor.dyfindmodule.model.entity.TopGridBean

class FindTopGridAdapter : PagerAdapter() {

    /**
     * Stays null until setList is called, so getCount reports zero pages before that.
     */
    private var mList: List<TopGridBean>? = null

    override fun getCount(): Int = mList?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
        // A missing bean or a null inner list gives size 0 and an empty list. setGridData then
        // matches no branch and leaves all five views as inflated.
        val listSize = mList?.get(position)?.list?.size ?: 0
        val list = mList?.get(position)?.list ?: arrayListOf()
        val binding: ItemFindGridViewpageLayoutBinding =
            ItemFindGridViewpageLayoutBinding.inflate(view, container, false)
        setGridData(listSize, position, list, binding)
        // The binding root is both added to the container and returned as the page key.
        // isViewFromObject matches that key by identity, and destroyItem casts it back to View.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun setList(list: List<TopGridBean>?) {
        this.mList = list
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages rather than
        // keep stale ones.
        return POSITION_NONE
    }

    /**
     * Slot k (1 to 5) is bound with index position * 5 + k, so page 2, slot 3 gets 13. Views past
     * listSize have setInvisible called. A size above five matches no branch, so no view is bound.
     */
    private fun setGridData(listSize: Int, position: Int, list: List<DiscoveryModulesInfo.ModuleInfo>, binding: ItemFindGridViewpageLayoutBinding) {
        when (listSize) {
            1 -> {
                binding.gridView1.bindData(position * 5 + 1, list[0])
                binding.gridView2.setInvisible()
                binding.gridView3.setInvisible()
                binding.gridView4.setInvisible()
                binding.gridView5.setInvisible()
            }
            2 -> {
                binding.gridView1.bindData(position * 5 + 1, list[0])
                binding.gridView2.bindData(position * 5 + 2, list[1])
                binding.gridView3.setInvisible()
                binding.gridView4.setInvisible()
                binding.gridView5.setInvisible()
            }
            3 -> {
                binding.gridView1.bindData(position * 5 + 1, list[0])
                binding.gridView2.bindData(position * 5 + 2, list[1])
                binding.gridView3.bindData(position * 5 + 3, list[2])
                binding.gridView4.setInvisible()
                binding.gridView5.setInvisible()
            }
            4 -> {
                binding.gridView1.bindData(position * 5 + 1, list[0])
                binding.gridView2.bindData(position * 5 + 2, list[1])
                binding.gridView3.bindData(position * 5 + 3, list[2])
                binding.gridView4.bindData(position * 5 + 4, list[3])
                binding.gridView5.setInvisible()
            }
            5 -> {
                binding.gridView1.bindData(position * 5 + 1, list[0])
                binding.gridView2.bindData(position * 5 + 2, list[1])
                binding.gridView3.bindData(position * 5 + 3, list[2])
                binding.gridView4.bindData(position * 5 + 4, list[3])
                binding.gridView5.bindData(position * 5 + 5, list[4])
            }
        }
    }

}
