/*
 * Paged response listing ZhuanFa entries on top of PageNum's fields.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 转发列表
 */
public class ZhuanFaLieBiao extends PageNum {
	public List<ZhuanFa> list;
}
