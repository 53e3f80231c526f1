/*
 * User id and page number, both strings; the page may be omitted for the first page.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class WoCanYuDeHongDong {

	/**
	 * 用户id
	 */
	public String userid;

	/**
	 * 页号，如果是第一页可以不传递
	 */
	public String pagenum;

}
