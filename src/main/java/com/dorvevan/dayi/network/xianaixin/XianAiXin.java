package com.dorvevan.dayi.network.xianaixin;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 公益
 */
public interface XianAiXin {
	
	/**
	 *  公益活动列表
	 *  @param pagenum 页数
	 */
	RequestHandle gongYiHuoDongLieBiao(int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 *  公益活动详情
	 *  @param activityid 活动id
	 */
	RequestHandle huoDongXiangQing(int activityid, ResponseHandlerInterface responseHandler);
	
	/**
	 *  我要参加活动接口
	 *  @param userid 用户id
	 *  @param activityid
	 *  @param realname
	 *  @param mobile
	 */
	RequestHandle canJiaHuoDong(String userid, String username, int activityid, String realname, String mobile, String mobileip, ResponseHandlerInterface responseHandler);
	
	/**
	 *  评论列表
	 *  @param moduleid
	 *  @param activityid
	 *  @param pagenum
	 */
	RequestHandle pingLunLieBiao(int moduleid, int activityid, int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 *  慈善捐款
	 *  @param userid
	 */
	RequestHandle ciShanJuanKuan(String userid, ResponseHandlerInterface responseHandler);
	
	/**
	 *  捐款
	 *  @param userid
	 *  @param username
	 *  @param foundationid
	 *  @param credits
	 *  @param tel
	 *  @param content
	 */
	RequestHandle juanKuan(String userid, String username, String realname, int foundationid, int credits, String tel, String ip, String content, ResponseHandlerInterface responseHandler);
	
	/**
	 *  捐赠记录列表
	 *  @param pagenum
	 */
	RequestHandle juanKuanJiLu(int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 *  搜索
	 *  @param userid
	 *  @param pagenum
	 */
	RequestHandle souSuo(String userid, int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 *  报名列表
	 *  @param activityid
	 */
	RequestHandle baoMingLieBiao(int activityid, ResponseHandlerInterface responseHandler);
	
	/**
	 *  报名资料
	 *  @param uid
	 */
	RequestHandle baoMingZiLiao(String uid, ResponseHandlerInterface responseHandler);
	
	/**
	 *  我的捐赠列表
	 *  @param userid
	 *  @param pagenum
	 */
	RequestHandle woDeJuanZhuLieBiao(String userid, int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 *  我的报名列表
	 *  @param userid
	 */
	RequestHandle woDeBaoMingLieBiao(String userid, int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 *  搜索义工爱心联盟
	 *  @param userid
	 *  @param keywords
	 */
	RequestHandle souSuoYiGongAiXinLianMeng(String userid, String keywords, int pagenum, ResponseHandlerInterface responseHandler);
}
