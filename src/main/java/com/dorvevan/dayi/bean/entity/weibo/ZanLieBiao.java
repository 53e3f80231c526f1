/*
 * Paged response listing ZanLieBiao_Zan entries on top of PageNum's fields.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 赞列表
 */
public class ZanLieBiao extends PageNum {

	public List<ZanLieBiao_Zan> list;

}
