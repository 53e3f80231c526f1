/*
 * Holds a page of PingLunZhuanFaZanInfo records, keeping blog id, type, paging counts, error code
 * and message all as strings.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import java.util.List;

/*
 * 日志评论/转发/赞列表
 * */
public class PingLunZhuanFaZanLieBiao {
	public String blogid;
	public String type;
	public String pagenum;
	public String totalnum;
	public String errorcode;
	public String message;
	public List<PingLunZhuanFaZanInfo> list;
}
