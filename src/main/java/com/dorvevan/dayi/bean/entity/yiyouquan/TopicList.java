/*
 * Record of five strings and two ints, head and sex, with no methods.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class TopicList {
	public String content;
	public String userid;
	public String dengji;
	public String dateline;
	public int head;
	public String username;
	public int sex;
}
