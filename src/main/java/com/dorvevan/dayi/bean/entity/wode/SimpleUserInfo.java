package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * User summary counters added on top of the shared Message fields. Counts are ints and level is
 * text.
 */
public class SimpleUserInfo extends Message {
	/**
	 * 名字
	 */
	public String username;

	/**
	 * 好友数
	 */
	public int haoyounum;

	/**
	 * 消息数
	 */
	public int news;

	/**
	 * 点滴数
	 */
	public int dtnum;

	/**
	 * 性别
	 */
	public int gender;

	/**
	 * 相册数
	 */
	public int album;

	/**
	 * 新的赞数量
	 */
	public int zannum;

	/**
	 * 评论数
	 */
	public int plnum;

	/**
	 * 互动数
	 */
	public int sxnum;

	/**
	 * 取消关注数
	 */
	public int gznum;

	/**
	 * @我的数量
	 */
	public int atme;

	/**
	 * 等级
	 */
	public String level;

	/**
	 * 系统公告总数
	 */
	public int systemnum;
}
