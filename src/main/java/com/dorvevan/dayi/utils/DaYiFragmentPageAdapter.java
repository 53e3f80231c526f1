package com.dorvevan.dayi.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter over a fixed array of fragments, each page titled by the title at its index.
 */
public class DaYiFragmentPageAdapter extends FragmentPagerAdapter {
	private final Fragment[] fragments;
	private final String[] titles;

	public DaYiFragmentPageAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
