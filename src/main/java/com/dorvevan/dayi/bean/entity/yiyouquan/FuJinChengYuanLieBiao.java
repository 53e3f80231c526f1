/*
 * Standalone record with its own errorcode, message, paging ints and a list named result.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class FuJinChengYuanLieBiao {
	public String errorcode;
	public String message;
	public int pagenum;
	public int count;
	public List<ChengYuanList> result;
}
