package com.dorvevan.dayi.bean.entity.wode;

/**
 * One system message entry. The TYPE_ constants name message kinds 1 to 3, with 0 meaning none.
 */
public class XiTongXiaoXiList {

	/**
	 * 系统消息id
	 */
	public int id;

	/**
	 * 时间
	 */
	public long time;
	
	/**
	 * 是否查看过该条消息：0-未查看；1-已查看。
	 */
	public int isChaKan;

	/**
	 * 消息内容
	 */
	public String message;

	/**
	 * 发起邀请的人
	 */
	public String username;

	/**
	 * 用户id
	 */
	public int userid;

	/**
	 * 头像
	 */
	public int icon;

	/**
	 * 邀请的圈子id
	 */
	public String quanziid;

	/**
	 * 被邀请的人id
	 */
	public String jaohuid;
	
	//群内消息
	/**
	 * 申请加入群内
	 */
	public static final int TYPE_APPLY_TO_JOIN_THE_CIRCLE = 1;
	/**
	 * 受邀加入群内
	 */
	public static final int TYPE_INVITED_TO_JOIN_THE_CIRCLE = 2;
	//私信
	/**
	 * 加好友申请
	 */
	public static final int TYPE_FRIEND_REQUEST = 3;
	//none
	public static final int TYPE_NONE = 0;
}
