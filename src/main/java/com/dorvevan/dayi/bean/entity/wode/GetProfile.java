/*
 * Result holder with a string error code, a message and an integer privacy level.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class GetProfile {

	public String errorcode;

	public String message;

	/**
	 * 隐私设置字段
	 * 
	 * 0：只对自己可见，1：自己的好友可见，2：自己的关注可见，3：所有人可见
	 */
	public int profile;

}
