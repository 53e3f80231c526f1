/*
 * Twelve public String fields with no methods, with errorcode and message declared directly rather
 * than inherited from Message.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class TongChengHuiXiangQing {
	public String ownername;
	public String message;
	public String groupname;
	public String icon;
	public String groupid;
	public String ownerid;
	public String groupnum;
	public String errorcode;
	public String right;
	public String detail;
	public String topicnum;
	public String cityname;
}
