package com.dorvevan.dayi.bean.entity.wode;

/**
 * Result of deleting album pictures. Both fields are strings, and errorcode 0 is success.
 */
public class ShanChuXiangCeTuPian {

	/**
	 * 返回结果
	 */
	public String message;

	/**
	 * 操作结果
	 * 
	 * 0，成功
	 * 
	 * 1,内部异常
	 * 
	 * 2,参数错误
	 */
	public String errorcode;
}
