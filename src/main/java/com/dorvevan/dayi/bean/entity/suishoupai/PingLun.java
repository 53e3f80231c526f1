package com.dorvevan.dayi.bean.entity.suishoupai;

/**
 * One comment entry; ids and counts come as strings, only gender is an int.
 */
public class PingLun {
	public String cid;// -评论id：22345,
	public String level;// -粉丝等级；1
	public String dateline;// -时间：10小时前
	public String uid;// -用户id：22345,
	public String username;// -用户：刘德华,
	public String touser;// -回复-用户：刘德华,
	public String followcount;// -粉丝数：10,
	public String message;// -评论内容：好棒啊！,
	public int gender;// 性别(0=未设置,1=男 2=女
}
