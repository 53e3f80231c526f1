/*
 * Holds the user info table name, its column names, the full create statement and a set of alter
 * statements that add columns one at a time. A new table gets every column from
 * CreateUserInfoTable, while a table built earlier gains the missing ones through the
 * UpdateUserInfoTable statements, grouped by the number in their names. Each column name is shared
 * by the create statement, its alter statement and the DAO interfaces that extend this one, so a
 * rename must reach all of them.
 */
package com.dorvevan.dayi.database.dayi.userinfo;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseInterface;

public interface UserInfoDatabaseInterface extends DaYiDatabaseInterface{
	
	public final String T_USERINFO="UserInfoTable";//用户信息
	public final String C_USERID="userid";//用户id
	public final String C_USERNAME="username";	//用户账号名称
	public final String C_USERPASSWORD="userpassword";//用户密码
	public final String C_LASTMODIFY="lastmodify";//用户信息最后修改的时间
	
	public final String C_WEIBO_FORWORD_TIME="weibo_f_time";//微博 转发
	public final String C_WEIBO_COMMENT_TIME="weibo_c_time";//微博 评论
	public final String C_WEIBO_PUBLISH_TIME="weibo_p_time";//微博 发表
	
	public final String C_RIZHI_FORWORD_TIME="rizhi_f_time";
	public final String C_RIZHI_COMMENT_TIME="rizhi_c_time";
	public final String C_RIZHI_PUBLISH_TIME="rizhi_p_time";
	
	
	public final String C_AUTOLOGIN="autologin";//是否自动登录
	public final String C_VISIBILITY="visibility";//是否可见
	public final String C_PUSH="push";//是否推送（夜间模式是否接收推送）
	public final String C_CACHE="cache";//是否缓存（用户手动设置）
	
	
	public final String C_NEWS="news";//用户新文章的条目数
	public final String C_GUNAZHUSHU="guanzhushu";//用户 关注 数
	public final String C_PHOTOS="photos";//用户新图片的条目数
	public final String C_DYNAMIC="dynamic";//用户新动态条目数
	public final String C_PHONE_NUM="phonenum";//电话号码
	public final String C_ADRESS="adress";///联系地址
	public final String C_ALL_PHOTOS="all_photos";//总共图片数
	public final String C_ALL_NEWS="all_news";//总共新闻数
	public final String C_ALL_DYNAMIC="all_dynamic";//总共动态数
	public final String C_HAOYOU="haoyou";//多少个新粉丝
	public final String C_ALL_HAOYOU="all_haoyou";//多少个粉丝
	
	/**
	 * userid is the primary key, so there is one row per user. Counters default to 0, and
	 * visibility, push and cache default to 1. A row inserted with only the id and login fields
	 * therefore starts visible, with push and caching on and all counts at zero, while autologin,
	 * phone number and address start null.
	 */
	public final String CreateUserInfoTable=
			"create table "+T_USERINFO+" ("+
			C_USERID + " text primary key," + //uid 主键
			C_USERNAME + " text," + //用户名
			C_USERPASSWORD + " text,"+//用户密码
			C_LASTMODIFY + " text,"+//用户信息最后修改的时间
			C_WEIBO_FORWORD_TIME +" integer default(0)," +
			C_WEIBO_COMMENT_TIME +" integer default(0)," +
			C_WEIBO_PUBLISH_TIME +" integer default(0)," +
			C_RIZHI_FORWORD_TIME +" integer default(0)," +//日志转发秒数
			C_RIZHI_COMMENT_TIME +" integer default(0)," +//日志评论秒数
			C_RIZHI_PUBLISH_TIME +" integer default(0)," +//日志禁言秒数
			C_AUTOLOGIN+" integer," +//是否自动登录(预留字段)
			C_VISIBILITY+" integer default(1) ," +//是否可见
			C_PUSH + " integer default(1) ," +//是否接收推送
			C_CACHE + " integer default(1)," +//是否缓存
			
			C_NEWS + " integer default(0)," +//用户新文章条目数
			C_GUNAZHUSHU + " integer default(0)," +//用户 关注 数
			C_PHOTOS + " integer default(0)," +//用户新上传图片条目数
			C_DYNAMIC + " integer default(0)," +//用户 动态条目数
			C_PHONE_NUM + " text," +//电话号码
			C_ADRESS + " text," +//联系地址
			C_ALL_PHOTOS + " integer default(0)," +//总共图片数
			C_ALL_NEWS + " integer default(0)," +//总共新闻数
			C_ALL_DYNAMIC + " integer default(0)," +//总共动态数
			C_HAOYOU + " integer default(0)," +//多少个新粉丝
			C_ALL_HAOYOU+ " integer default(0)"+//多少个粉丝
			")";
	

	/**
	 * Each alter repeats its column's type and default from the create statement, and SQLite fills
	 * existing rows with that default, so upgraded and new tables hold the same values.
	 */
	public final String UpdateUserInfoTable_2="alter table "+T_USERINFO+" add "+C_VISIBILITY+" integer default(1)";
	
	
	/**
	 * Running any of these on a table that already has the column fails with a duplicate column
	 * error.
	 */
	public final String UpdateUserInfoTable_3_0="alter table "+T_USERINFO+" add "+C_CACHE+" integer default(1)  ";
	public final String UpdateUserInfoTable_3_1="alter table "+T_USERINFO+" add "+C_NEWS+" integer default(0) ";
	public final String UpdateUserInfoTable_3_2="alter table "+T_USERINFO+" add "+C_GUNAZHUSHU+" integer default(0)";
	public final String UpdateUserInfoTable_3_3="alter table "+T_USERINFO+" add "+C_PHOTOS+" integer default(0)";
	public final String UpdateUserInfoTable_3_4="alter table "+T_USERINFO+" add "+C_DYNAMIC+" integer default(0) ";
	
	public final String UpdateUserInfoTable_4="alter table "+T_USERINFO+" add "+C_PHONE_NUM+" text ";

	public final String UpdateUserInfoTable_5="alter table "+T_USERINFO+" add "+C_ADRESS+" text ";
	
	public final String UpdateUserInfoTable_7_1="alter table "+T_USERINFO+" add "+C_ALL_PHOTOS+" integer default(0) ";//总共图片数
	public final String UpdateUserInfoTable_7_2="alter table "+T_USERINFO+" add "+C_ALL_NEWS+" integer default(0) ";//总共新闻数
	public final String UpdateUserInfoTable_7_3="alter table "+T_USERINFO+" add "+C_ALL_DYNAMIC+" integer default(0) ";//总共动态数

	public final String UpdateUserInfoTable_8_1="alter table "+T_USERINFO+" add "+C_HAOYOU+" integer default(0) ";//多少个新粉丝
	public final String UpdateUserInfoTable_8_2="alter table "+T_USERINFO+" add "+C_ALL_HAOYOU+" integer default(0) ";//多少个粉丝
	
	/**
	 * push is added last here but sits in the middle of the create statement, so column order
	 * differs between upgraded and new tables and only lookups by column name behave the same on
	 * both.
	 */
	public final String UpdateUserInfoTable_9="alter table "+T_USERINFO+" add "+C_PUSH+" integer default(1)";//是否接收推送
	
}
