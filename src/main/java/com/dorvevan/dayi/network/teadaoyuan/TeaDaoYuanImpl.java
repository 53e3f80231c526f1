/*
 * Sends the tea-course video requests and passes each response to the caller's handler. List and
 * detail methods build a GET address by joining their arguments onto a TeaDaoYuanUrl constant with
 * File.separatorChar, which is '/' on Android. Purchase, comment and reply methods post form
 * fields to a fixed address instead. The HTTP client and context are inherited from
 * BaseHttpRequest, so an instance needs a Context before any call.
 */
package com.dorvevan.dayi.network.teadaoyuan;

import android.content.Context;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.network.BaseHttpRequest;

import java.io.File;

public class TeaDaoYuanImpl extends BaseHttpRequest implements TeaDaoYuan, TeaDaoYuanUrl {

	/**
	 * The given context is passed to BaseHttpRequest, and every request sends it as mContext.
	 */
	public TeaDaoYuanImpl(Context context) {
		super(context);
	}

	/**
	 * 查道远－视频盒子料．视频料list typeid state pagenum
	 */
	@Override
	public RequestHandle videoDataList(String typeid, String state,
			int pagenum, ResponseHandlerInterface responseHandler) {
		// The three segments follow the base in the order typeid, state, pagenum. For example,
		// typeid "3", state "1" and pagenum 2 end the address with 3/1/2.
		return httpClient.get(mContext, URL_VideoDataList + typeid
				+ File.separatorChar + state + File.separatorChar + pagenum,
				responseHandler);
	}

	/**
	 * 查道远－视频盒子料info userid courseid type
	 */
	@Override
	public RequestHandle videoDataInfo(String userid, String courseid,
			String type, ResponseHandlerInterface responseHandler) {
		// Appends userid, courseid and type as three path segments, in that order.
		return httpClient.get(mContext,
				URL_VideoDataInfo + userid + File.separatorChar + courseid
						+ File.separatorChar + type, responseHandler);
	}

	/**
	 * 查道远－ 点数 userid** courseid* credits 花费
	 */
	@Override
	public RequestHandle videoDataToBuy(String userid, String courseid,
			String credits, ResponseHandlerInterface responseHandler) {
		// Unlike the GET calls, the purchase sends its values as form fields. Its base address has
		// no trailing slash and nothing is appended to it.
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("courseid", courseid);
		params.put("credits", credits);
		return httpClient.post(mContext, URL_VideoDataToBuy, params,
				responseHandler);
	}

	/**
	 * 查道远-评论列表 courseid*,课程 catalogid*， 三级目录Id pagenum**
	 */
	@Override
	public RequestHandle videoDataPingLuenList(String courseid,
			String catalogid, int pagenum,
			ResponseHandlerInterface responseHandler) {
		// pagenum is the last segment. For example, courseid "10", catalogid "4" and pagenum 1 end
		// the address with 10/4/1.
		return httpClient.get(
				mContext,
				URL_VideoDataPingLuenList + courseid + File.separatorChar
						+ catalogid + File.separatorChar + pagenum,
				responseHandler);
	}

	/**
	 * 查道远-评论 userid** courseid*,课程 content 评论内容 catalogid*， 三级目录Id
	 * score 打分
	 */
	@Override
	public RequestHandle videoDataPingLuen(String userid, String courseid,
			String content, String catalogid, String score,
			ResponseHandlerInterface responseHandler) {
		// All five arguments go in the POST body, and the target address takes no path segments.
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("courseid", courseid);
		params.put("content", content);
		params.put("catalogid", catalogid);
		params.put("score", score);
		return httpClient.post(mContext , URL_VideoDataPingLuen,
				params, responseHandler);
	}

	/**
	 * 查道远-回复评论 userid commentid content
	 */
	@Override
	public RequestHandle videoDataHuiFuPingLuen(String userid,
			String commentid,String content,
			ResponseHandlerInterface responseHandler) {
		// A reply sends only the user, the target comment id and the text. No course or catalog id
		// is included.
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("commentid", commentid);
		params.put("content", content);
		return httpClient.post(mContext, URL_VideoDataHuiFuPingLuen, params,
				responseHandler);
	}

	/**
	 * 查道远-订单列表 userid type 0 未支付 1已支付 pagenum
	 */
	@Override
	public RequestHandle videoDataOrderList(String userid, String type,
			int pagenum, ResponseHandlerInterface responseHandler) {
		// type sits between userid and pagenum. For example, userid "7", type "1" and pagenum 3
		// end the address with 7/1/3.
		return httpClient.get(mContext, URL_VideoDataOrderList + userid
				+ File.separatorChar + type + File.separatorChar + pagenum,
				responseHandler);
	}

}
