package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the swipe-menu library (not served): the actions of a row of one view type. */
public class SwipeMenu {
	private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();
	private final int viewType;

	public SwipeMenu(int viewType) {
		this.viewType = viewType;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return items;
	}

	public int getViewType() {
		return viewType;
	}
}
