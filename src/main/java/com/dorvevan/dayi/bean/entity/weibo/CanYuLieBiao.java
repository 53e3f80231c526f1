/*
 * Carries a participation-list response: return code, message, WeiBo entries, and the pagenum and
 * totalnum counts.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import java.util.List;

/**
 * 参与列表
 */
public class CanYuLieBiao {
	public int pagenum;
	/** 参与列表的返回码,0为成功 */
	public String errorcode;
	/** 参与列表的返回结果 */
	public List<WeiBo> talkList;
	/** 参与列表的说明 */
	public String message;

	public int totalnum;
}
