package com.dorvevan.dayi.bean.entity.wode;

import java.util.List;

/**
 * 我收到的赞列表
 * 
 */
public class ShouDaoDeZanList {
	/**
	 * 我收到的赞列表中，信息id
	 */
	public int id;
	/**
	 * 我收到的赞列表中,赞我用户图片
	 */
	public String icon;
	/**
	 * 我收到的赞列表中,赞我用户用户等级
	 */
	public String level;
	/**
	 * 我收到的赞列表中,赞我用户用户性别
	 */
	public String sex;
	/**
	 * 我收到的赞列表,赞的numKey
	 */
	public int type;
	/**
	 * 我收到的赞列表,赞对应内容
	 */
	public String message;
	/**
	 * 时间
	 */
	public long time;

	/**
	 * 赞图片
	 */
	public String messageimg;

	/**
	 * 对应 notid 可以跳转到相应的详情页
	 */
	public int messageid;
	
	/**
	 * 赞用户名
	 */
	public String username;
	
	/**
	 * 赞人数
	 */
	public int count;
	
	/**
	 * 赞用户名list
	 */
	public List<String> nameList;
}
