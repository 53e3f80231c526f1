/*
 * Record with ints for gender, uid and replies, a long lastupdate and two strings.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class ChengYuanList {
	public int gender;
	public int uid;
	public long lastupdate;
	public String username;
	public String level;
	public int replies;
}
