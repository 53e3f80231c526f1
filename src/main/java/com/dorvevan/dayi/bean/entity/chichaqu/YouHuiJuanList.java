/*
 * Extends PageNum with a list of YouHuiJuanInfo entries.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 
 *         TODO我的代金券（之前使用）所有列表
 */
public class YouHuiJuanList extends PageNum {

	public List<YouHuiJuanInfo> list;
}
