package com.dorvevan.dayi.network.haoyou;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Requests of friends: lists, search, adding, blacklist and address-book friends.
 */
public interface HaoYou {

	RequestHandle haoYouLieBiao(String userId,int pageNo, ResponseHandlerInterface responseHandler);

	RequestHandle souSuoYongHu(String key, int pageNo, int pageSize,String userid,ResponseHandlerInterface responseHandler);

	RequestHandle tianJiaHaoYou(String authinfo, String userid, String otherid,ResponseHandlerInterface responseHandler);

	RequestHandle jiaRuHeiMingDan(String userid, String othrerid,ResponseHandlerInterface responseHandler);

	RequestHandle huiFuHeiMingDan(String userid,String othrerid, ResponseHandlerInterface responseHandler);

	/**
	 * 请求添加好友后,其它好友确认是否同意
	 * @param userid
	 * @param otherId
	 * @param shiFouTongYi 1--同意  2--不同意
	 * @param note
	 * @param responseHandler
	 * @return
	 */
	RequestHandle shenHeFriendRequestM(String userid,String otherId,String shiFouTongYi,String note,ResponseHandlerInterface responseHandler);

	/**
	 * 通讯录好友添加
	 * @param uid
	 * @param tels
	 * @param page
	 * @param responseHandler
	 * @return
	 */
	RequestHandle getAddrBookFriends(String uid,String tels,int page,ResponseHandlerInterface responseHandler);

	/**
	 * 猜你喜欢--好友列表
	 * @param userId
	 * @param page 从第0页开始
	 * @param responseHandler
	 * @return
	 */
	RequestHandle likeFriends(String userId,int page,ResponseHandlerInterface responseHandler);

	/**
	 * 附近的人列表
	 * @param userId
	 * @param pages  从第0页开始
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param responseHandler
	 * @return
	 */
	RequestHandle findNearPeople(String userId,int pages,double longitude,double latitude,ResponseHandlerInterface responseHandler);

	/**
	 * 好友动态
	 * @param pageNO
	 * @param userId
	 * @param responseHandler
	 * @return
	 */
	RequestHandle haoYouDongTai( int pageNO,String userId,ResponseHandlerInterface responseHandler);
}
