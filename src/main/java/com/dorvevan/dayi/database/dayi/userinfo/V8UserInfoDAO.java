package com.dorvevan.dayi.database.dayi.userinfo;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseInterface;

/**用户信息数据管理类
 * <br/><br/>
 */
public interface V8UserInfoDAO extends DaYiDatabaseInterface {

	/**更新新好友(粉丝)信息
	 * @param userId
	 *            用户 id
	 * @param haoyou
	 *            新好友(粉丝)数
	 */
	public void updateHaoYouNum(String userId,int haoyou);
	
	/**更新照片信息
	 * @param userId
	 *            用户 id
	 * @param photos
	 *            照片数
	 */
	public void updateAllPhotosNum(String userId,int photos);
	
	
	/**更新文章信息
	 * @param userId
	 *            用户 id
	 * @param news
	 *            新闻数
	 */
	public void updateAllNewsNum(String userId,int news);
	
	
	/**更新动态信息
	 * @param userId
	 *            用户 id
	 * @param dynamics
	 *            动态数
	 */
	public void updateAllDynamicNum(String userId,int dynamics);
	
	
	/**更新好友(粉丝)信息
	 * @param userId
	 *            用户 id
	 * @param haoyou
	 *            好友(粉丝)数
	 */
	public void updateAllHaoYouNum(String userId,int haoyou);
}
