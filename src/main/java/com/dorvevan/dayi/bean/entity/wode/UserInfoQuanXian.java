/*
 * Adds one QuanXianInfo field, named list, to the Message base type.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.Message;

public class UserInfoQuanXian extends Message {

	/**
	 * 个人信息
	 */
	public QuanXianInfo list;

}
