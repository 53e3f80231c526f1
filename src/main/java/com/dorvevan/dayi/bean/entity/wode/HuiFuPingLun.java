/*
 * Three string fields carrying a message id, a user id and reply content.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class HuiFuPingLun {

	/**
	 * 指定回复消息id
	 */
	public String messageid;

	/**
	 * 用户id
	 */
	public String userid;

	/**
	 * 回复内容
	 */
	public String content;
}
