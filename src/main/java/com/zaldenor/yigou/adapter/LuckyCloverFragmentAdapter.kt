/*
 * Feeds a ViewPager2 from a fixed list of fragments: page n returns the n-th fragment, and the
 * page count is the list size.
 */
package com.zaldenor.yigou.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class LuckyCloverFragmentAdapter(var activity: FragmentActivity, var fragments:ArrayList<Fragment>) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
