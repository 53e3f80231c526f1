package com.dorvevan.dayi.bean.entity.wode;

import java.util.List;

/**
 * 我收到的评论实体
 * 
 */
public class ShouDaoDePingLun {
	/**
	 * 信息ID
	 */
	public int id;
	/**
	 * 评论ID
	 */
	public int messageid;

	/**
	 * 所评论内容ID
	 */
	public int messageuid;
	/**
	 * 评论用户name
	 */
	public String username;
	/**
	 * 图像
	 */
	public int icon;
	/**
	 * 性别
	 */
	public int sex;
	/**
	 * 等级
	 */
	public String level;
	/**
	 * 所评论内容
	 */
	public String message;
	/**
	 * 所评论key项
	 */
	public int type;
	/**
	 * 时间戳
	 */
	public String time;

	/**
	 * cid
	 */
	public int cid;

	/**
	 * 回复评论实体
	 */
	public List<PingLunHuiFu> huifu;

	/**
	 * 原文图片的url
	 */
	public String messageimg;

	/**
	 * 原文信息
	 */
	public String messageinfo;

	/**
	 * 评论语音位置
	 */
	public String audiopath;

	/**
	 * 评论语音长度
	 */
	public String audiolen;
}
