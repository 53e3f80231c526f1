/*
 * One post the user published, with its pid, tid, subject and dateline.
 */
package com.dorvevan.dayi.bean.entity.wode;

/**
 * 我发布的帖子
 */
public class FaBuDeTieZi {
	public int pid;
	public int tid;
	public String subject;
	public long dateline;
}
