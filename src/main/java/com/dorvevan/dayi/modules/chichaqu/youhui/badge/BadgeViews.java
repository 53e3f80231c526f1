/*
 * Lays a view supplied by the caller over a target view as a badge. The constructor swaps the
 * target out of its parent for a FrameLayout that holds the target and the hidden badge, so the
 * target must already sit inside a ViewGroup. The setters only store size, margins and position.
 * show() turns them into FrameLayout parameters and makes the badge visible, while hide() only
 * hides it.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui.badge;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class BadgeViews<T extends View> implements BadgeView {

	private int badgePosition;
	private int height;
	private int width;
	private int badgeMarginLeft;
	private int badgeMarginTop;
	private int badgeMarginRight;
	private int badgeMarginBottom;
	private T view;

	private View targetview;

	private Context mContext;

	public BadgeViews(Context context, View target, int badgePosition, T view) {
		init(context, target, badgePosition, view);
	}

	private void init(Context context, View target, int badgePosition, T view) {
		this.mContext = context;
		this.targetview = target;
		this.badgePosition = badgePosition;
		this.view = view;
		// The size stays WRAP_CONTENT until setBadgeParams replaces it with pixel values.
		this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		// With a null target nothing is wrapped, so the badge is not attached to any layout here.
		if (target != null) {
			addView(target);
		}
	}

	// Wraps the target in a FrameLayout so the badge can be laid over it
	private void addView(View target) {
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		ViewParent parent = target.getParent();
		FrameLayout container = new FrameLayout(mContext);
		ViewGroup group = ((ViewGroup) parent);
		// The container takes the target's old index and layout params, so the siblings keep their
		// order and the slot keeps its sizing rules.
		int index = group.indexOfChild(target);
		group.removeView(target);
		group.addView(container, index, lp);
		container.addView(target);
		view.setVisibility(View.GONE);
		// Because the badge is added after the target, it is drawn above it, and it stays GONE
		// until show() is called.
		container.addView(view);
		group.invalidate();
	}

	public void setBadgeParams(int width, int height) {
		// Sizes come in as dip and are stored as pixels with the fraction dropped: at density 1.5,
		// 15 dip gives 22.5, which is stored as 22.
		this.width = getFloatParams(width).intValue();
		this.height = getFloatParams(height).intValue();
	}

	public void setBadgeParams(int params) {
		this.setBadgeParams(params, params);
	}

	private Float getFloatParams(int params) {
		Float frame = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, params, mContext.getResources().getDisplayMetrics());
		return frame;
	}

	private void applyLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		// The margins are used as raw pixels, unlike the size, which is converted from dip.
		lp.setMargins(badgeMarginLeft, badgeMarginTop, badgeMarginRight, badgeMarginBottom);
		// A position outside the six constants leaves the gravity at its default.
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_TOP_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			break;
		case POSITION_RIGHT_CENTER:
			lp.gravity = Gravity.RIGHT | Gravity.CENTER;
			break;
		}
		view.setLayoutParams(lp);
	}

	public View getTargetview() {
		return targetview;
	}

	public T getView() {
		return view;
	}

	/**
	 * margins for the badgeview
	 * 
	 * @param badgeMarginLeft
	 * @param badgeMarginTop
	 * @param badgeMarginRight
	 * @param badgeMarginBottom
	 */
	public void setBadeMargins(int badgeMarginLeft, int badgeMarginTop, int badgeMarginRight, int badgeMarginBottom) {
		this.badgeMarginLeft = badgeMarginLeft;
		this.badgeMarginTop = badgeMarginTop;
		this.badgeMarginRight = badgeMarginRight;
		this.badgeMarginBottom = badgeMarginBottom;
	}

	@Override
	public void show() {
		// The parameters are rebuilt on each show(), so setter changes made after a show take
		// effect only at the next call.
		applyLayoutParams();
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void hide() {
		view.setVisibility(View.GONE);
	}

}
