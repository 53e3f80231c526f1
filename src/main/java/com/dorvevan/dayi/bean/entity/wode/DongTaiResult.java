/*
 * Paged response listing DongTaiListInfo entries on top of PageNum's fields.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 好友动态信息（滚动列表，错误码）
 */
public class DongTaiResult extends PageNum {

	public List<DongTaiListInfo> list;

}
