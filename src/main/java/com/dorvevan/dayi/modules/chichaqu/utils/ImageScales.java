package com.dorvevan.dayi.modules.chichaqu.utils;

/**
 * 注意缩放的时候，值为 imageHeight / imageWidth
 * 
 *
 */
public interface ImageScales {
	/**
	 * 首页宽度为屏幕宽度，根据此高度获取
	 */
	float CHICHAQU_SHOUYE = 1.1152416f;
	/**
	 * 优惠界面高度为宽度的一半，这里为 宽度 / 2 / 宽度
	 */
	float CHICHAQU_YOUYE_SCALE = 0.5f;
	/**
	 * 优惠界面详情缩放值
	 */
	float YOUHUI_DETAILS_SCALE = 0.49814814f;
	/**
	 * 优惠界面列表项缩放值
	 */
	float YOUHUI_LIST_SCALE = 0.8307087f;

	
}
