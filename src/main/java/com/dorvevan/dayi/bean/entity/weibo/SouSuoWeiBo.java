/*
 * Search reply holding one page of WeiBo items plus the paging fields from PageNum.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 搜索用户的结果
 */
public class SouSuoWeiBo extends PageNum {
	public List<WeiBo> list;
}
