package com.dorvevan.dayi.network.teadaoyuan;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Requests for video material, buying it with points, its comments and orders. Lookups and lists
 * put their arguments into the URL path, with pagenum always last. Buying, commenting and replying
 * post them as form fields under the same names.
 */
public interface TeaDaoYuan {
	/**
	 * 查道远－视频盒子料．视频料list
	 * typeid
	 * state
	 * pagenum
	 */
	RequestHandle videoDataList(String typeid, String state, int pagenum, ResponseHandlerInterface responseHandler);
	/**
	 * 查道远－视频盒子料info
	 * userid
	 * courseid
	 * type
	 */
	RequestHandle videoDataInfo(String userid, String courseid, String type, ResponseHandlerInterface responseHandler);
	/**
	 * 查道远－ 点数
	 * userid**
	 * courseid*
	 * credits 花费
	 */
	RequestHandle videoDataToBuy(String userid, String courseid, String credits, ResponseHandlerInterface responseHandler);
	
	/**
	 * 查道远-评论列表
	 * courseid*,课程
	 * catalogid*， 三级目录Id
	 * pagenum**
	 */
	RequestHandle videoDataPingLuenList(String courseid, String catalogid, int pagenum, ResponseHandlerInterface responseHandler);
	/**
	 * 查道远-评论
	 * userid**
	 * courseid*,课程
	 * content 评论内容
	 * catalogid*， 三级目录Id
	 * score  打分
	 */
	RequestHandle videoDataPingLuen(String userid, String courseid, String content, String catalogid, String score, ResponseHandlerInterface responseHandler);
	/**
	 * 查道远-回复评论
	 * userid
	 * commentid
	 * content
	 */
	RequestHandle videoDataHuiFuPingLuen(String userid, String commentid, String content, ResponseHandlerInterface responseHandler);
	
	/**
	 * 查道远-订单列表
	 * userid
	 * type 0 未支付 1已支付
	 * pagenum
	 */
	RequestHandle videoDataOrderList(String userid, String type, int pagenum, ResponseHandlerInterface responseHandler);
}
