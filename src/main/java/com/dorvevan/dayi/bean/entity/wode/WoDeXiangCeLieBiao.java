package com.dorvevan.dayi.bean.entity.wode;

import java.util.List;

/**
 * Album list result: the server's text message and its page of album entries.
 */
public class WoDeXiangCeLieBiao {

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
	 * 列表
	 */
	public List<WoDeXiangCeList> list;

}
