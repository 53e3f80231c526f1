/*
 * Backs a ViewPager2 with a list of fragments that already exist, so page i returns the i-th
 * fragment instance and the page count is the list size.
 */
package com.zaldenor.dyfindmodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChadianFragmentAdapter(var activity: FragmentActivity, var fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
