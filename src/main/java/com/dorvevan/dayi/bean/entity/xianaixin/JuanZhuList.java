/*
 * Record with two int totals, text fields and a nested list of Imageurl wrappers, one string each.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import java.util.List;

public class JuanZhuList {
	public int totalcredits;
	public int uidcredits;
	public String detail;
	public int foundationid;
	public String foundationname;
	public List<Imageurl> list;
}
