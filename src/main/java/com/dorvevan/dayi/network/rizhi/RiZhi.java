package com.dorvevan.dayi.network.rizhi;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import java.io.File;
import java.util.List;

/**
 * Requests of diaries: lists, details, comments, likes, collections and forwards.
 */
public interface RiZhi {

	RequestHandle riZhiGuangChangLieBiao(String userid,int pagenum, ResponseHandlerInterface responseHandler);

	RequestHandle woDeRiZhiLieBiao(String userId,int pagenum,int profile,ResponseHandlerInterface responseHandler);

	RequestHandle faBuRiZhi(String riZhiTitle,String riZhiDetail, List<File> photoFileList,Profile profile,String userId,int dayiInt, String friends,ResponseHandlerInterface responseHandler);

	RequestHandle riZhiXiangQing(String userid,String blogId,ResponseHandlerInterface responseHandler);

	RequestHandle zhuanFaLieBiao(String userId,String pageNo,String blogId,ResponseHandlerInterface responseHandler);

	RequestHandle pingLunLieBiao(String userId,String pageNo,String blogId,ResponseHandlerInterface responseHandler);

	RequestHandle zanLieBiao(String userId,String pageNo,String blogId,ResponseHandlerInterface responseHandler);

	RequestHandle riZhiZanByTypeM(String userid,int blogId,int type ,ResponseHandlerInterface responseHandler);

	RequestHandle riShouCByTypeM(String userid, int blogId, int type, String title, String description, String sourceId, ResponseHandlerInterface responseHandler);

	RequestHandle guanZhu(String myUserId,String toUserId,String type,ResponseHandlerInterface responseHandler);

	/**
	 * 用户对日志的评论
	 * @param uid
	 * @param blogid
	 * @param authorid
	 * @param message
	 * @param author
	 * @param isNoZhuanFa
	 * @param isNoComment
	 * @param publishType
	 * @param responseHandler
	 * @return
	 */
	RequestHandle pingLunRiZhi(String uid, String blogid, String authorid, String message,String author,String isNoZhuanFa, String isNoComment, String publishType, ResponseHandlerInterface responseHandler);

	/**
	 * 回复评论
	 * @param userid 发表回复的userid
	 * @param authorNickname 发表回复的nickname
	 * @param cid 需要回复的对方的cmtid
	 * @param id   登录者的id
	 * @param idtype 1--为日志回复
	 * @param userip 登录者ip
	 * @param contentMsg
	 * @param responseHandler
	 * @return
	 */
	RequestHandle huiFuPingLun(String userid,String authorNickname,String cid,String id,String idtype,String userip, String contentMsg,ResponseHandlerInterface responseHandler);

	/**
	 * 分享日志到我的好友
	 * @param friendList
	 * @param uid
	 * @param uname
	 * @param blogId
	 * @param subject
	 * @param responseHandler
	 * @return
	 */
	RequestHandle shareToMyFriend(String friendList,String uid,String uname,String blogId,String subject,ResponseHandlerInterface responseHandler);

	RequestHandle delRiZhi(int bid, String uid, ResponseHandlerInterface responseHandler);
}
