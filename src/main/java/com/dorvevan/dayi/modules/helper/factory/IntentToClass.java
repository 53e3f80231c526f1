/*
 * Three launch actions, each opening one detail screen with preset ids.
 */
package com.dorvevan.dayi.modules.helper.factory;

public interface IntentToClass {
	public void toWeiBoDetalis();//跳转微博内容
	public void toRiZiDetails();//跳转日志内容
	public void toSuiShouPaiDetails();//跳转随手拍内容
}
