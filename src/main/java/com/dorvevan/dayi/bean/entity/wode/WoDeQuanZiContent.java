package com.dorvevan.dayi.bean.entity.wode;

/**
 * One circle in my circle list. publishtime is a long, and ids and counts are ints.
 */
public class WoDeQuanZiContent {

	/**
	 * 圈子ID
	 */
	public int groupid;

	/**
	 * 圈子群主ID
	 */
	public int groupmanageid;

	/**
	 * 圈子名称
	 */
	public String groupname;

	/**
	 * 我或者邀请 1我 2邀请
	 */
	public int typer;

	/**
	 * 类型
	 */
	public int type;

	public int topicnum;

	/**
	 * 圈子人员
	 */
	public int groupnum;

	/**
	 * 群主名称
	 */
	public String groupmanagename;

	/**
	 * 图标
	 */
	public String icon;

	/**
	 * 简介
	 */
	public String detail;

	/**
	 * 注册时间
	 */
	public long publishtime;
}
