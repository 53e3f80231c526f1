package com.dorvevan.dayi.bean.entity.wode;

/**
 * Push switches for each message kind, held as int flags. errorcode is an int here too.
 */
public class PushStatus {

	/**
	 * 私信 ，，0不推送 1推送
	 */
	public int privateLetter;

	/**
	 * 评论
	 */
	public int comment;

	/**
	 * 圈播客
	 */
	public int blog;

	/**
	 * @我
	 */
	public int atMe;

	/**
	 * 系统公告
	 */
	public int sysAnnouncement;

	/**
	 * 微博
	 */
	public int weibo;

	/**
	 * 相册
	 */
	public int album;

	/**
	 * 灯诞生提醒
	 */
	public int lampStatus;

	/**
	 * 操作结果
	 */
	public int errorcode;
}
