/*
 * Record with longs dateline and ratetimes, ints pid, authorid and gender, and three strings.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class WoDe_TopicList {
	public long dateline;
	public int pid;
	public long ratetimes;
	public String author;
	public int authorid;
	public int gender;
	public String subject;
	public String message;
}
