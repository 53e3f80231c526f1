/*
 * Declares errorcode and message itself and adds totalnum, pagenum and a list of
 * ChiChaQuPingLunList entries; it does not extend Message.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import java.util.List;

/**
 * 
 *         TODO点评评论列表
 */
public class ChiChaQuPingLunLieBiao {

	/** 返回码 */
	public String errorcode;
	/** 错误信息 */
	public String message;
	public int totalnum;
	public int pagenum;
	/**
	 * commentuid:用户id,sex:性别,level:等级,consume：消费，
	 * commentdetail：评论，
	 * 
	 */
	public List<ChiChaQuPingLunList> list;
}
