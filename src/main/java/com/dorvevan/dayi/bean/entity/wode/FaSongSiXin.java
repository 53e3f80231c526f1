/*
 * Reply to sending a private message: an error code string and an int message.
 */
package com.dorvevan.dayi.bean.entity.wode;

/**
 * 发送私信之后的返回信息
 */
public class FaSongSiXin {

	public String errorcode;
	public int message;

}
