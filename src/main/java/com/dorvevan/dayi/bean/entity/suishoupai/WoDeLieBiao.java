package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

// 我的列表
public class WoDeLieBiao extends Message{
	public int uid;// -用户id：22345,
	public int zannum;// -点赞总数：22,
	public String level;// -粉丝等级：1,
	public int gender;// 性别(0=未设置,1=男 2=女
	public String username;// -用户名
	public boolean isguanzhu;// -被查询用户是否有关注过该用户,
	public int totalnum;// -照片总数量,
	/**
	 * Pictures grouped by date, one RiQiShuXing per month and day pair.
	 */
	public List<RiQiShuXing> list;
}
