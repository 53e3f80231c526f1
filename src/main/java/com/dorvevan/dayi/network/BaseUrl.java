/*
 * Holds the server root addresses. With DEBUG false, BASE_URL resolves to PRODUCE_URL; setting
 * DEBUG true selects TEST_URL2, not TEST_URL. Being compile-time constants, none of these can
 * change at runtime.
 */
package com.dorvevan.dayi.network;

/**
 * 请求路径
 */
public interface BaseUrl {// 网络地址
	public final static boolean DEBUG = false;
	public final static String BASE_URL = (DEBUG ? BaseUrl.TEST_URL2 : BaseUrl.PRODUCE_URL);
	public final static String WWW_URL="http://www.vendor.example/";
	
	// 生产环境
	public final static String[] FangWeiChaXun_ChaYe_Sub = new String[]{"http://www.brand.example/", WWW_URL };
	public final static String PRODUCE_URL="http://app.vendor.example/tae";

	// 测试环境
	public final static String TEST_URL = "http://203.0.113.10:8880/tae";
	
	public final static String TEST_URL2 = "http://test.club.example/tae";
}
