/*
 * One forward's author, time and text, with the forwarded post kept as a raw JSON string.
 */
package com.dorvevan.dayi.bean.entity.weibo;

/**
 * 转发(被转发的微博信息)
 */
public class ZhuanFa {

	public int uid;
	public int sex;

	public String level;
	public String feedContent;
	public long publishTime;
	public int feedId;
	public String username;
	public String feedDataJson;// 被转发的微博原文信息
}
