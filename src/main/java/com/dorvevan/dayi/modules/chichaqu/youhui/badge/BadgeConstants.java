package com.dorvevan.dayi.modules.chichaqu.youhui.badge;

/**
 * Position codes handled by the switch in BadgeViews.applyLayoutParams. Any other value leaves the
 * badge's gravity unset.
 */
public interface BadgeConstants {

	/**
	 * 左上角
	 */
	public static final int POSITION_TOP_LEFT = 1;
	/**
	 * 右上角
	 */
	public static final int POSITION_TOP_RIGHT = 2;
	/**
	 * 左下角
	 */
	public static final int POSITION_BOTTOM_LEFT = 3;
	/**
	 * 右下角
	 */
	public static final int POSITION_BOTTOM_RIGHT = 4;

	/**
	 * 中心
	 */
	public static final int POSITION_CENTER = 5;

	/**
	 * The badge sits at the right edge, centered vertically.
	 */
	public static final int POSITION_RIGHT_CENTER = 6;
	/**
	 * default position is top right
	 */
	public static final int DEFAULT_POSITION = POSITION_TOP_RIGHT;

	/**
	 * the DEFAULT left and right padding of the text inside the shape
	 */
	public static final int DEFAULT_LR_PADDING_DIP = 5;

	/**
	 * the DEFAULT margin of the shape
	 */
	public static final int DEFAULT_MARGIN_DIP = 5;

	/**
	 * the DEFAULT radius of round rectangle enable
	 */
	public static final int DEFAULT_CORNER_RADIUS_DIP = 8;
}
