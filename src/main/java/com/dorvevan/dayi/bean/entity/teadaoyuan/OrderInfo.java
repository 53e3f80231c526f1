package com.dorvevan.dayi.bean.entity.teadaoyuan;

// 我的订单信息
public class OrderInfo {
	public long time;//  时间戳(精确到毫秒） 
	/**
	 * type gives the sign of score: 0 subtracts it, 1 adds it.
	 */
	public int type;//  0为负，1为正 
	public String title;//  原因 
	public int score;//  大乐豆数 
	public String sourceurl;//  分享的网页地址 
	public int courseid;//  课程id 
}
