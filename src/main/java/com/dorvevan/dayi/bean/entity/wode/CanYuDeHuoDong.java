/*
 * Plain holder for one joined activity: subject, place, attachment, ids and start time.
 */
package com.dorvevan.dayi.bean.entity.wode;

/**
 * 参与的活动
 */
public class CanYuDeHuoDong {

	public String subject;
	public String attachment;
	public String place;
	public int tid;
	public String class_;
	public int starttimefrom;
}
