package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the sliding-menu library (not served): the content fills the view and the menu
 * lies over it at the chosen side, shown and hidden by toggle(). There is no drag gesture.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private View content, menu;
	private int mode = LEFT;
	private int behindWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setContent(int layoutRes) {
		if (content != null)
			removeView(content);
		content = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutRes) {
		if (menu != null)
			removeView(menu);
		menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		menu.setVisibility(GONE);
		addView(menu, menuParams());
	}

	/**
	 * Any value is kept here and all but RIGHT give a left menu, whereas the library throws for a
	 * mode other than LEFT, RIGHT or LEFT_RIGHT.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		if (menu != null)
			menu.setLayoutParams(menuParams());
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
		if (menu != null)
			menu.setLayoutParams(menuParams());
	}

	/**
	 * Ignored here; in the library this sets where a swipe may open the menu from.
	 */
	public void setTouchModeAbove(int touchMode) {
	}

	public void setFadeDegree(float degree) {
	}

	public boolean isMenuShowing() {
		return menu != null && menu.getVisibility() == VISIBLE;
	}

	public void toggle() {
		if (menu != null)
			menu.setVisibility(isMenuShowing() ? GONE : VISIBLE);
	}

	private LayoutParams menuParams() {
		return new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT, mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT);
	}
}
