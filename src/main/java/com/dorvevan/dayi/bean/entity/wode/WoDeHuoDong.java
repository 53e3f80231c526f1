package com.dorvevan.dayi.bean.entity.wode;

import java.util.List;

/**
 * Paged activity result. Here message is a string and list holds typed entries.
 */
public class WoDeHuoDong {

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
	public String message;

	/**
	 * 每页显示条数
	 */
	public int pagenum;

	/**
	 * 总结果数目
	 */
	public int totalnum;

	/**
	 * 我的活动列表
	 */
	public List<WoDeHuoDongInFo> list;

}
