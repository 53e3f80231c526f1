package com.dorvevan.dayi.bean.entity.haoyou;

public class SouSuoYongHu_HaoYou {

	// 搜索到的用户id
	public int uid;
	// 搜索到用户用户名
	public String username;
	/**
	 * Coordinates are doubles; isfriend below is a String, not an int.
	 */
	public double positionX;
	public double positionY;
	// 性别
	/**
	 * 搜索到的uid为0时，无此字段（根据uid是否为0选择这个值取值） 搜索到uid为非0，0：女 1：男
	 */
	public int gender;
	// 该用户与请求用户关系
	/**
	 * 0:非好友 1：好友
	 */
	public String isfriend;

	public String level;
}
