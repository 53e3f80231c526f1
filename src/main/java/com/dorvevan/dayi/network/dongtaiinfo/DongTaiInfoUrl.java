/*
 * Holds the endpoint addresses used by DongTaiInfoImpl. Each one ends in a slash so that path
 * segments can be appended.
 */
package com.dorvevan.dayi.network.dongtaiinfo;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * URL_DongTaiWoDe and URL_DongTaiOther hold the same address, and they are told apart only by the
 * segments DongTaiInfoImpl appends.
 */
public interface DongTaiInfoUrl extends BaseUrl {

	/**
	 * 我 的 动态
	 * */
	String URL_DongTaiWoDe = "http://app.service.example/tae/1/classes/myCenter/DongTai/";

	
	/**
	 * 好友动态
	 * */
	String URL_DongTaiHaoYou = "http://app.service.example/tae/1/classes/zhaoYiYou/haoYouDongTai/";
	
	/**
	 * 其他人 动态
	 * */
	String URL_DongTaiOther = "http://app.service.example/tae/1/classes/myCenter/DongTai/";
	
	/**
	 * 照片模块缩略图
	 * */
	String URL_ThirdXiangCe = "http://app.service.example/tae/1/classes/myCenter/selectThreeAlbum/";
	
	/**
	 * 日志摘要
	 * */
	String URL_ThirdRiZhi = "http://app.service.example/tae/1/classes/RiZhi/myRiZhiList/";
	
	/**
	 * 微博摘要
	 * */
	String URL_ThirdWeiBo = "http://app.service.example/tae/1/classes/weiBo/getWeiBoListM/";
}
