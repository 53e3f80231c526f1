/*
 * Plain holder for one feed entry as sent by the server, with user and news ids kept as strings.
 */
package com.dorvevan.dayi.bean.entity.wode;

/**
 * 好友动态信息（滚动列表）
 */
public class DongTaiList {

	/**
	 * Publish time appears here as separate hour and day strings, alongside the numeric
	 * publishtime.
	 */
	public String Publishtimehours;
	public String publishtimeday;
	public String detail;
	public int icon;
	public int collectionnum;
	/** 用户id */
	public String userid;
	public int attention;
	public int sex;
	public String level;
	public int forwardnum;
	public long publishtime;
	/** 新闻id */
	public String newsid;
	/** 类型 0为普通全下文，1为只有图片的微博，2为有图片和文字标题的微博，4为被转的微博 */
	public int type;
	/** 评论数 */
	public int commentnum;
	public String username;
	public int heartnum;

}
