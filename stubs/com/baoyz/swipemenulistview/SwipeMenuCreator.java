package com.baoyz.swipemenulistview;

/** Stand-in for the swipe-menu library (not served): fills a row's menu. */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
