package com.dorvevan.dayi.bean.entity.suishoupai;

public class ZanUserInfo {	
	public int uid;//用户id：22345,
	public String dateline;//时间：10小时前,
	public String level;//粉丝等级：10,
	public String username;//用户名：刘德华,
	public String followcount;//粉丝数：10,
	public int gender;// 性别(0=未设置,1=男 2=女
	/**
	 * A boolean here, while other beans carry follow state as a 0/1 int.
	 */
	public boolean isguanzhu;//列表关注状态：是否有关注过该用户true/false,
}
