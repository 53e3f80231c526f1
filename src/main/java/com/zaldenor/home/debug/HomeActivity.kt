/*
 * Debug host activity that shows a single HomeFragment in fl_content. initViewData creates the
 * fragment if needed, then adds it and shows it in two separate transactions.
 */
package com.zaldenor.home.debug

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dalsanor.withbiz.base.BaseActivity
import com.zaldenor.home.HomeFragment
import com.zaldenor.home.R

class HomeActivity : BaseActivity() {
    private val fragmentManager: FragmentManager = supportFragmentManager
    private var hf: Fragment? = null


    override fun getLayoutId() = R.layout.main_layout

    private fun addFragment(fragment: Fragment) {
        // The isAdded check stops a second add of the same fragment if initViewData runs again.
        if (!fragment.isAdded) {
            // commitAllowingStateLoss lets the commit go ahead even after the activity's state has
            // been saved, at the cost of that state not recording it.
            fragmentManager.beginTransaction().add(R.id.fl_content, fragment).commitAllowingStateLoss()
        }
    }

    private fun showFragment(fragment: Fragment) {
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        if (hf == null) {
            hf = HomeFragment()
        }

        hf?.let { addFragment(it) }
        hf?.let { showFragment(it) }
    }



}
