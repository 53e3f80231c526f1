/*
 * One reply: its pid, author id and name, message text and dateline.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

/**
 * 一条回复
 */
public class HuiFuXinXi {
	public int pid;
	public int authorid;
	public String author;
	public String message;
	public long dateline;
}
