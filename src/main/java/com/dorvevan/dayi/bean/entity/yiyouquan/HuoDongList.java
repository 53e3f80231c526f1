/*
 * Record whose tid and applynum are ints and whose other six fields are strings.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class HuoDongList {
	public String subject;
	public int tid;
	public String class_type;
	public String place;
	public String starttimefrom;
	public String starttimeto;
	public int applynum;
	public String attachment;
}
