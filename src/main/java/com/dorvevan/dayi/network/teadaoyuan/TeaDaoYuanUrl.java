/*
 * Fixed addresses for the course video requests made by TeaDaoYuanImpl. Constants ending in a
 * slash are GET bases that get path segments appended. Those without a trailing slash are POST
 * targets used as they are.
 */
package com.dorvevan.dayi.network.teadaoyuan;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Extending BaseUrl lets TeaDaoYuanImpl use BaseUrl's constants unqualified alongside these.
 */
public interface TeaDaoYuanUrl extends BaseUrl {
	/**
	 * 视频资料列表
	 */
	String URL_VideoDataList = "http://app.tea-platform.example/tae/1/classes/chadaoyuan/shiPinHeZiLiaoList/";
	/**
	 * 视频资料详
	 */
	String URL_VideoDataInfo = "http://app.tea-platform.example/tae/1/classes/chadaoyuan/shiPinHeZiLiaoInfo/";
	/**
	 * 点数
	 */
	String URL_VideoDataToBuy = "http://app.tea-platform.example/tae/1/classes/chadaoyuan/pointsToBuy";
	/**
	 * 评论列表
	 */
	String URL_VideoDataPingLuenList = "http://app.tea-platform.example/tae/1/classes/chadaoyuan/commentList/";
	/**
	 * 评论
	 */
	String URL_VideoDataPingLuen = "http://app.tea-platform.example/tae/1/classes/chadaoyuan/commentChaDaoYuan";
	/**
	 * 会复评论
	 */
	String URL_VideoDataHuiFuPingLuen = "http://app.tea-platform.example/tae/1/classes/chadaoyuan/replyComment";
	/**
	 * 视频资料列表---我的
	 */
	String URL_VideoDataOrderList = "http://app.tea-platform.example/tae/1/classes/chadaoyuan/orderList/";

}
