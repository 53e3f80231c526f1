/*
 * Holds the base URLs for the verification and product-info lookups. Each one ends in a slash so
 * that FangWeiChaXunImpl can append a code directly, and the interface also inherits whatever
 * BaseUrl declares.
 */
package com.dorvevan.dayi.network.fangweichaxun;

import com.dorvevan.dayi.network.BaseUrl;

public interface FangWeiChaXunUrl extends BaseUrl{

	/*验证紫砂壶防伪码*/
	public final static String URL_ZiShaHuZhenWei = "http://app.teashop.example/tae/1/classes/fangwei/zishahu/istrue/";
	
	/*查询紫砂壶产品信息*/
	public final static String URL_ZiShaHuChaXun = "http://app.teashop.example/tae/1/classes/fangwei/zishahu/chanpininfo/";
	
	/**
	 * 验证茶叶防伪码
	 */
	public final static String URL_ChaYeZhenWei = "http://app.teashop.example/tae/1/classes/fangwei/chaye/istrue/";
	
	/**
	 * 查询茶叶产品信息
	 */
	public final static String URL_ChaYeChaXun = "http://app.teashop.example/tae/1/classes/fangwei/chaye/chanpininfo/";
}
