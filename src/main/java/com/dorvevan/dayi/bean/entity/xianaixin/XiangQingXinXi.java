/*
 * Record with no methods; commentCount is a long, activityid, state and catid are ints, and the
 * remaining fields are strings.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class XiangQingXinXi {
	public int activityid;
	public int state;
	public int catid;
	public String imgurl;
	public String activityname;
	public String starttime;
	public String endtime;
	public String initiate;
	public long commentCount;
	public String address;
	public String detail;
}
