/*
 * Extends Message with two public string fields, authcode and tel.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * 获取验证码
 * 
 */
public class GetAuthCode extends Message {

	public String authcode;
	
	public String tel;
	
}
