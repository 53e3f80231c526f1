/*
 * One entry of YouHuiJuanList: startdate and enddate are strings, dateline is a long, and the ids
 * are ints.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

/**
 * 
 *         优惠code
 */
public class YouHuiJuanInfo {
	public long dateline;
	public String enddate;
	public int id;
	public String name;
	public int oid;
	public String pics;
	public int shopid;
	public String shopname;
	public String startdate;
}
