/*
 * Record with two String and two int fields, no methods.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class BaoMingList {
	public String uid;
	public String username;
	public int avatarstatus;
	public int gender;
}
