/*
 * Carries one page of RiZhiZhuanFa items with error code, message, page number and heartnum, all
 * kept as strings.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import java.util.List;

/*
 * 日志转发列表
 * */
public class RiZhiZhuanFaLieBiao{
	public String errorcode;
	public String message;
	public String pagenum;
	public String heartnum;
	public List<RiZhiZhuanFa> list;
}
