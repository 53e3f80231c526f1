/*
 * Two string fields naming a comment's message id and a user id.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class ShanChuPingLun {

	/**
	 * 指定评论id
	 */
	public String messageid;

	/**
	 * 用户id
	 */
	public String userid;
}
