package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 获取我收到的赞 实体
 * 
 */
public class ShouDaoDeZan extends PageNum {

	/**
	 * 我收到的赞列表
	 */
	public List<ShouDaoDeZanList> list;
}
