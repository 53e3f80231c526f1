package com.dorvevan.dayi.bean.entity.wode;

import java.util.List;

/**
 * 用户简单信息
 * 
 */
public class SimpleUserInfoThird {

	/**
	 * 用户id
	 */
	public int userid;

	/**
	 * 返回结果
	 */
	public String message;

	/**
	 * 用户名
	 */
	public String usrename;

	/**
	 * 等级
	 */
	public String level;

	/**
	 * 性别
	 */
	public int sex;

	/**
	 * 兴趣部落微博数量
	 */
	public int weiCount;

	/**
	 * 兴趣部落重新发表数量
	 */
	public int rzCount;

	/**
	 * 兴趣部落点滴数量
	 */
	public int dtCount;

	/**
	 * 关注数量
	 */
	public int follewCount;

	/**
	 * 相册数量
	 */
	public int albumCount;

	/**
	 * 对好友名字列表
	 */
	public List<String> friendsId;

	/**
	 * 是否有操作 0-没有 1-加好友请求
	 */
	public int friendid;

	/**
	 * 用户头像
	 */
	public int icon;

	/**
	 * 用户背景图片
	 */
	public String backimg;

	/**
	 * 错误码
	 */
	public String errorcode;

	/**
	 * 是否是好友 0-不是，1-是，2-是黑名单
	 */
	public int booleanFriend;
	
	/**
	 * 是否是黑名单 0-不是，1-是
	 */
	public int booleanBlackFriend;
	
	/**
	 * 是否已关注该用户 1-已关注，0-未关注
	 */
	public int booleanGuanZhu;
}
