/*
 * Extends Message with a js string and the int uid.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

import com.dorvevan.dayi.bean.entity.universal.Message;

public class Register2 extends Message {
	public String js;

	/**
	 * uid 用户ID 用户登录身份
	 */
	public int uid;
}
