/*
 * Hands a fixed list of prebuilt fragments to a ViewPager2, one page per entry, returning the
 * stored instance for each position.
 */
package com.zaldenor.yigou.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class GoodsRatingFragmentAdapter(var activity: FragmentActivity, var fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
