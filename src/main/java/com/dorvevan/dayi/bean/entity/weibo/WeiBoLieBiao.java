/*
 * Paged response whose list holds WeiBo entries grouped into nested lists.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 微博信息列表
 */
public class WeiBoLieBiao extends PageNum {
		public List<List<WeiBo>> list;
}
