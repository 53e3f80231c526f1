/*
 * PageNum subtype that adds a list of WoDeSiXin entries.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class WoDeSiXinList extends PageNum {

	/**
	 * 私信列表
	 */
	public List<WoDeSiXin> list;
}
