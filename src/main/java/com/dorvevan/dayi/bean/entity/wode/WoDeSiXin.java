/*
 * A private-message contact: user id, name, level and sex.
 */
package com.dorvevan.dayi.bean.entity.wode;

/**
 * 私信联系人
 */
public class WoDeSiXin {
	public int userid;
	public String username;
	public String level;
	public int sex;
}
