/*
 * Eight public String fields, groupnum and topicnum included; WoDe_YiYouQuanList holds those two
 * as ints.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class WoDeQuanZiList {
	public String groupnum;
	public String detail;
	public String yiyouquanid;
	public String title;
	public String icon;
	public String topicnum;
	public String cityname;
	public String type;
}
