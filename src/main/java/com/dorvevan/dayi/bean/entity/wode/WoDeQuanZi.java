package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 我的圈子
 * 
 */
public class WoDeQuanZi extends PageNum {

	/**
	 * 我的圈子的实体
	 */
	public List<WoDeQuanZiContent> list;
}
