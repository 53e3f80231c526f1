/*
 * Result holder whose message and error code are both kept as strings.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class ShengRi {

	/**
	 * 如果成功则返回生日LongTime
	 */
	public String message;

	/**
	 * 操作结果
	 */
	public String errorcode;

}
