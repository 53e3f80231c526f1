package com.dorvevan.dayi.database.dayi.userinfo;

import java.util.Map;

/**
 * Backed by the news, photos, dynamic and cache integer columns of the user info table. A new row
 * starts with cache 1 and every count 0.
 */
public interface NewUserInfoDAO extends UserInfoDatabaseInterface{

	/** 获取用户 新数据信息
	 * @param userId
	 * @return Map<String,Integer>:key:photos new item content
	 */
	public Map<String,Integer> queryUserNumIofo(String userId);

	/** 获取用户是否缓存
	 * @param userId
	 * @return
	 */
	public boolean isCache(String userId);
	
	/** 设置用户是否缓存
	 * @param userid
	 * @param cache
	 */
	public void updateCache(String userid,int cache);
	
	/** 设置新图片条目数
	 * @param userid
	 * @param num
	 */
	public void updatePhotosNum(String userid,int num);
	
	/** 设置新文章条目数
	 * @param userid
	 * @param num
	 */
	public void updateNewsNum(String userid,int num);
	
	/** 设置新动态条目数
	 * @param userid
	 * @param num
	 */
	public void updateDynamicNum(String userid,int num);
}
