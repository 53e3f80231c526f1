/*
 * Response holder with a text message and an integer error code.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class NewsNum {

	/**
	 * 返回结果信息
	 */
	public String message;

	/**
	 * 是否成功
	 */
	public int errorcode;
}
