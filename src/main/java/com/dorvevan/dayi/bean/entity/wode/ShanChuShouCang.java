package com.dorvevan.dayi.bean.entity.wode;

/**
 * Result of removing a favourite. Only errorcode 0 means success.
 */
public class ShanChuShouCang {
	/**
	 * 操作结果
	 * 
	 * 0，成功
	 * 
	 * 1，内部异常
	 * 
	 * 2,参数不正确
	 */
	public String errorcode;

	/**
	 * 返回结果
	 */
	public int message;

}
