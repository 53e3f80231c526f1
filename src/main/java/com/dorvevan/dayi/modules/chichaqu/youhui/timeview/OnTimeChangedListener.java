/*
 * Callbacks that report whether a countdown's period has not yet started, is running, or has
 * ended.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui.timeview;

public interface OnTimeChangedListener {

	// 时间未开始
	void onTimeUnStart();

	// 时间开始
	void onTimeStart();

	// 时间结束
	void onTimeEnd();

}
