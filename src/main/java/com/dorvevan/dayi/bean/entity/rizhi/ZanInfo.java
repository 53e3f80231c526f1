/*
 * Plain record for one user in ZanLieBiao's list; followcount is a String here, not an int.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

public class ZanInfo {
	public int uid;
	public String username;
	public String dateline;
	public int gender;
	public String followcount;
	public String level;
	public boolean isguanzhu;
}
