/*
 * Extends Message with user name, mobile, an int gender and the int uid.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

import com.dorvevan.dayi.bean.entity.universal.Message;

public class Login extends Message {
	public String username;
	public String mobile;
	public int gender;

	/**
	 * uid 用户ID 用户登录身份
	 */
	public int uid;
	
	
}
