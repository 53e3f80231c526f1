package com.dorvevan.dayi.bean.entity.wode;

/**
 * One activity entry. datetime is a long, while dateStart and dateEnd are kept as strings.
 */
public class WoDeHuoDongInFo {
	/**
	 * 活动id
	 */
	public int id;

	/**
	 * id
	 */
	public int dataid;

	/**
	 * 活动标题
	 */
	public String title;

	/**
	 * 活动状态
	 */
	public String status;

	/**
	 * 截止日期
	 */
	public long datetime;

	/**
	 * 活动地址
	 */
	public String address;

	/**
	 * 活动面积
	 */
	public int area;

	/**
	 * 发起人
	 */
	public String faqiren;

	/**
	 * 用户id
	 */
	public int userid;

	/**
	 * 活动开始日期
	 */
	public String dateStart;

	/**
	 * 活动截止日期
	 */
	public String dateEnd;

	/**
	 * 姓名
	 */
	public String realname;
}
