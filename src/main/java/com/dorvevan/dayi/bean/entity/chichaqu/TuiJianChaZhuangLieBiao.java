/*
 * Declares errorcode and message itself instead of extending Message, and adds totalnum, pagenum
 * and ChaZhuangListInfo entries.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import java.util.List;

/**
 * 
 *         TODO推荐茶庄的列表信息
 */
public class TuiJianChaZhuangLieBiao {

	/** 返回码 */
	public String errorcode;
	/** 错误信息 */
	public String message;
	public int totalnum;
	public int pagenum;
	public List<ChaZhuangListInfo> list;
}
