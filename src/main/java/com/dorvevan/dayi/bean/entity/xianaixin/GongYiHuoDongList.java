/*
 * Flat record with no methods; starttime and endtime are kept as strings, so no date parsing or
 * comparison happens in this class.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class GongYiHuoDongList {
	public String activityname;
	public int activityid;
	public int status;
	public int area;
	public int catid;
	public String starttime;
	public String initiate;
	public String endtime;
	public String address;
	public String imgurl;
}
