/*
 * Declares the operations on the user info table for one user id: reading and saving login
 * details, the push and visibility flags, and six integer time values split by weibo or rizhi and
 * by comment, forward or publish. Flags are read back as boolean but written as int, matching the
 * integer columns in the shared table definition. Clearing comes in two scopes: login-related
 * fields only, or the whole table.
 */
package com.dorvevan.dayi.database.dayi.userinfo;

import java.util.Map;

public interface UserInfoDatabaseDAO extends UserInfoDatabaseInterface{

	/** 获取用户 自动登录信息
	 */
	public  Map<String, String> queryAutoLoginInfo();
	
	public boolean queryIsVisiblility(String userId);
	
	public int queryRiZhiCommentTime(String userId);
	
	public int queryRiZhiForwordTime(String userId);
	
	public int queryRiZhiPublishTime(String userId);
	
	
	public int queryWeiBoCommentTime(String userId);
	
	public int queryWeiBoForwordTime(String userId);
	
	public int queryWeiBoPublishTime(String userId);
	
	/**是否是 最后修改的数据
	 * @return
	 */
	public boolean compareLastModify();
	/** 获取用户是否接受推送
	 * @param userId
	 * @return
	 */
	public boolean queryIsPush(String userId);

	/** 更新用户登录信息
	 * @param userId
	 * @param username
	 * @param password
	 * @param isautoLogin
	 */
	public void updateUserLoginInfo(String userId, String username, String password,
			boolean isautoLogin);
	
	
	/**
	 * Each update for a time value takes the new value plus istoday, while the matching query
	 * returns only the int.
	 */
	public void updateWeiBoPublishTime(String userId, int time, boolean istoday);
	
	public void updateWeiBoCommentTime(String userId, int time, boolean istoday);
	
	public void updateWeiBoForwordTime(String userId, int time, boolean istoday);
	
	
	
	public void updateRiZhiPublishTime(String userId,int time, boolean istoday);
	
	public void updateRiZhiCommentTime(String userId, int time, boolean istoday);
	
	public void updateRiZhiForwordTime(String userId, int time, boolean istoday);
	
	
	public void updateIsPush(String userId,int ispush);
	
	public void updateVisiblility(String userId,int visibility);

	/**清空 登录相关信息
	 */
	public void clearUserLoginInfo();
	

	/**清空用户信息表
	 */
	public void clearUserTableInfo();

}
