/*
 * Paged response listing AtMap entries on top of PageNum's fields.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 我的评论@我的微博
 */
public class AtWoDePingLun extends PageNum {

	public List<AtMap> list;
}
