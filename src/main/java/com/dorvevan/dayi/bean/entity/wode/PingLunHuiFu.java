package com.dorvevan.dayi.bean.entity.wode;

/**
 * 回复评论
 * 
 */
public class PingLunHuiFu {
	/**
	 * 评论ID
	 */
	public int hfId;
	/**
	 * 回复评论名字
	 */
	public String hfName;
	/**
	 * 回复评论内容
	 */
	public String hfMessage;
	/**
	 * 回复评论时间
	 */
	public long hfDate;
}
