/*
 * Plain holder for one like entry: user, level, time, sex and counts.
 */
package com.dorvevan.dayi.bean.entity.weibo;

public class ZanLieBiao_Zan {
	public int guanZhuNum;
	public int uid;
	public String level;
	public String username;
	public long publishtime;
	public int sex;
	public int zanId;
}
