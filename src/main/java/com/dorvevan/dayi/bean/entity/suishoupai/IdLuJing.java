/*
 * One picture entry with id, file path and time, grouped under a date.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

public class IdLuJing {
	public int picid;
	public String filepath;
	public int dateline;
}
