/*
 * Wraps one mentioning comment, an AtWoDePingLunLieBiao, under the key map.
 */
package com.dorvevan.dayi.bean.entity.wode;

/**
 * 一条 @我的评论
 */
public class AtMap {
	public AtWoDePingLunLieBiao map;
}
