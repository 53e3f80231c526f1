/*
 * Mutable record with public fields and no methods; every field keeps its Java default, null or
 * zero, until assigned.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class BaoMingLieBiaoInfo {
	public int id;
	public String activityid;
	public String userid;
	public String username;
	public String realname;
	public String mobile;
	public long time;
	public String tatus;
	public String level;
	public int sex;
}
