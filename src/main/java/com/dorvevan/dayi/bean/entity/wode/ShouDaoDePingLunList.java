package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 我收到的评论的列表
 * 
 */
public class ShouDaoDePingLunList extends PageNum {

	/**
	 * 我收到的评论的列表
	 */
	public List<ShouDaoDePingLun> list;
}
