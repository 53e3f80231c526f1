package com.dorvevan.dayi.bean.entity.rizhi;

/**
 * 评论/转发/赞的公的bean
 */
public class PingLunZhuanFaZanInfo {
	public String id;
	public String userid;
	public String username;
	public long publishtime;  //发布时间
	public String detail;  //评论内容
	public String icon;  //头像提示标签
	public String level;   //等级
	public String sex;  //性别
	
	/**
	 * These counts are held as strings, so numeric use needs parsing.
	 */
	public String commentnum;  //评论数
	public String forwardnum; //转发数
	public String heartnum;    //赞数
}
