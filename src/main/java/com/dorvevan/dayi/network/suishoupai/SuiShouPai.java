package com.dorvevan.dayi.network.suishoupai;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;
import java.util.List;

/**
 * Requests for the photo square, its comments, likes, topics and posting. Each method returns a
 * RequestHandle for the request it starts, and the reply reaches responseHandler. Ids and page
 * numbers go into the URL path in the order the implementation fixes, which is not always the
 * parameter order. The "picid" idtype is not a parameter; the implementation always sends it.
 */
public interface SuiShouPai {
	/**
	 * 広場－我关注的列表
	 * uid 型如 123456
	 * type 类型 0代表关注的 1代表全部列表
	 * zhuantiid 话题id
	 * page 页
	 */
	RequestHandle guangChangWoGuanZhuDeLieBiao(String uid, int type, String zhuantiid, int page, ResponseHandlerInterface responseHandler);
	/**
	 * 随手拍详情
	 * picid 是帖子id,userid是当前登陆人Id,uid是  0
	 */
	RequestHandle suiShouPaiXiangQing(String picid, String userid, String uid, ResponseHandlerInterface responseHandler);
	/**
	 * 评论列表
	 * id:随手拍的id
	 * page页
	 */
	RequestHandle pingLunLieBiao(String id, int page, ResponseHandlerInterface responseHandler);
	/**
	 * 赞列表
	 * mid 是文章id
	 * uid 是类似于123456
	 * */
	RequestHandle zanList(int page, String mid, String uid, ResponseHandlerInterface responseHandler);
	/**
	 * 赞
	 * uid 形式 12345
	 * mid 任务Id
	 */
	RequestHandle zan(String uid, String mid,ResponseHandlerInterface responseHandler);
	/**
	 * 取消赞
	 * uid 形式 12345
	 * mid 任务Id
	 */
	RequestHandle quXiaoZan(String uid, String mid,ResponseHandlerInterface responseHandler);
	/**
	 * 随手拍内部评论
	 * username 用户名
	 * uid 型式 12345
	 * id  随手拍id
	 * idtype picid 写死
	 * ip  ip地址
	 * content  评论内容
	 */
	RequestHandle suiShouPaiXiangQingPingLun(String userid, String username, String uid, String id, String ip, String content, ResponseHandlerInterface responseHandler);
	/**
	 * 随手拍汇复评论
	 * username 用户名
	 * userid 会复者id
	 * cid  被会复人id
	 * id   评论id
	 * idtype picid 写死
	 * ip
	 * content  汇复内容
	 */
	RequestHandle suiShouPaiHuiFu(String username, String userid, String cid, String id, String ip, String content, ResponseHandlerInterface responseHandler);
	/**
	 * 发布石竟
	 * userid
	 * username
	 * content  发布石竟内容
	 * isaudio  意义不明 默认传0
	 * audiolen 0
	 * ip  
	 * catid  话题id
	 * myFiles  文件列表
	 */
	RequestHandle faBuShiJing(String userid, String username, String content, int isaudio, long audiolen, String ip, String catid, List<File> myFiles, ResponseHandlerInterface responseHandler);
	/**
	 * 话题类表
	 * pagenum 页码
	 * responseHandler
	 */
	RequestHandle zhuanTiLieBiao(int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 * 点击话题后，进入话题详情列表
	 * topicid 帖子ID
	 */
	RequestHandle zhuanTiXiangQing(String topicid, ResponseHandlerInterface responseHandler);
	/**
	 * 我的
	 */
	RequestHandle woDe(String userid, ResponseHandlerInterface responseHandler);
	
}
