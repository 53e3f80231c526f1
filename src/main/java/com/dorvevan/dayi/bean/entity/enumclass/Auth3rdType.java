/*
 * Gives three third-party sources fixed int codes 1 to 3, and transfer converts a UmengType into
 * one of them.
 */
package com.dorvevan.dayi.bean.entity.enumclass;

import com.dorvevan.dayi.umeng.UmengType;

/**
 * 第三方认证类型
 * 
 */
public enum Auth3rdType {
	QQ(1),
	WeiBo(2),
	DouBan(3);
	public int type;

	Auth3rdType(int type) {
		this.type = type;
	}

	/**
	 * QQ yields QQ and SINA yields WeiBo, while DOUBAN and any other UmengType end at DouBan.
	 */
	public static Auth3rdType transfer(UmengType umengType) {
		Auth3rdType auth3rdType = null;
		switch (umengType) {
		case QQ:
			auth3rdType = QQ;
			break;
		case SINA:
			auth3rdType = WeiBo;
			break;
		case DOUBAN:
			auth3rdType = DouBan;
		default:
			auth3rdType = DouBan;
		}
		return auth3rdType;
	}

}
