/*
 * Builds journal requests, including listing, publishing, detail, likes, favourites, comments,
 * replies, sharing, following and deleting. Each request goes through the httpClient and mContext
 * inherited from BaseHttpRequest. Identifiers mostly travel as path segments joined by
 * File.separatorChar ('/' on Android) in GET requests. Publishing, favouriting, commenting,
 * replying and sharing use POST with form fields. faBuRiZhi is the one method that can finish
 * without sending anything: it reports a failure to the handler itself and returns null.
 */
package com.dorvevan.dayi.network.rizhi;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.network.BaseHttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * 		描述：生活日志实现类
 */
public class RiZhiImpl extends BaseHttpRequest implements RiZhi, RiZhiUrl {
	public RiZhiImpl(Context context){
		super(context);
	}
	
	@Override
	public RequestHandle riZhiGuangChangLieBiao(String userid,int pagenum, ResponseHandlerInterface responseHandler) {
		// The page number is the last segment. For example, userid "5" and page 0 give
		// ".../riZhiGuangChangM/5/0".
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/RiZhi/riZhiGuangChangM/"+userid+File.separatorChar+pagenum, responseHandler);
	}
	
	@Override
	public RequestHandle woDeRiZhiLieBiao(String userId,int pagenum,int profile,ResponseHandlerInterface responseHandler) {
		// The profile int is appended as a third segment after the page number.
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/RiZhi/haoYouWoDeRiZhiListM/"+userId+File.separatorChar+pagenum+File.separatorChar+profile, responseHandler);
	}

