/*
 * Callbacks for reporting a page's list scroll position with its page index and for applying a
 * scroll height.
 */
package com.dorvevan.dayi.modules.framework;

import android.widget.AbsListView;

public interface ScrollTabHolder {
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

	public void adjustScroll(int scrollHeight);
}
