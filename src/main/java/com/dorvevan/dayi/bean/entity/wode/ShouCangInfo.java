package com.dorvevan.dayi.bean.entity.wode;

/**
 * One favourite entry. type, from 0 to 3, decides which kind of item newsId points to.
 */
public class ShouCangInfo {

	/**
	 * 收藏id
	 */
	public int collectionid;

	/**
	 * 用户id
	 */
	public int userid;

	/**
	 * 兴趣部落Id、优惠刊登、OT拍卖
	 */
	public int newsId;

	/**
	 * 收藏时间
	 */
	public String collectiontime;
	/**
	 * 标题
	 */
	public String detail;

	/**
	 * 头像
	 */
	public int icon;

	/**
	 * 头像大图
	 */
	public String imgbigurl;

	/**
	 * 用户等级
	 */
	public String level;

	/**
	 * 0-兴趣部落大图，1-优惠刊登，2-相册，3-OT拍卖
	 */
	public int type;

	/**
	 * 性别
	 */
	public int sex;

	/**
	 * 用户名
	 */
	public String username;

}
