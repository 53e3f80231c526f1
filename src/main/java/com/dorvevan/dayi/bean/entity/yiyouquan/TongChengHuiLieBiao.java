/*
 * Standalone record with its own error, count and page fields and a YiYouQuanList list, the
 * element type SouSuoQuanZi also uses.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class TongChengHuiLieBiao {
	public String errorcode;
	public String message;
	public int count;
	public int pagenum;
	public List<YiYouQuanList> result;
}
