/*
 * Message subclass with flat fields; activityid and applynumber are ints and the rest strings,
 * with applystate a plain String rather than the Applystate class.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

public class HuoDongXiangQing extends Message{
	public String starttime;
	public int applynumber;
	public String endapplytime;
	public String activitytitle;
	public String activitydetail;
	public String address;
	public String class1;
	public String endtime;
	public int activityid;
	public String imgbigurl;
	public String applystate;
}
