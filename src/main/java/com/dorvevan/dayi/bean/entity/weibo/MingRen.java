/*
 * Plain holder for one listed user: id, name, level and an ioc string.
 */
package com.dorvevan.dayi.bean.entity.weibo;

/**
 * 名人
 */
public class MingRen {
	public int userid;
	public String username;
	public String level;
	public String ioc;
}
