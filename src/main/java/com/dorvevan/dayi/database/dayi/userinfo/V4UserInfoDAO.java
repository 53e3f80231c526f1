package com.dorvevan.dayi.database.dayi.userinfo;

import com.dorvevan.dayi.database.dayi.DaYiDatabaseInterface;

/**
 * The phone number lives in the phonenum text column added by UpdateUserInfoTable_4.
 */
public interface V4UserInfoDAO  extends DaYiDatabaseInterface{

	/**更新用户电话信息
	 * @param userId
	 *            用户id
	 * @param phoneNum
	 *            电话号码
	 */
	public void updatePhoneNum(String userId, String phoneNum);

	/**查询用户 电话号码
	 * @param userId
	 *            用户id
	 */
	public String queryUserPhoneNum(String userId);
}
