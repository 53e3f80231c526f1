/*
 * Builds friend-related requests and sends them through the httpClient and mContext inherited from
 * BaseHttpRequest. Most methods encode their arguments as path segments and send a GET.
 * jiaRuHeiMingDan and getAddrBookFriends instead send a POST with form parameters.
 * File.separatorChar joins the segments; it is '/' on Android, so it acts as the URL path
 * separator. Each method returns at once with a RequestHandle, and results arrive later through
 * the supplied handler.
 */
package com.dorvevan.dayi.network.haoyou;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.network.BaseHttpRequest;

import java.io.File;

/**
 * 描述：好友 实现类
 */
public class HaoYouImpl extends BaseHttpRequest implements HaoYou, HaoYouUrl {

	public HaoYouImpl(Context context) {
		super(context);
	}

	@Override
	public RequestHandle haoYouLieBiao(String userId,int pageNo, ResponseHandlerInterface responseHandler) {
		// The final segment is always the literal "1". For example, userId "42" and pageNo 3
		// produce ".../friendListM/42/3/1".
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/zhaoYiYou/friendListM/"+userId+File.separatorChar+pageNo+File.separatorChar+"1", responseHandler);
	}

	@Override
	public RequestHandle souSuoYongHu(String key, int pageNo, int pageSize,String userid,ResponseHandlerInterface responseHandler) {
		// The search key is appended raw, unlike authinfo and note in the methods below, which go
		// through Uri.encode. A key containing '/' or '?' therefore changes the path or starts a
		// query string.
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/zhaoYiYou/souSuoUserM/" +key+File.separatorChar+pageNo+File.separatorChar+pageSize+File.separatorChar+userid, responseHandler);
	}

	@Override
	public RequestHandle tianJiaHaoYou(String authinfo, String userid, String otherid,ResponseHandlerInterface responseHandler) {
		// Uri.encode percent-escapes authinfo, so spaces or slashes in it stay within one segment.
		// userid and otherid are appended unescaped.
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/zhaoYiYou/addFriendMetoh/"+Uri.encode(authinfo)+File.separatorChar+userid+File.separatorChar+otherid, responseHandler);
	}

	@Override
	public RequestHandle jiaRuHeiMingDan(String userid, String othrerid,ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		// authinfo is always sent as an empty string here, whatever the caller has. Only the two
		// ids vary.
		params.put("authinfo", "");
		params.put("userid",userid);
		params.put("otherid",othrerid);
		return httpClient.post(mContext, "http://app.teashop.example/tae/1/classes/zhaoYiYou/JiaRuHeiMingDan/", params, responseHandler);
	}

	@Override
	public RequestHandle huiFuHeiMingDan(String userid,String othrerid, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/myCenter/huiFuFriend/"+userid+File.separatorChar+othrerid, responseHandler);
	}
	
	/**
	 * 请求添加好友后,其它好友确认是否同意
	 * @param userid
	 * @param otherId
	 * @param shiFouTongYi 1--同意  2--不同意
	 * @param note
	 * @param responseHandler
	 * @return
	 */
	@Override
	public RequestHandle shenHeFriendRequestM(String userid,String otherId,String shiFouTongYi,String note,ResponseHandlerInterface responseHandler){
		// Only note is escaped. The agreement flag travels as the third segment, so "1" or "2"
		// ends up in the path just before the note.
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/zhaoYiYou/shenHeFriendRequestM/" + userid+File.separatorChar+otherId+File.separatorChar+shiFouTongYi+File.separatorChar+Uri.encode(note), responseHandler);
	}
	
	/**
	 * 通讯录好友添加
	 * @param uid
	 * @param tels
	 * @param page
	 * @param responseHandler
	 * @return
	 */
	@Override
	public RequestHandle getAddrBookFriends(String uid,String tels,int page,ResponseHandlerInterface responseHandler){
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("tels", tels);
		// The page number goes in the path, while uid and the tels string go in the POST form
		// body. This keeps a long phone list out of the URL.
		return httpClient.post(mContext, "http://app.teashop.example/tae/1/classes/myCenterAdd/getAddrBookFriends/" + page, params, responseHandler);
	}
	
	/**
	 * 猜你喜欢--好友列表
	 * @param userId
	 * @param page 从第0页开始
	 * @param responseHandler
	 * @return
	 */
	@Override
	public RequestHandle likeFriends(String userId,int page,ResponseHandlerInterface responseHandler){
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/myCenterAdd/likeFriends/" + userId+File.separatorChar+page, responseHandler);
	}
	
	/**
	 * 附近的人列表
	 * @param userId
	 * @param pages  从第0页开始
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param responseHandler
	 * @return
	 */
	@Override
	public RequestHandle findNearPeople(String userId,int pages,double longitude,double latitude,ResponseHandlerInterface responseHandler){
		// The path order is longitude, latitude, then page, which differs from the parameter
		// order. Doubles are concatenated with Double.toString, so 120.5 becomes "120.5", but a
		// value below 0.001 in magnitude, such as 0.0001, is written as "1.0E-4".
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/zhaoYiYou/findNearPeople/"+userId+File.separatorChar+longitude+File.separatorChar+latitude+File.separatorChar+pages,responseHandler);
	}
	
	/**
	 * 好友动态
	 * @param pageNO
	 * @param userId
	 * @param responseHandler
	 * @return
	 */
	@Override
	public RequestHandle haoYouDongTai( int pageNO,String userId,ResponseHandlerInterface responseHandler){
		// userId comes before pageNO in the path even though the parameters are declared the other
		// way round. For example, pageNO 2 and userId "7" give ".../haoYouDongTai/7/2".
		return httpClient.get(mContext, "http://app.teashop.example/tae/1/classes/zhaoYiYou/haoYouDongTai/" + userId+File.separatorChar+pageNO,responseHandler);
	}

}
