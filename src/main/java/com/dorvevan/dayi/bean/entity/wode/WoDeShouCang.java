/*
 * PageNum subtype that adds a list of ShouCangInfo entries.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class WoDeShouCang extends PageNum {

	/**
	 * 收藏
	 */
	public List<ShouCangInfo> list;
}
