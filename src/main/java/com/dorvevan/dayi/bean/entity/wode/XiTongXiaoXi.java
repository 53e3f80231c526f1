/*
 * PageNum subtype that adds a list of XiTongXiaoXiList entries.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class XiTongXiaoXi extends PageNum {

	/**
	 * 系统消息列表
	 */
	public List<XiTongXiaoXiList> list;
}
