/*
 * Standalone record with a HuiFuXinXi list and paging values kept as strings.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class HuiFuLieBiao {
	public String errorcode;
	public String message;
	public List<HuiFuXinXi> list;
	public String pagenum;
	public String totalnum;
}
