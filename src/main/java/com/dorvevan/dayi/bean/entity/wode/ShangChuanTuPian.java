/*
 * Upload result kept as a string error code and a string message.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class ShangChuanTuPian {

	/**
	 * 返回错误信息
	 */
	public String errorcode;

	/**
	 * 成功返回相册id
	 */
	public String message;
}
