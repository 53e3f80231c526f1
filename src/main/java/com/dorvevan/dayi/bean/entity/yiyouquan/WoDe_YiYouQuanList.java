/*
 * Record whose groupnum, yiyouquanid and topicnum are ints, unlike the strings used in
 * WoDeQuanZiList.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class WoDe_YiYouQuanList {
	public int groupnum;
	public String detail;
	public int yiyouquanid;
	public String title;
	public String icon;
	public int topicnum;
	public String cityname;
	
}
