/*
 * Record with no methods mixing types: datetime is a long, while dateStart and dateEnd are
 * strings, so they are not compared or converted here.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class WoDeBaoMingLieBiaoInfo {
	public String address;
	public long datetime;
	public String status;
	public String userid;
	public String realname;
	public String title;
	public String dateEnd;
	public String faqiren;
	public int area;
	public int id;
	public int dataid;
	public String dateStart;
}
