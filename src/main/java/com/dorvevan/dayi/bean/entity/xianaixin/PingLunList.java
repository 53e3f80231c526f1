/*
 * Flat record with int, long and String fields and no methods; each field keeps its Java default
 * until assigned.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class PingLunList {
	public String commentid;
	public String commentdetail;
	public int commentuid;
	public int Commenticon;
	public long dateline;
	public String username;
	public String level;
	public int sex;
	public int id;
	public int realComment;//实名认证
	public int point;//魅力值
}
