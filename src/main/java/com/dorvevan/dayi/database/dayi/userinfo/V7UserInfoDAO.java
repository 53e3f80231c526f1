package com.dorvevan.dayi.database.dayi.userinfo;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseInterface;

import java.util.Map;

/**用户信息数据管理类
 * <br/><br/>
 */
public interface V7UserInfoDAO extends DaYiDatabaseInterface {

	/**更新 用户 总数信息
	 * @param userId
	 *            用户 id
	 * @param photos
	 *            照片数
	 * @param news
	 *            文章 信息
	 * @param dynamic
	 *            动态信息
	 * @param haoyou
	 *            好友(粉丝)数
	 */
	public void updateAllUserNum(String userId,int photos,int news,int dynamic,int haoyou);
	
	/**
	 * The total counters are integer columns defaulting to 0, so totals never written read as 0,
	 * not null.
	 */
	public Map<String, Integer> queryUserLookNumInfo(String userId);
}
