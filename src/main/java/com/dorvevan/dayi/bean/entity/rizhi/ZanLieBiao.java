/*
 * Carries one page of ZanInfo records with page number, total, error code and message as strings.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import java.util.List;

/*
 * 赞列表bean
 * */
public class ZanLieBiao {
	public String pagenum;
	public String totalnum;
	public String errorcode;
	public String message;
	public List<ZanInfo> list;
}
