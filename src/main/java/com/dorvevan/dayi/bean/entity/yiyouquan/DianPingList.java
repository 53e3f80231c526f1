/*
 * Record of five String fields and one int gender, no methods.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class DianPingList {
	public String author;
	public String time;
	public String level;
	public String uid;
	public String content;
	public int gender;
}
