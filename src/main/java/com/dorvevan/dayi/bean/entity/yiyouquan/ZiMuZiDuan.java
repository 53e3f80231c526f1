/*
 * Record with int gender and userid and three strings, the element type of ChengYuanLieBiao's map
 * values.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class ZiMuZiDuan {
	public int gender;
	public int userid;
	public String level;
	public String username;
	public String pinyin;
}
