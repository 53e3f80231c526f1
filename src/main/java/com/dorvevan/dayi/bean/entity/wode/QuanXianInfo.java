package com.dorvevan.dayi.bean.entity.wode;

/**
 * 返回查询隐私权限里面的字段。
 * 
 */
public class QuanXianInfo {
	/**
	 * 真实姓名
	 */
	public int realname;

	/**
	 * 手机号码
	 */
	public int mobile;
	/**
	 * QQ号码
	 */
	public int qq;

	/**
	 * 身份证
	 */
	public int idcard;

	/**
	 * 公司
	 */
	public int company;

	/**
	 * 职业
	 */
	public int occupation;

	/**
	 * 居住地
	 */
	public int residecity;

	/**
	 * 出生地
	 */
	public int birthcity;

	/**
	 * 地址
	 */
	public int address;

	/**
	 * 邮编
	 */
	public int zipcode;

	/**
	 * 手机电话
	 */
	public int telephone;

	/**
	 * 个人主页
	 */
	public int site;

	/**
	 * 兴趣部落
	 */
	public int interest;

	/**
	 * 性别
	 */
	public int gender;

	/**
	 * 出生年月
	 */
	public int birthday;

	/**
	 * 学校
	 */
	public int education;

	/**
	 * 学历
	 */
	public int graduateschool;

	/**
	 * 属地
	 */
	public int revenue;

	/**
	 * 兴趣
	 */
	public int bio;

	/**
	 * 扩展字段1
	 */
	public int field1;
	
	/**
	 * 生物节律
	 */
	public int field2;

	/**
	 * 姓名
	 */
	public int field3;
	
	/**
	 * 五行数
	 */
	public int field4;

	/**
	 * 身份证号码
	 */
	public int field5;

	/**
	 * 时辰
	 */
	public int field6;

	/**
	 * 手机号码
	 */
	public int field7;

	/**
	 * QQ号码
	 */
	public int field8;

	/**
	 * 证件类型
	 */
	public int idcardtype;
}
