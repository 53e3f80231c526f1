/*
 * Standalone record whose pagenum and totalnum are strings rather than ints, with a list of
 * YiGongAiXinLianMengList entries.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import java.util.List;

public class SouSuoAiXinYiGongLianMeng {
	public String errorcode;
	public String message;
	public String pagenum;
	public String totalnum;
	public List<YiGongAiXinLianMengList> list;
}
