/*
 * Holds the base addresses for the photo-sharing square requests. SuiShouPaiImpl builds every
 * request by appending its arguments straight onto one of these constants, so each one ends in a
 * slash and that slash must be kept. For example, zhuanTiLieBiao with pagenum 2 requests the
 * topic-list address followed by 2.
 */
package com.dorvevan.dayi.network.suishoupai;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Extending BaseUrl lets implementing classes use its constants unqualified as well. Each field
 * here is implicitly public, static and final.
 */
public interface SuiShouPaiUrl extends BaseUrl{
	/**
	 * 广场（我关注的列表）
	 */
	String URL_GuangChangWoGuanZhuDeLieBiao = "http://app.tea-platform.example/tae/1/classes/sspguangchang/list/";
	/**
	 * 随手拍详情
	 */
	String URL_SuiShouPaiXiangQing = "http://app.tea-platform.example/tae/1/classes/sspguangchang/info/";
	/**
	 * 评论列表
	 */
	String URL_PingLunLieBiao = "http://app.tea-platform.example/tae/1/classes/comment/list/";
	/**
	 * 赞列表
	 */
	String URL_ZanList = "http://app.tea-platform.example/tae/1/classes/zan/list/pic/";
	/**
	 * 赞
	 */
	String URL_Zan = "http://app.tea-platform.example/tae/1/classes/zan/add/";
	/**
	 * 取消赞
	 */
	String URL_QuXiaoZan = "http://app.tea-platform.example/tae/1/classes/zan/del/";
	/**
	 * 随手拍内部评论
	 */
	String URL_SuiShouPaiXiangQingPingLun = "http://app.tea-platform.example/tae/1/classes/comment/add/";
	/**
	 * 随手拍会复
	 */
	String URL_SuiShouPaiHuiFu = "http://app.tea-platform.example/tae/1/classes/comment/reply/";
	
	
	
	
	
	/**
	 * 发布石竟
	 */
	String URL_FaBuShiJing = "http://app.tea-platform.example/tae/1/classes/sspguangchang/fabushijing/";
	/**
	 * 话题类表
	 */
	String URL_ZhuanTiLieBiao = "http://app.tea-platform.example/tae/1/classes/sspguangchang/zhuantilist/";
	/**
	 * 话题详情列表
	 */
	String URL_ZhuanTiXiangQing = "http://app.tea-platform.example/tae/1/classes/sspguangchang/list/";
	/**
	 * 我的
	 */
	String URL_WoDe="http://app.tea-platform.example/tae/1/classes/sspguangchang/wode/";
}
