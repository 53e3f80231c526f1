package com.dorvevan.dayi.bean.code;

/**
 * 
 * 文件的分类定义码
 */
public interface FileInfo {

	/** 日志广场包 */
	String C_RIZHI_GUANGCHANG = "RiZhiGuangChang";

	/** Friend包 */
	String F_FRIENDS = "Friends";
	/** UserInfo包 */
	String F_USERINFO = "UserInfos";
}
