package com.dorvevan.dayi.modules.framework;

import android.widget.AbsListView;

/**
 * A page of a pager under a shared sliding header: it reports its list's scrolling to the holder
 * and lets the holder adjust its scroll.
 */
public abstract class ScrollTabHolderFragment extends DaYiFragment implements ScrollTabHolder {

	protected ScrollTabHolder mScrollTabHolder;

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
		mScrollTabHolder = scrollTabHolder;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
			int pagePosition) {
	}
}
