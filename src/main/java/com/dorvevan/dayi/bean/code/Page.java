/*
 * Identifies pages by name; the constants carry no data, so only identity and ordinal matter.
 */
package com.dorvevan.dayi.bean.code;

/**
 * 页面
 * 
 */
public enum Page {
	ZHOUBIAN,
	TONGCHENGHUI,
	ZISHAHUCHAXUN,
	DAYICHAYE,
	ZHUANFA,
	PINGLUEN,
	HUIFU,
	SOUSUO_WEIBO,
	SOUSUO_REN,
	WODE_RIZHI,
	GUANGCHANG_RIZHI,
	THIRD_USERCENTER,
	DETAIL_RIZHI,
	REGISTER,
	REGISTER3RD,
	DONGTAI,
	OTHERXIANGCE
}