	@Override
	public RequestHandle faBuRiZhi(String riZhiTitle,String riZhiDetail, List<File> photoFileList,Profile profile,String userId,int dayiInt,
			String friends,ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		params.put("title", riZhiTitle);
		params.put("detail", riZhiDetail);
		params.put("friends", friends);
		// This reads the profile field of the given Profile, so a null profile throws
		// NullPointerException before any request is built.
		params.put("publishState", profile.profile);
		params.put("userid", userId);
		
		params.put("riZhiCount", dayiInt);
		// Each photo's form key is an MD5-based name derived from the file's path. The key
		// therefore varies with the path rather than with list position, and two entries with the
		// same path share one key.
		Md5FileNameGenerator md5 = new Md5FileNameGenerator();
		// An empty list sends only the text fields. A null list throws NullPointerException.
		for(File file : photoFileList){
			try {
				// RequestParams.put(String, File) throws FileNotFoundException for a file it
				// cannot use. This is the only checked failure in this method.
				params.put(md5.generate(Uri.fromFile(file).getPath()), file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// The start, failure and finish messages are sent by hand in the same order a real
				// request would produce them, so the handler's usual callbacks still fire. The
				// failure carries status 0, no headers and no body.
				responseHandler.sendStartMessage();
				responseHandler.sendFailureMessage(0, null, null, e);
				responseHandler.sendFinishMessage();
				// No request is sent and null is returned, so callers that keep the handle must
				// allow for null.
				return null;
			}
		}
		
		// The request is sent only after every photo has been added successfully.
		return httpClient.post(mContext, "http://app.teashop.example/tae/1/classes/RiZhi/faBuRiZhiM/", params, responseHandler);
	}

	@Override
	public RequestHandle riZhiXiangQing(String userid,String blogId,ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/RiZhi/riZhiXiangQingServiceM/"+userid+File.separatorChar+blogId, responseHandler);
	}
	
	@Override
	public RequestHandle zhuanFaLieBiao(String userId,String pageNo,String blogId,ResponseHandlerInterface responseHandler){
		// The three list methods share one endpoint and differ only in the final segment. "0"
		// selects this list, "1" selects pingLunLieBiao and "2" selects zanLieBiao.
		return httpClient.get(mContext,"http://app.teashop.example/tae/1/classes/RiZhi/riZhiXQ_PL_ZF_Z_ServiceM/"+userId+File.separatorChar+pageNo+File.separatorChar+blogId+File.separatorChar+"0", responseHandler);
	}
	
	@Override
	public RequestHandle pingLunLieBiao(String userId,String pageNo,String blogId,ResponseHandlerInterface responseHandler){
		return httpClient.get(mContext,"http://app.teashop.example/tae/1/classes/RiZhi/riZhiXQ_PL_ZF_Z_ServiceM/"+userId+File.separatorChar+pageNo+File.separatorChar+blogId+File.separatorChar+"1", responseHandler);
	}
	
	@Override
	public RequestHandle zanLieBiao(String userId,String pageNo,String blogId,ResponseHandlerInterface responseHandler){
		return httpClient.get(mContext,"http://app.teashop.example/tae/1/classes/RiZhi/riZhiXQ_PL_ZF_Z_ServiceM/"+userId+File.separatorChar+pageNo+File.separatorChar+blogId+File.separatorChar+"2", responseHandler);
	}
	
	@Override
	public RequestHandle riZhiZanByTypeM(String userid,int blogId,int type ,ResponseHandlerInterface responseHandler){
		// blogId and type are ints here, unlike the String ids used elsewhere. For example, blogId
		// 12 and type 1 give ".../riZhiZanByTypeM/<userid>/12/1".
		return httpClient.get(mContext,"http://app.teashop.example/tae/1/classes/RiZhi/riZhiZanByTypeM/"+userid+File.separatorChar+blogId+File.separatorChar+type, responseHandler);
	}
	
	@Override
	public RequestHandle riShouCByTypeM(String userid, int blogId, int type,
			String title, String description, String sourceId, ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		// The int fields blogid and type are added as numbers, and the other values as strings.
		params.put("userid", userid);
		params.put("blogid", blogId);
		params.put("type", type);
		params.put("title", title);
		params.put("description", description);
		params.put("sourceId", sourceId);
		return httpClient.post(mContext, "http://app.teashop.example/tae/1/classes/RiZhi/riShouCByTypeM/", params, responseHandler);
	}
	
	@Override
	public RequestHandle guanZhu(String myUserId,String toUserId,String type,ResponseHandlerInterface responseHandler){
		// This request goes to the weiBo path rather than RiZhi, with type as the last segment.
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/weiBo/guanZhuM/"+myUserId+File.separatorChar+toUserId+File.separatorChar+type, responseHandler);
	}
	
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
	@Override
	public RequestHandle pingLunRiZhi(String uid, String blogid, String authorid, String message,String author,String isNoZhuanFa,
			String isNoComment, String publishType, ResponseHandlerInterface responseHandler){
		RequestParams params = new RequestParams();
		// All eight values go in the POST form unchanged. None of them is placed in the URL.
		params.put("uid", uid);
		params.put("blogid", blogid);
		params.put("authorid", authorid);
		params.put("message", message);
		params.put("author",author);
		params.put("isNoZhuanFa", isNoZhuanFa);
		params.put("isNoComment",isNoComment);
		params.put("publishType",publishType);
		return httpClient.post(mContext, "http://app.teashop.example/tae/1/classes/RiZhi/blogidcomment/", params, responseHandler);
	}
	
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
	@Override
	public RequestHandle huiFuPingLun(String userid,String authorNickname,String cid,String id,String idtype,String userip,
			String contentMsg,ResponseHandlerInterface responseHandler){
		RequestParams params = new RequestParams();
		// String.valueOf turns a null nickname or IP into the four-character text "null" instead
		// of leaving the field out.
		params.put("username", String.valueOf(authorNickname));
		params.put("idtype",idtype);
		params.put("ip", String.valueOf(userip));
		params.put("content",contentMsg);
		// userid, cid and id form the path and are followed by a trailing separator. Only
		// username, idtype, ip and content travel in the form body.
		return httpClient.post(mContext, "http://app.teashop.example/tae/1/classes/comment/reply/"+userid+File.separatorChar+cid+File.separatorChar+id+File.separatorChar, params, responseHandler);
	}
	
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
	@Override
	public RequestHandle shareToMyFriend(String friendList,String uid,String uname,String blogId,String subject,ResponseHandlerInterface responseHandler){
		RequestParams params = new RequestParams();
		params.put("friendList", friendList);
		params.put("uid", uid);
		params.put("uname", uname);
		params.put("blogid", blogId);
		params.put("subject", subject);
		return httpClient.post(mContext, "http://app.teashop.example/tae/1/classes/RiZhi/fenxiang/", params, responseHandler);
	}

	@Override
	public RequestHandle delRiZhi(int bid, String uid, ResponseHandlerInterface responseHandler) {
		// bid is concatenated before uid. For example, bid 9 and uid "3" give
		// ".../deleteRiZhi/9/3".
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/RiZhi/deleteRiZhi/" + bid+File.separatorChar+uid, responseHandler);
	}

}
