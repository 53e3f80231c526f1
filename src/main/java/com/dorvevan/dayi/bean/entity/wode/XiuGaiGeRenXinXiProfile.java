package com.dorvevan.dayi.bean.entity.wode;

/**
 * One int privacy flag for each editable profile field, named after that field with a Profile
 * suffix.
 */
public class XiuGaiGeRenXinXiProfile {

	/**
	 * 真实姓名,隐私标志
	 */
	public int realnameProfile;

	/**
	 * 性别
	 */
	public int genderProfile;
	
	/**
	 * 出生地
	 */
	public int residecityProfile;

	/**
	 * QQ号
	 */
	public int qqProfile;

	/**
	 * 电话
	 */
	public int cellphoneProfile;

	/**
	 * 签名
	 */
	public int signatureProfile;

	/**
	 * 兴趣部落私密保护
	 */
	public int interestProfile;

	/**
	 * 身份
	 */
	public int teaidentityProfile;

	/**
	 * 扩展字段1：生物节律
	 */
	public int field1Profile;

	/**
	 * 姓名
	 */
	public int field3Profile;

	/**
	 * 身份证号码
	 */
	public int field5Profile;

	/**
	 * 时辰
	 */
	public int field6Profile;

	/**
	 * 手机号码
	 */
	public int field7Profile;

	/**
	 * 邮箱
	 */
	public int emailProfile;
	
	/**
	 * 扩展字段2：生命灵数(Life_path_number)
	 */
	public int field2Profile;
	
	/**
	 * 扩展字段4：五行数
	 */
	public int field4Profile;
}
