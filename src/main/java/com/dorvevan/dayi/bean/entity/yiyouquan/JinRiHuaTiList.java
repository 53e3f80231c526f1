/*
 * Record with a boolean digest, ints tid, replies and theNew, and four string fields.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class JinRiHuaTiList {
	public String author;
	public int tid;
	public boolean digest;
	public String time;
	public String subject;
	public int replies;
	public int theNew;
	public String authorid;
}
