/*
 * Paged response listing FaBuDeTieZi entries on top of PageNum's fields.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 发布的帖子列表
 */
public class FaBuTieZiList extends PageNum {
	public List<FaBuDeTieZi> list;
}
