/*
 * Response holding DongTaiList entries with error code, message, total pages and total items.
 */
package com.dorvevan.dayi.bean.entity.wode;

import java.util.List;

/**
 * 好友动态信息（滚动列表，错误码）
 */
public class DongTai {

	public String errorcode;
	public List<DongTaiList> list;
	public String message;
	/** 总页数 */
	public int pagenum;
	/** 总条数 */
	public int totalnum;

}
