/*
 * One page of posts that mention the user, with PageNum's paging fields.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

/**
 * @我的微博列表
 */
public class AtWoDeWeiBo extends PageNum {
	public java.util.List<AtWeiBo> list;
}
