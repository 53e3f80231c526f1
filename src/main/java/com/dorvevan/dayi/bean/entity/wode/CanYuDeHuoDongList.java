/*
 * Paged response listing CanYuDeHuoDong entries on top of PageNum's fields.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 参与的活动信息列表
 */
public class CanYuDeHuoDongList extends PageNum {

	public List<CanYuDeHuoDong> list;
}
