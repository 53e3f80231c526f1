package com.dorvevan.dayi.database.dayi.userinfo;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseInterface;

/**
 * The address lives in the adress text column added by UpdateUserInfoTable_5.
 */
public interface V5UserInfoDAO extends DaYiDatabaseInterface {

	/**更新地址信息
	 * @param userId
	 *            用户id
	 * @param userAdress
	 *            联系地址
	 */
	public void updateAdress(String userId, String userAdress);

	/**查询用户 联系地址
	 * @param uerId
	 *            用户id
	 */
	public String queryUserAdress(String uerId);
}
