package com.viewpagerindicator;

/** Stand-in for the pager-indicator library (not served): an adapter giving each page's icon. */
public interface IconPagerAdapter {
	int getIconResId(int index);

	int getCount();
}
