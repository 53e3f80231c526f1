package com.dorvevan.dayi.bean.entity.wode;

/**
 * Result of deleting system messages. errorcode is a string and message is an int.
 */
public class ShanChuXiTongXiaoXi {

	/**
	 * 操作结果
	 * 
	 * <p>
	 * 0，成功
	 * 
	 * <p>
	 * 1，内部异常
	 * 
	 * <p>
	 * 2, 参数错误
	 */
	public String errorcode;

	/**
	 * 返回结果
	 */
	public int message;

}
