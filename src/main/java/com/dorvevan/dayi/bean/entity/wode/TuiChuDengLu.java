/*
 * Wraps a single user id string, with no other data or behaviour.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class TuiChuDengLu {
	/**
	 * 退出登录的用户id
	 */
	public String userid;
}
